/*
 * Callable that brings the service's database version up to date, then loads and returns the
 * events stored in the primary store for the request's appId.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final AppEventStore service;
    public final AppInfo request;

    @Override
    public final Object call() {
        // The sync runs before the query on each call, so the read sees the current database
        // version.
        this.service.service.syncDatabaseVersion();
        return this.service.service.getPrimaryStore().loadEvents(this.request.appId);
    }

    public QueryCallable(AppEventStore appEventStore, AppInfo appInfo) {
        this.service = appEventStore;
        this.request = appInfo;
    }
}
