/*
 * Uncaught-exception handler for the executor's worker threads that sends the throwable to the
 * error channel under a fixed non-null label. The method is synchronized, so reports are logged
 * one at a time.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final String label;

    public final TaskExecutor executor;

    public ExceptionHandler(TaskExecutor taskExecutor, String str) {
        this.executor = taskExecutor;
        Preconditions.checkNotNull(str);
        this.label = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.executor.getLogger().error.logArgs1(this.label, th);
    }
}
