/*
 * Runs a conditional-property lookup as a Callable so it can be executed on another thread. call
 * first syncs the database version on the owner's service, then asks the primary store for records
 * matching the app's ID and the two stored filter strings.
 */
package app.measurement.internal;

import java.util.List;
import java.util.concurrent.Callable;

public final class ConditionalPropertyCallable implements Callable<List<ConditionalPropertyRecord>> {
    public final AppEventStore owner;
    public final AppInfo event;
    public final String name;
    public final String origin;

    public ConditionalPropertyCallable(AppEventStore appEventStore, AppInfo appInfo, String str, String str2) {
        this.owner = appEventStore;
        this.event = appInfo;
        this.name = str;
        this.origin = str2;
    }

    @Override // java.util.concurrent.Callable
    public final List<ConditionalPropertyRecord> call() {
        this.owner.service.syncDatabaseVersion();
        return this.owner.service.getPrimaryStore().queryByFilters(this.event.appId, this.name, this.origin);
    }
}
