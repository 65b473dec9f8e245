/*
 * Runnable that defers EventTimer.resetAllTimers with a captured timestamp, moving every open
 * timer's start, and the session start, to that time.
 */
package app.measurement.internal;

public final class ResetTimersTask implements Runnable {
    public final EventTimer timer;
    public final long timestamp;

    public ResetTimersTask(EventTimer timer, long j) {
        this.timer = timer;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.timer.resetAllTimers(this.timestamp);
    }
}
