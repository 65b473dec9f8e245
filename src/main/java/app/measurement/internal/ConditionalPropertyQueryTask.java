/*
 * Callable that syncs the database version of the owning AppEventStore's service, then returns the
 * primary store's result for entries that match the package name, event name and origin it was
 * given.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

public final class ConditionalPropertyQueryTask implements Callable {
    public final AppEventStore owner;
    public final String packageName;
    public final String eventName;
    public final String origin;

    public ConditionalPropertyQueryTask(AppEventStore store, String packageName, String eventName, String origin) {
        this.owner = store;
        this.packageName = packageName;
        this.eventName = eventName;
        this.origin = origin;
    }

    @Override
    public final Object call() {
        // The sync runs before the query on every call, so the query never runs against a store
        // that has not been synced first.
        this.owner.service.syncDatabaseVersion();
        return this.owner.service.getPrimaryStore().queryByFilters(this.packageName, this.eventName, this.origin);
    }
}
