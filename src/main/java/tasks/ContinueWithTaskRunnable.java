/*
 * Runs a continuation that produces a Task and makes the listener's derived task follow that
 * Task's outcome. A throw from the continuation completes the derived task at once; otherwise
 * completion waits on the returned task.
 */
package tasks;

import util.text.Strings;

public final class ContinueWithTaskRunnable implements Runnable {
    public final Task task;
    public final ContinueWithTaskListener listener;

    public ContinueWithTaskRunnable(ContinueWithTaskListener continueWithTaskListener, Task task) {
        this.listener = continueWithTaskListener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task;
        try {
            task = (Task) this.listener.continuation.then(this.task);
        } catch (TaskExecutionException taskExecutionException) {
            // A TaskExecutionException is unwrapped to its Exception cause, so a failed source
            // surfaces its original error on the derived task.
            if (taskExecutionException.getCause() instanceof Exception) {
                this.listener.task.setException((Exception) taskExecutionException.getCause());
            } else {
                this.listener.task.setException(taskExecutionException);
            }
            return;
        } catch (Exception e) {
            this.listener.task.setException(e);
            return;
        }
        // A null Task gives nothing to follow, so the derived task fails with a
        // NullPointerException instead of staying incomplete.
        if (task == null) {
            int key = Strings.StringDecoder.salt();
            this.listener.task.setException(new NullPointerException(Strings.StringDecoder.reveal(89, 2, key * 4 % key == 0 ? "" : Strings.StringDecoder.expand("", 50, 21))));
            return;
        }
        // The direct executor forwards the inner outcome on whichever thread completes it; for a
        // TaskImpl, which completes once, only one of these three callbacks fires.
        task.addOnSuccessListener(TaskExecutors.directExecutor, this.listener);
        task.addOnFailureListener(TaskExecutors.directExecutor, this.listener);
        task.addOnCanceledListener(TaskExecutors.directExecutor, this.listener);
    }
}
