/*
 * Callable that syncs the service's database version, then fetches conditional user properties
 * from the primary store. It uses the package name held in the given AppInfo, together with an
 * origin and an app id.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

public final class EventQueryTask implements Callable {
    public final AppEventStore owner;
    public final AppInfo query;
    public final String origin;
    public final String appId;

    public EventQueryTask(AppEventStore store, AppInfo info, String origin, String appId) {
        this.owner = store;
        this.query = info;
        this.origin = origin;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        this.owner.service.syncDatabaseVersion();
        return this.owner.service.getPrimaryStore().getConditionalUserProperties(this.query.packageName, this.origin, this.appId);
    }
}
