/*
 * Runs an onSuccessTask continuation on the source task's result and makes the listener's derived
 * task follow the Task it returns. Reading the result first means a failed or cancelled source
 * lands in the catch blocks instead of reaching the continuation.
 */
package tasks;

import util.text.Strings;

import java.util.concurrent.CancellationException;

public final class TaskExecutionRunnable implements Runnable {
    public final ContinuationForwarder listener;
    public final Task task;

    public TaskExecutionRunnable(ContinuationForwarder continuationForwarder, Task task) {
        this.listener = continuationForwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task;
        try {
            // getResult throws TaskExecutionException for a failed source and
            // CancellationException for a cancelled one; the continuation may throw either as
            // well.
            task = this.listener.continuation.then(this.task.getResult());
        } catch (TaskExecutionException taskExecutionException) {
            if (taskExecutionException.getCause() instanceof Exception) {
                this.listener.task.setException((Exception) taskExecutionException.getCause());
                return;
            } else {
                this.listener.task.setException(taskExecutionException);
                return;
            }
        } catch (CancellationException e) {
            this.listener.task.trySetCanceled();
            return;
        } catch (Exception e2) {
            this.listener.task.setException(e2);
            return;
        }
        // A null Task gives nothing to follow, so the derived task fails with a
        // NullPointerException instead of staying incomplete.
        if (task == null) {
            int key = Strings.StringDecoder.seed();
            this.listener.task.setException(new NullPointerException(Strings.StringDecoder.decode(key * 4 % key == 0 ? "" : Strings.StringDecoder.decipher(36, ""), 3)));
            return;
        }
        // The listener is registered for all three outcomes of the inner task and receives them on
        // the completing thread through the direct executor.
        task.addOnSuccessListener(TaskExecutors.directExecutor, this.listener);
        task.addOnFailureListener(TaskExecutors.directExecutor, this.listener);
        task.addOnCanceledListener(TaskExecutors.directExecutor, this.listener);
    }
}
