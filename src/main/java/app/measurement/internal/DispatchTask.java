/*
 * Runnable that makes the owner's upload controller update the record for one app, after syncing
 * the database version and making sure the controller is initialized.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class DispatchTask implements Runnable {

    public DispatchTask(AppEventStore appEventStore, AppInfo appInfo) {
        this.owner = appEventStore;
        this.task = appInfo;
    }

    @Override
    public final void run() {
        this.owner.service.syncDatabaseVersion();
        UploadController service = this.owner.service;
        AppInfo appInfo = this.task;
        service.syncDatabaseVersion();
        service.ensureInitialized();
        // An empty or null app id fails here, before any record is touched.
        Preconditions.checkNotEmpty(appInfo.appId);
        service.updateAppRecord(appInfo);
    }

    public final AppEventStore owner;
    public final AppInfo task;
}
