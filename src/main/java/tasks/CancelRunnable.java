/*
 * Runs on the CancelNotifier's executor and calls its cancel listener while holding the notifier's
 * lock, doing nothing if the listener is null by then.
 */
package tasks;

public final class CancelRunnable implements Runnable {
    public final CancelNotifier owner;

    public CancelRunnable(CancelNotifier cancelNotifier) {
        this.owner = cancelNotifier;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onCanceled();
            }
        }
    }
}
