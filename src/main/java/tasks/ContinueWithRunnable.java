/*
 * Runs a continueWith continuation against a finished task and completes the listener's derived
 * task with the continuation's return value, with its thrown exception, or as cancelled when the
 * source was cancelled.
 */
package tasks;

public final class ContinueWithRunnable implements Runnable {
    public final Task task;
    public final ContinueWithListener listener;

    public ContinueWithRunnable(ContinueWithListener continueWithListener, Task task) {
        this.listener = continueWithListener;
        this.task = task;
    }

    @Override
    public final void run() {
        // A cancelled source skips the continuation entirely and cancels the derived task.
        if (((TaskImpl) this.task).isCancelled) {
            this.listener.task.trySetCanceled();
            return;
        }
        Object result;
        try {
            result = this.listener.continuation.then(this.task);
        } catch (TaskExecutionException taskExecutionException) {
            // A TaskExecutionException, as thrown by TaskImpl.getResult on a failed source, is
            // unwrapped so the derived task fails with the original Exception; a cause that is not
            // an Exception keeps the wrapper.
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
        this.listener.task.setResult(result);
    }
}
