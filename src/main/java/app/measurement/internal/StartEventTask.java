/*
 * Runnable that defers EventTimer.startEvent with the captured name and timestamp, so the start is
 * recorded when an executor runs the task, not when the task is created.
 */
package app.measurement.internal;

public final class StartEventTask implements Runnable {
    public final EventTimer timer;
    public final String eventName;
    public final long timestamp;

    public StartEventTask(EventTimer timer, String str, long j) {
        this.timer = timer;
        this.eventName = str;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.timer.startEvent(this.eventName, this.timestamp);
    }
}
