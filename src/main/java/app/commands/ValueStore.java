package app.commands;

import app.core3.InterfaceView;
import f.b.s0.output.EncodedPropertyStore;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The terminal's numbered values, kept encrypted; entries holds each value's text by its number.
 */
public class ValueStore extends EntryTable {

    public EncodedPropertyStore store;
    public boolean refreshing;

    public ValueStore(EncodedPropertyStore store, boolean refreshing) {
        this.store = store;
        reset(refreshing);
    }

    /** The value's text, "" when it was never set. */
    public String getValue(int no) {
        String value = (String) entries.get(new Integer(no));
        return value == null ? "" : value;
    }

    public void setValue(int no, String value) {
        if (value.equals(entries.get(new Integer(no)))) {
            return;
        }
        entries.put(new Integer(no), value);
        store.setPropertyById(no, value);
    }

    /** Reloads every value from the store; refreshing tells whether the data model changed since last run. */
    public void reset(boolean refreshing) {
        this.refreshing = refreshing;
        entries.clear();
        Enumeration ids = store.getIds().elements();
        while (ids.hasMoreElements()) {
            Integer no = (Integer) ids.nextElement();
            String value = store.getPropertyById(no.intValue());
            if (value != null) {
                entries.put(no, value);
            }
        }
    }

    /** Removes every value; values are the terminal's own, so they are cleared whatever the scope. */
    public void clear(InterfaceView scope) {
        Enumeration ids = keys().elements();
        while (ids.hasMoreElements()) {
            Vector key = new Vector();
            key.addElement(ids.nextElement());
            store.getBackend().store(key, null);
        }
        entries.clear();
    }
}
