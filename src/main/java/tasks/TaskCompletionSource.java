/*
 * Gives a producer a way to complete its own TaskImpl once, with a result or an exception; later
 * attempts return false and change nothing.
 */
package tasks;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl();

    /**
     * Sets the completion state directly under the task's lock, mirroring
     * TaskImpl.trySetException, then drains listeners outside the lock.
     */
    public boolean trySetResult(TResult result) {
        TaskImpl taskImpl = this.task;
        synchronized (taskImpl.lock) {
            if (taskImpl.isComplete) {
                return false;
            }
            taskImpl.isComplete = true;
            taskImpl.result = result;
        }
        taskImpl.listenerQueue.drain(taskImpl);
        return true;
    }

    public boolean trySetException(Exception exception) {
        return this.task.trySetException(exception);
    }
}
