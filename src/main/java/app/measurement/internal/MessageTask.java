/*
 * Binds a logger to a fixed level and a verbose flag and a stack-trace flag, so callers pass only
 * a message and zero to three arguments; unused argument slots are sent as null.
 */
package app.measurement.internal;

public final class MessageTask {
    public final boolean verbose;
    public final boolean stackTrace;
    public final EventLogger logger;
    public final int level;

    public MessageTask(EventLogger logger, int level, boolean verbose, boolean stackTrace) {
        this.logger = logger;
        this.level = level;
        this.verbose = verbose;
        this.stackTrace = stackTrace;
    }

    public final void log(String message) {
        // Every overload forwards the same three stored settings, so one instance logs at a single
        // level.
        logger.logMessage(level, verbose, stackTrace, message, null, null, null);
    }

    public final void logArgs3(String message, Object firstArg, Object secondArg, Object thirdArg) {
        logger.logMessage(level, verbose, stackTrace, message, firstArg, secondArg, thirdArg);
    }

    public final void logArgs2(String message, Object firstArg, Object secondArg) {
        logger.logMessage(level, verbose, stackTrace, message, firstArg, secondArg, null);
    }

    public final void logArgs1(String message, Object arg) {
        logger.logMessage(level, verbose, stackTrace, message, arg, null, null);
    }
}
