package app.core.state;

import app.core3.InterfaceView;
import app.settings2.SettingsStore;
import app.table.CellGrid;

/**
 * Keeps which row of a data table a component acted on: after a list item's control changes, the
 * row becomes the table's selected row, so that the actions and placeholders of that scope read it.
 */
public class StateStore {
    private static final StateStore INSTANCE = new StateStore();

    public static StateStore getInstance() {
        return INSTANCE;
    }

    public void storePosition(InterfaceView scope, int tableKey, int row) {
        CellGrid grid = SettingsStore.getInstance().findGrid(scope, tableKey);
        if (grid != null) {
            grid.setSelectedRow(row);
        }
    }
}
