package app.logging.impl;

import app.logging.Logger2;
import app.logging.LoggerFactory;
import app.logging.buffer.LogEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class LoggerRegistry implements LoggerFactory {

    public final Map<String, NamedLogger> loggers;
    public final LinkedBlockingQueue<LogEntry> eventQueue;
    public boolean disabled = false;

    public LoggerRegistry() {
        loggers = new HashMap<>();
        eventQueue = new LinkedBlockingQueue<>();
    }

    @Override
    public synchronized Logger2 getLogger(String name) {
        NamedLogger logger;

        if ((logger = loggers.get(name)) == null) {
            logger = new NamedLogger(name, eventQueue, this.disabled);
            loggers.put(name, logger);
        }
        return logger;
    }
}
