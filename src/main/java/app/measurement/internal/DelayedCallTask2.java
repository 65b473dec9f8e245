/*
 * Runnable that captures a timestamp when created and later passes it to
 * SessionTracker.onActivityPaused, so the pause carries the captured time rather than the time the
 * task runs.
 */
package app.measurement.internal;

public final class DelayedCallTask2 implements Runnable {
    public final SessionTracker dispatcher;
    public final long timestamp;

    public DelayedCallTask2(SessionTracker sessionTrackerDispatcher, long timestamp) {
        this.dispatcher = sessionTrackerDispatcher;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.dispatcher.onActivityPaused(this.timestamp);
    }
}
