package app.measurement.internal;

/** Hands a logged event on to the upload controller on the measurement worker. */
public final class EventDispatchTask implements Runnable {
    public final AppEventStore owner;
    public final EventParcel event;
    public final AppInfo appInfo;

    public EventDispatchTask(AppEventStore owner, EventParcel event, AppInfo appInfo) {
        this.owner = owner;
        this.event = event;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        this.owner.service.syncDatabaseVersion();
        this.owner.service.processEventBatch(this.event, this.appInfo);
    }
}
