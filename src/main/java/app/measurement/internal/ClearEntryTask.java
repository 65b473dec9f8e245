/*
 * Runnable that, when run, first syncs the database version on the store's upload controller, then
 * looks up app settings by the record's name and processes the conditional property with those
 * settings.
 */
package app.measurement.internal;

public final class ClearEntryTask implements Runnable {
    public final ConditionalPropertyRecord record;
    public final AppEventStore store;

    public ClearEntryTask(AppEventStore appEventStore, ConditionalPropertyRecord conditionalPropertyRecord) {
        this.store = appEventStore;
        this.record = conditionalPropertyRecord;
    }

    @Override
    public final void run() {
        this.store.service.syncDatabaseVersion();
        UploadController service = this.store.service;
        ConditionalPropertyRecord record = this.record;
        AppInfo app = service.getAppSettings(record.name);
        // A missing settings entry for that name means the record is not processed at all.
        if (app != null) {
            service.processConditionalProperty(record, app);
        }
    }
}
