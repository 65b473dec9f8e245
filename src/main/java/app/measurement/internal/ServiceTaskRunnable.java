/*
 * Runnable that, when run, has the owning AppEventStore's service sync its database version first,
 * then remove the given user attribute for the given AppInfo.
 */
package app.measurement.internal;

public final class ServiceTaskRunnable implements Runnable {

    public final AppEventStore owner;
    public final UserAttributeParcel task;

    public final AppInfo config;
    @Override
    public final void run() {
        this.owner.service.syncDatabaseVersion();
        this.owner.service.removeUserAttribute(this.task, this.config);
    }

    public ServiceTaskRunnable(AppEventStore appEventStore, UserAttributeParcel userAttributeParcel, AppInfo appInfo) {
        this.owner = appEventStore;
        this.task = userAttributeParcel;
        this.config = appInfo;
    }
}
