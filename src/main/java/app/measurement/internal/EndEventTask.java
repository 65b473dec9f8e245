/*
 * Runnable that defers ending a timed event: when an executor runs it, it calls
 * EventTimer.endEvent with the captured name and timestamp.
 */
package app.measurement.internal;

public final class EndEventTask implements Runnable {
    public final EventTimer timer;
    public final String eventName;
    public final long timestamp;

    public EndEventTask(EventTimer timer, String str, long j) {
        this.timer = timer;
        this.eventName = str;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.timer.endEvent(this.eventName, this.timestamp);
    }
}
