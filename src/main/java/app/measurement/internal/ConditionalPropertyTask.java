/*
 * Stores one conditional-property record on another thread. After syncing the database version, it
 * looks up app settings by the record's name and stores the record only when those settings exist;
 * a null lookup drops the record without logging.
 */
package app.measurement.internal;

public final class ConditionalPropertyTask implements Runnable {
    public final AppEventStore owner;
    public final ConditionalPropertyRecord event;

    public ConditionalPropertyTask(AppEventStore appEventStore, ConditionalPropertyRecord conditionalPropertyRecord) {
        this.owner = appEventStore;
        this.event = conditionalPropertyRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.service.syncDatabaseVersion();
        UploadController service = this.owner.service;
        ConditionalPropertyRecord record = this.event;
        AppInfo appInfo = service.getAppSettings(record.name);
        if (appInfo != null) {
            service.storeConditionalProperty(record, appInfo);
        }
    }
}
