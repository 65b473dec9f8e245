/*
 * Checks that LoggerRegistry returns the same logger for a repeated name and that a warning is
 * queued in eventQueue as a LogEntry. The entry keeps its owner, arguments, level, message and
 * thread name. Once the registry's disabled flag is set, a new logger's info call queues nothing.
 */
package app.logging.impl;

import app.logging.Logger2;
import app.logging.buffer.LogEntry;

import org.junit.Test;
import org.slf4j.event.Level;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoggerRegistryTest {

    @Test
    public void eventsAreBufferedUntilTheLoggerIsDisabled() {
        LoggerRegistry registry = new LoggerRegistry();
        Logger2 logger = registry.getLogger("a");
        assertSame(logger, registry.getLogger("a"));

        logger.warnInline("m", 1, 2);
        // poll takes the entry off the queue, so the emptiness check below only sees events logged
        // after this point.
        LogEntry entry = registry.eventQueue.poll();
        assertSame(logger, entry.owner);
        assertArrayEquals(new Object[] {1, 2}, entry.args);
        assertEquals(Level.WARN, entry.level);
        assertEquals("m", entry.message);
        assertEquals(Thread.currentThread().getName(), entry.threadName);

        // The flag is set straight on the field, and getLogger is still called afterwards for a
        // new name.
        registry.disabled = true;
        registry.getLogger("b").infoSingle("m", 3);
        assertTrue(registry.eventQueue.isEmpty());
    }
}
