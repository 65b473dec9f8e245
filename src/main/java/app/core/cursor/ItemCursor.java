package app.core.cursor;

import app.core3.InterfaceView;
import app.settings2.SettingsStore;
import app.table.CellGrid;

public class ItemCursor implements Cloneable {
    public int index;
    public CellGrid data;

    public ItemCursor(InterfaceView host, int component) {
        index = -1;
        data = SettingsStore.getInstance().findGrid(host, component);
    }

    @Override
    public ItemCursor clone() {
        try {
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

    public void reset() {
        this.index = -1;
    }

    public boolean isAtCurrent() {
        if (this.data.selectedRow == -1) return false;
        return this.data.selectedRow == this.index;
    }

    public boolean moveNext() {
        if (this.data == null) return false;
        if (this.index < this.data.rowCount - 1) {
            this.index++;
            return true;
        }
        return false;
    }
}
