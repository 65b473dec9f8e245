/*
 * Runnable that carries a time value fixed at creation and passes it to the session tracker's
 * onActivityResumed when run.
 */
package app.measurement.internal;

public final class DelayedCallTask implements Runnable {
    public final SessionTracker target;
    public final long time;

    public DelayedCallTask(SessionTracker sessionTracker, long j) {
        this.target = sessionTracker;
        this.time = j;
    }

    @Override
    public final void run() {
        this.target.onActivityResumed(this.time);
    }
}
