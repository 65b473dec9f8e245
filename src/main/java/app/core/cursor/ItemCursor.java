/*
 * Walks the rows of a CellGrid that SettingsStore finds for a view and component, and reads cells
 * of the current row. index starts at -1, before the first row, so moveNext must be called before
 * getText reads a real row.
 */
package app.core.cursor;

import app.core3.InterfaceView;
import app.settings2.SettingsStore;
import app.table.CellGrid;

public class ItemCursor implements Cloneable {
    public int index;
    public CellGrid data;
    /** The view whose table the cursor reads. */
    public InterfaceView host;

    public ItemCursor(InterfaceView host, int component) {
        index = -1;
        this.host = host;
        data = SettingsStore.getInstance().findGrid(host, component);
    }

    @Override
    public ItemCursor clone() {
        try {
            // super.clone copies fields shallowly, so the clone shares grid and host but moves its
            // own index.
            return (ItemCursor)super.clone();
        }
        catch(CloneNotSupportedException e) {
            return null;
        }
    }

    public int getId() {
        if (this.data == null) return -1;
        return this.data.key;
    }

    public ItemCursor() {
        index = -1;
        data = null;
    }

    public String getText(int entry, String text) {
        if (this.data == null) return "";
        return app.maps.model.CollectionFilters.valueOrDefault(this.data.cellForColumn(this.index, entry), text); 
    }

    /** Reads the cursor's table again from the store, as it stands now; the row stays. */
    public void update() {
        if (this.data == null) return;
        CellGrid current = SettingsStore.getInstance().findGrid(this.host, this.data.key);
        // A null lookup keeps the old grid, and index is not adjusted to the new row count.
        if (current != null) this.data = current;
    }

    public void reset() {
        this.index = -1;
    }

    public boolean isAtCurrent() {
        // Requires a grid; selectedRow -1 means no row is selected.
        if (this.data.selectedRow == -1) return false;
        return this.data.selectedRow == this.index;
    }

    public boolean moveNext() {
        if (this.data == null) return false;
        // With rowCount 3 the index goes -1, 0, 1, 2, and the fourth call returns false, leaving
        // index at 2.
        if (this.index < this.data.rowCount - 1) {
            this.index++;
            return true;
        }
        return false;
    }
}
