/*
 * Runs on the dispatcher's executor and hands the task's exception to the dispatcher's current
 * listener while holding the dispatcher's lock. If the listener is null by then, the call is
 * skipped.
 */
package tasks;

public final class FailureRunnable implements Runnable {
    public final Task task;

    public FailureRunnable(FailureDispatcher dispatcher, Task task) {
        owner = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.mLock) {
            if (owner.mListener != null) {
                owner.mListener.onFailure(task.getException());
            }

        }
    }
    public final FailureDispatcher owner;
}
