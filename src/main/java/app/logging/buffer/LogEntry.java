package app.logging.buffer;

import app.logging.impl.NamedLogger;
import org.slf4j.event.Level;

public class LogEntry implements LogRecord {
    public Level level;
    public NamedLogger owner;
    public String message;
    public Object[] args;
    public Throwable throwable;
    public long timeStamp;
    public String threadName;
}
