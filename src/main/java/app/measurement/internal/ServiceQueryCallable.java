/*
 * Callable that, when run, ensures the owner's service is initialized and then returns the primary
 * store's conditional user properties for the stored app id, origin and name. It implements the
 * raw Callable type, so callers receive an untyped Object and must cast it.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

public final class ServiceQueryCallable implements Callable {
    public final AppEventStore owner;
    public final String appId;
    public final String origin;
    public final String name;

    public ServiceQueryCallable(AppEventStore owner, String appId, String origin, String name) {
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() {
        this.owner.service.ensureInitialized();
        return this.owner.service.getPrimaryStore().getConditionalUserProperties(this.appId, this.origin, this.name);
    }
}
