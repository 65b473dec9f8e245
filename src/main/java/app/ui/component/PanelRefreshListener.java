package app.ui.component;

import app.layout.component.ComponentPanel;

public class PanelRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public final PanelComponent panel;
    public final String value;

    public PanelRefreshListener(PanelComponent panel, String value) {
        this.panel = panel;
        this.value = value;
    }

    // A pull on the panel runs its refresh action, then hides the refresh indicator
    @Override
    public void onRefresh() {
        panel.activity.runOnUiThread(new NavigationTask(this));
        if (panel.panelWrapper instanceof ComponentPanel) {
            ((ComponentPanel) panel.panelWrapper).setRefreshing(false);
        }
    }

};
