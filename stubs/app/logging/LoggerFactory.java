/*
 * The copy's renamed form of slf4j's logger factory (org.slf4j.ILoggerFactory), giving the copy's Logger2.
 */
package app.logging;

public interface LoggerFactory {
    Logger2 getLogger(String name);
}
