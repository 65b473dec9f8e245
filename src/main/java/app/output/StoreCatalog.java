/*
 * Opens the terminal's stores by name and keeps each with its backends in one table. The
 * constructor builds every store for the current version, passing the previous version when it
 * differs. getStore looks a store up by name, and flush writes all of them.
 */
package app.output;

import f.b.s0.output.DefaultSession;
import f.b.s0.output.EncodedPropertyStore;
import f.b.s0.output.KeyedBinarySection;
import f.b.s0.output.KeyedTextSection;
import f.b.s0.output.LocalPropertyStore;
import f.b.s0.output.PlainPropertyStore;
import f.b.s0.output.PlainSection;
import f.b.s0.output.PrefixedPropertyStore;
import f.b.s0.output.PropertyBackend;
import f.b.s0.output.PropertySession;
import f.b.s0.output.RemotePropertyStore;
import f.b.s0.output.SectionRouter;
import f.b.s0.output.StoreConfig.KeyMode;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Opens the terminal's stores by name. Each store's key is made from the data model version; when the version
 * changed since the last run, the previous version is handed on so that the stored values are re-keyed.
 */
public class StoreCatalog {

    /**
     * Maps store name to ManagedStore; Hashtable is synchronized and rejects null keys and values.
     */
    public Hashtable sessions = new Hashtable();

    public StoreCatalog(int lastVersion, int version) {
        // Example: lastVersion 3 and version 4 give previous "3", while equal versions give null
        // and no previous key is passed.
        String previous = lastVersion != version ? String.valueOf(lastVersion) : null;

        EncodedPropertyStore values = new EncodedPropertyStore("values", namespace(version), version, KeyMode.HASHED, previous, KeyMode.HASHED);
        add("values", values, Collections.singletonList(values.getBackend()));
        LocalPropertyStore arrays = new LocalPropertyStore("arrays", namespace(version), version, KeyMode.HASHED, previous, KeyMode.HASHED);
        add("arrays", arrays, Collections.singletonList(arrays.getBackend()));
        RemotePropertyStore entries = new RemotePropertyStore("entries", namespace(version), version, KeyMode.HASHED, previous, KeyMode.HASHED);
        add("entries", entries, Collections.singletonList(entries.getBackend()));
        // This store takes no second key mode, unlike the others built here.
        PrefixedPropertyStore properties = new PrefixedPropertyStore("properties", namespace(version), version, KeyMode.HASHED, previous);
        add("properties", properties, Collections.singletonList(properties.getBackend()));
        // The commands session and the keys section get only a name and the version, with no
        // namespace or previous version.
        DefaultSession commands = new DefaultSession("commands", version);
        add("commands", commands, Collections.singletonList(commands.backend));
        KeyedTextSection labelSet = new KeyedTextSection("labelset", namespace(version), version, KeyMode.HASHED, previous, KeyMode.HASHED);
        add("labelset", labelSet, Collections.singletonList(labelSet.getBackend()));
        PlainSection keys = new PlainSection("keys", version);
        add("keys", keys, Collections.singletonList(keys.getBackend()));
        KeyedBinarySection labels = new KeyedBinarySection("labels", namespace(version), version, KeyMode.HASHED, previous, KeyMode.HASHED);
        add("labels", labels, Collections.singletonList(labels.getBackend()));
        // The format store uses plain keys on both sides; the other keyed stores hash them.
        PlainPropertyStore format = new PlainPropertyStore("format", namespace(version), version, KeyMode.PLAIN, previous, KeyMode.PLAIN);
        add("format", format, Collections.singletonList(format.getBackend()));
        // Every section of the router is registered as a backend, so clearing the tracker clears
        // each section. ManagedStore.clear casts every backend to RecordTable, so each backend
        // given here must be one.
        SectionRouter tracker = new SectionRouter(namespace(version), version, KeyMode.HASHED, previous);
        add("tracker", tracker, tracker.sections.values());
    }

    /**
     * Returns null for a name that was never added.
     */
    public PropertySession getStore(String name) {
        ManagedStore managed = (ManagedStore) sessions.get(name);
        return managed == null ? null : managed.store;
    }

    /** Writes every store's pending changes. */
    public void flush() {
        // Hashtable enumeration follows no insertion order, so stores are flushed in no fixed
        // order.
        Enumeration e = sessions.elements();
        while (e.hasMoreElements()) {
            ((ManagedStore) e.nextElement()).flush();
        }
    }

    /**
     * A repeated name replaces the earlier entry.
     */
    private void add(String name, PropertySession store, Collection<PropertyBackend> backends) {
        sessions.put(name, new ManagedStore(store, backends));
    }

    /**
     * A new builder per call, so stores share no mutable buffer; version 7 gives "7".
     */
    private static StringBuilder namespace(int version) {
        return new StringBuilder(String.valueOf(version));
    }
}
