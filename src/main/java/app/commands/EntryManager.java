package app.commands;

import app.core3.InterfaceView;
import app.table.FlaggedEntry;
import app.table.Numbered;
import f.b.s0.output.RemotePropertyStore;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The terminal's entries below 1000 (those of 1000 and up belong to an interface), kept in the store.
 */
public class EntryManager extends EntryBase {

    public RemotePropertyStore store;

    public EntryManager(RemotePropertyStore store) {
        this.store = store;
    }

    public int firstIndex() {
        return 0;
    }

    public int lastIndex() {
        return 999;
    }

    /** The entry, loaded from the store when not cached yet; null when there is none. */
    public FlaggedEntry getEntry(int no) {
        FlaggedEntry entry = (FlaggedEntry) entries.get(new Integer(no));
        if (entry == null && inRange(no)) {
            String data = store.readProperty(no);
            if (data != null) {
                entry = FlaggedEntry.decode(data);
                entry.listener = store;
                entries.put(new Integer(no), entry);
            }
        }
        return entry;
    }

    /** Keeps a new entry and writes it to the store. */
    public void addEntry(Numbered entry) {
        super.addEntry(entry);
        ((FlaggedEntry) entry).listener = store;
        store.onChange((FlaggedEntry) entry);
    }

    public Vector<Integer> keys() {
        Vector<Integer> keys = super.keys();
        Enumeration ids = store.getIds().elements();
        while (ids.hasMoreElements()) {
            Integer id = (Integer) ids.nextElement();
            if (!keys.contains(id)) {
                keys.addElement(id);
            }
        }
        return keys;
    }

    /** The keys of the entries whose selected flag is the one given. */
    public int[] selectedIndexes(boolean selected) {
        Vector<Integer> keys = keys();
        Vector<Integer> found = new Vector<Integer>();
        for (Integer key : keys) {
            FlaggedEntry entry = getEntry(key.intValue());
            if (entry != null && entry.selected == selected) {
                found.addElement(key);
            }
        }
        int[] result = new int[found.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = found.elementAt(i).intValue();
        }
        return result;
    }

    public void remove(int no) {
        entries.remove(new Integer(no));
        Vector key = new Vector();
        key.addElement(new Integer(no));
        store.getBackend().store(key, null);
    }

    /** Removes the entries of an interface, or with no interface every entry of the terminal. */
    public void clearAll(InterfaceView scope) {
        if (scope != null) {
            scope.eventListener.entries.clear();
            return;
        }
        for (Integer key : keys()) {
            remove(key.intValue());
        }
    }

    public void clear() {
        clearAll(null);
    }
}
