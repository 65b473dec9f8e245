/*
 * Runnable that calls ensureInitialized on the owner's service and then passes the stored AppInfo
 * to updateAppRecord, in that order.
 */
package app.measurement.internal;

public final class ServiceDispatchRunnable implements Runnable {
    public final AppEventStore owner;
    public final AppInfo config;

    public ServiceDispatchRunnable(AppEventStore owner, AppInfo config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        AppEventStore store = this.owner;
        store.service.ensureInitialized();
        store.service.updateAppRecord(config);
    }
}
