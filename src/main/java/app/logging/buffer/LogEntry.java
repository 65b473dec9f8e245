package app.logging.buffer;

import app.logging.impl.NamedLogger;

public class LogEntry implements LogRecord {
    public NamedLogger owner;
    public Object[] args;
}
