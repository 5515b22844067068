package cat.gencat.ctti.canigo.arch.test;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Class for testing appender. Allows to check logs.
 * 
 */
public class TestingAppender extends AppenderSkeleton {

    /**
     * Messages list.
     */
    private static List messages = new ArrayList();

    /**
     * {@inheritDoc}
     */
    protected void append(LoggingEvent event) {
        // Only the rendered text is kept; level, logger name and exception are dropped.
        messages.add(event.getRenderedMessage());
    }

    /**
     * {@inheritDoc}
     */
    public void close() {
        messages.clear();
    }

    /**
     * {@inheritDoc}
     */
    public boolean requiresLayout() {
        // No layout is needed because the rendered message is stored as is.
        return false;
    }

    /**
     * Get logs.
     * 
     * @return String[] with written messages.
     */
    public static String[] getMessages() {
        // Returns a copy, so later appends do not change the returned array.
        return (String[]) messages.toArray(new String[messages.size()]);
    }

    /**
     * Removes messages.
     */
    public static void clear() {
        messages.clear();
    }
}
