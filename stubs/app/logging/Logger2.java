/*
 * The copy's renamed form of slf4j's logger interface (org.slf4j.Logger): only the members it calls, under the
 * copy's names, which slf4j's interface does not have (its implementations are the copy's own). The log levels are slf4j's own (org.slf4j.event.Level).
 */
package app.logging;

public interface Logger2 {
    String getName();

    boolean isEnabled();

    void infoPositional(String message, Object... params);

    void infoInline(String message, Object param1, Object param2);

    void infoSingle(String message, Object param);

    void warnPositional(String message, Object... params);

    void warnInline(String message, Object param1, Object param2);

    void warnSingle(String message, Object param);

    void tracePlain(String message);

    void warnPlain(String message);
}
