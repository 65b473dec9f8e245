/*
 * Runnable that hands a conditional property record and its app info to the owner's service for
 * processing, after first syncing the service's database version.
 */
package app.measurement.internal;

public final class ClientTaskRunnable implements Runnable {

    public ClientTaskRunnable(AppEventStore appEventStore, ConditionalPropertyRecord conditionalUserProperty, AppInfo appInfo) {
        this.owner = appEventStore;
        this.task = conditionalUserProperty;
        this.request = appInfo;
    }

    @Override
    public final void run() {
        this.owner.service.syncDatabaseVersion();
        this.owner.service.processConditionalProperty(this.task, this.request);
    }

    public final ConditionalPropertyRecord task;
    public final AppEventStore owner;
    public final AppInfo request;
}
