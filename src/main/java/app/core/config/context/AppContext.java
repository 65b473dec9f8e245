package app.core.config.context;

import app.settings2.Marker;
import app.settings2.ViewState;

/**
 * The device-side context of the app as the page renderer sees it: after each page load the renderer
 * tells its dispatcher which view it showed and in which state.
 */
public abstract class AppContext implements Marker {

    public final Dispatcher dispatcher = new Dispatcher();

    /** Keeps the view shown last and its state. */
    public static class Dispatcher {
        public String viewId;
        public ViewState state;

        public void dispatch(String viewId, ViewState state) {
            this.viewId = viewId;
            this.state = state;
        }
    }
}
