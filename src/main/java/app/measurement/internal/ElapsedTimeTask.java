/*
 * Delayed task that makes sure the tracker's handler exists, logs session engagement with both
 * flags false, then restarts the session clock from the current elapsed realtime.
 */
package app.measurement.internal;

public final class ElapsedTimeTask extends DelayedTask {
    public final SessionTracker owner;

    public ElapsedTimeTask(SessionTracker sessionTracker, ServiceComponent serviceComponent) {
        super(serviceComponent);
        this.owner = sessionTracker;
    }

    @Override
    public final void execute() {
        this.owner.ensureHandler();
        this.owner.logSessionEngagement(false, false);
        // The reset comes after logging, so the next engagement interval is measured from this
        // point.
        this.owner.sessionStartTime = (this.owner.app.clock.elapsedRealtime());
    }
}
