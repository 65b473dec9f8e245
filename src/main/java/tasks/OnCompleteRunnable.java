/*
 * Delivers a finished task to the notifier's OnCompleteListener on the notifier's executor,
 * holding the notifier's lock during the call and doing nothing if the listener is null.
 */
package tasks;

public final class OnCompleteRunnable implements Runnable {
    public final OnCompleteNotifier owner;
    public final Task task;

    public OnCompleteRunnable(OnCompleteNotifier onCompleteNotifier, Task task) {
        this.owner = onCompleteNotifier;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onComplete(this.task);
            }
        }
    }
}
