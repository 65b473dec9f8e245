/*
 * Adapter: the copy's name for slf4j's logger factory (org.slf4j.ILoggerFactory).
 */
package app.logging;

public interface LoggerFactory {
    Logger2 getLogger(String name);
}
