package app.measurement.internal;

/** Hands a logged event on to the upload controller on the measurement worker. */
public final class EventEnqueueTask implements Runnable {
    public final AppEventStore owner;
    public final EventParcel event;
    public final String appId;

    public EventEnqueueTask(AppEventStore owner, EventParcel event, String appId) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public final void run() {
        this.owner.service.syncDatabaseVersion();
        this.owner.service.checkAndProcessEvent(this.event, this.appId);
    }
}
