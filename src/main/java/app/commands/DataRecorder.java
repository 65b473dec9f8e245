package app.commands;

import app.table.CellGrid;
import f.b.s0.output.LocalPropertyStore;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The terminal's arrays below 1000 (those of 1000 and up belong to an interface), kept in the store.
 */
public class DataRecorder extends EntryBase {

    public LocalPropertyStore store;

    public DataRecorder(LocalPropertyStore store) {
        this.store = store;
    }

    public int firstIndex() {
        return 0;
    }

    public int lastIndex() {
        return 999;
    }

    /** Keeps a grid loaded from the store; its changes are written back. */
    public void cacheGrid(CellGrid grid) {
        grid.listener = store;
        entries.put(new Integer(grid.key), grid);
    }

    public void save(CellGrid grid) {
        cacheGrid(grid);
        store.onChange(grid);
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
}
