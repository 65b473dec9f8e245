/*
 * A Runnable that, on the AppEventStore's service, first syncs the database version and then
 * stores the conditional property record for the given app.
 */
package app.measurement.internal;

public final class ServiceTask implements Runnable {
    public final AppInfo callback;
    public final ConditionalPropertyRecord request;
    public final AppEventStore host;

    public ServiceTask(AppEventStore eventStore, ConditionalPropertyRecord conditionalUserProperty, AppInfo appInfo) {
        this.host = eventStore;
        this.request = conditionalUserProperty;
        this.callback = appInfo;
    }

    @Override
    public final void run() {
        this.host.service.syncDatabaseVersion();
        this.host.service.storeConditionalProperty(request, callback);
    }
}
