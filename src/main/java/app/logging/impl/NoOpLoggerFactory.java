package app.logging.impl;

import app.logging.Logger2;
import app.logging.LoggerFactory;

public class NoOpLoggerFactory implements LoggerFactory {

    @Override
    public Logger2 getLogger(String name) {
        return NoOpLogger.INSTANCE;
    }
}
