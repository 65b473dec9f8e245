package app.commands;

import app.table.Numbered;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Numbered items kept by their key.
 */
public class EntryTable {

    public Hashtable entries = new Hashtable();

    public void addEntry(Numbered entry) {
        entries.put(new Integer(entry.key), entry);
    }

    /** The keys of the items held. */
    public Vector<Integer> keys() {
        Vector<Integer> keys = new Vector<Integer>();
        Enumeration e = entries.keys();
        while (e.hasMoreElements()) {
            keys.addElement((Integer) e.nextElement());
        }
        return keys;
    }
}
