package app.ui.component;

public class PanelRefreshListener implements b.u.a.e_2.h {

    public final PanelComponent panel;
    public final String value;

    public PanelRefreshListener(PanelComponent panel, String value) {
        this.panel = panel;
        this.value = value;
    }

};
