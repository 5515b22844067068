package cat.gencat.ctti.canigo.arch.test;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Abstract class that allows check for written logs.
 *
 */
public abstract class AbstractLogginAdapter {

    /** Appender for testing. */
    protected static TestingAppender appender = new TestingAppender();

    /**
     * Setup appender.
     */
    @BeforeClass
    public static void setupLog4j() {
        Logger root = Logger.getRootLogger();
        // An empty root logger means log4j was never configured; the test appender is then not
        // attached, so the checks below find nothing.
        if (!root.getAllAppenders().hasMoreElements()) {
            System.out.println("*******Log4j is not initilized**********");
        } else {
            // DEBUG lets debug-level events reach the test appender.
            root.setLevel(Level.DEBUG);
            root.addAppender(appender);
        }
    }

    /**
     * Setup appender.
     * 
     * @param root Logger to check log when using a different logger than the root one.
     */
    public static void setupLog4j(Logger root) {

        // Only attaches the shared appender; the level of this logger is left unchanged.
        root.addAppender(appender);
    }

    /**
     * Reset log4j state.
     */
    @AfterClass
    public static void resetLog4j() {

        // Messages live in a static list shared by every test class, so they are dropped before
        // the next class runs.
        TestingAppender.clear();
        Logger root = Logger.getRootLogger();
        // FATAL keeps later classes from producing debug output once the test appender is gone.
        root.setLevel(Level.FATAL);
        root.removeAppender(appender);
    }

    /**
     * Looks if the written logs contains a value.
     * 
     * @param value text to search in written logs
     * @return true if the written logs contains the value.
     */
    protected boolean contains(String value) {
        String[] logs = TestingAppender.getMessages();
        boolean hasThisElement = false;
        // With a null value or no messages the result stays false.
        if (logs != null && value != null) {
            for (String log : logs) {
                // Stops at the first message containing the value.
                hasThisElement = log.contains(value);
                if (hasThisElement) {
                    break;
                }
            }
        }
        return hasThisElement;
    }

    /**
     * Counts the written logs that contain a value.
     * 
     * @param value text to search in written logs
     * @return number of written logs that contain the value.
     */
    protected int countOcurrences(String value) {
        String[] logs = TestingAppender.getMessages();
        int count = 0;
        if (logs != null && value != null) {
            for (String log : logs) {
                if (log.contains(value)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Looks if the written logs starts with a value.
     * 
     * @param value text to search in written logs
     * @return true if the written logs starts with the value.
     */
    protected boolean startsWith(String value) {
        String[] logs = TestingAppender.getMessages();
        boolean hasThisElement = false;
        if (logs != null && value != null) {
            for (String log : logs) {
                hasThisElement = log.startsWith(value);
                if (hasThisElement) {
                    break;
                }
            }
        }
        return hasThisElement;
    }

    /**
     * Removes the old messages.
     */
    public void cleanMessages() {
        TestingAppender.clear();
    }

}
