package app.output;

import app.core.cache.table.RecordTable;
import f.b.s0.output.PropertyBackend;
import f.b.s0.output.PropertySession;

import java.util.Collection;

/**
 * One store of the catalog with the tables behind it.
 */
public class ManagedStore {

    public PropertySession store;
    public Collection<PropertyBackend> backends;

    public ManagedStore(PropertySession store, Collection<PropertyBackend> backends) {
        this.store = store;
        this.backends = backends;
    }

    /** Data received from the server goes with the session; the terminal's own data stays. */
    public boolean isVolatile() {
        return store.isRemote();
    }

    public void clear() {
        for (PropertyBackend backend : backends) {
            ((RecordTable) backend).clear();
        }
    }

    public void flush() {
        store.flush();
    }
}
