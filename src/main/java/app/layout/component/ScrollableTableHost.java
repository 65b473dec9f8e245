package app.layout.component;

import android.content.Context;

/**
 * Vertical scroll container of a table: the table scrolls inside the cell that the panel gives it.
 */
public class ScrollableTableHost extends PanelScroller {

    public ScrollableTableHost(Context context) {
        super(context);
    }

    public void setTableView(PercentTableLayout tableView) {
        setPanelView(tableView);
    }
}
