/*
 * Checks that messages logged through both slf4j and log4j reach the message checks inherited from
 * the base class, and that cleaning them leaves nothing to find.
 */
package cat.gencat.ctti.canigo.arch.test;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;
import org.slf4j.LoggerFactory;

/**
 * @see AbstractLogginAdapter
 */
public class AbstractLogginAdapterTest extends AbstractLogginAdapter {

    /**
     * Logger through slf4j.
     */
    private static final org.slf4j.Logger SLF4J_LOG = LoggerFactory.getLogger(AbstractLogginAdapterTest.class);

    /**
     * Logger through log4j.
     */
    private static final Logger LOG4J_LOG = Logger.getLogger(AbstractLogginAdapterTest.class);

    /**
     * When the code logs then the checks find its messages, until they are cleaned.
     */
    @Test
    public void whenCodeLogsThenMessagesAreFound() {
        // Starts from no messages so that messages from earlier tests cannot change the counts
        // below.
        cleanMessages();
        // The placeholder is filled in, so the recorded text is "first message 1", which the next
        // check finds.
        SLF4J_LOG.debug("first message {}", 1);
        LOG4J_LOG.info("second message");
        LOG4J_LOG.warn("second message");
        Assert.assertTrue(contains("message 1"));
        Assert.assertTrue(startsWith("first"));
        Assert.assertFalse(startsWith("message"));
        // The info and warn lines log the same text, so the count is 2 whatever the level.
        Assert.assertEquals(2, countOcurrences("second"));
        // A null text is reported as not found rather than throwing.
        Assert.assertFalse(contains(null));
        cleanMessages();
        Assert.assertFalse(contains("message"));
        Assert.assertEquals(0, countOcurrences("message"));
    }
}
