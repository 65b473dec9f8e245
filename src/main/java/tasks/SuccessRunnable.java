/*
 * Runs on the dispatcher's executor and hands the task's result to the dispatcher's listener while
 * holding the dispatcher's mLock, skipping the call if the listener is null by then.
 */
package tasks;

public final class SuccessRunnable implements Runnable {
    public final Task task;

    public SuccessRunnable(SuccessDispatcher dispatcher, Task task) {
        this.owner = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.mLock) {
            if (owner.mListener != null) {
                owner.mListener.onSuccess(task.getResult());
            }

        }
    }
    public final SuccessDispatcher owner;
}
