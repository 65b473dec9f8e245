package app.tracking.process;

/**
 * Kinds of traced events; the name is sent with each event.
 */
public enum EventType {
    GENERAL,
    FUNCTION,
    PROCESS,
    ACTION,
    FIRST,
    ENABLE,
    URI,
    EMAIL
}
