/*
 * Runs a Callable and completes the given TaskImpl with its return value, or with the Exception
 * that call throws.
 */
package tasks;

import java.util.concurrent.Callable;

public final class CallableTaskRunnable implements Runnable {
    public final TaskImpl task;
    public final Callable callable;

    public CallableTaskRunnable(TaskImpl taskImpl, Callable callable) {
        this.task = taskImpl;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.task.setResult(this.callable.call());
        } catch (Exception e) {
            this.task.setException(e);
        }
    }
}
