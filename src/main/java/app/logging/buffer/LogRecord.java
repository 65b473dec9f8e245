package app.logging.buffer;

public interface LogRecord {
}
