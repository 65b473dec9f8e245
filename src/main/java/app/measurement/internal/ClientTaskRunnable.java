package app.measurement.internal;

public final class ClientTaskRunnable implements Runnable {

    public ClientTaskRunnable(AppEventStore appEventStore, ConditionalUserProperty conditionalUserProperty, AppInfo appInfo) {
        this.owner = appEventStore;
        this.task = conditionalUserProperty;
        this.request = appInfo;
    }

    @Override
    public final void run() {
        this.owner.service.syncDatabaseVersion();
        this.owner.service.processConditionalProperty(this.task, this.request);
    }

    public final ConditionalUserProperty task;
    public final AppEventStore owner;
    public final AppInfo request;
}
