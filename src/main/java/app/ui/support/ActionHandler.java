package app.ui.support;

import app.core3.InterfaceView;

/** Runs the action of a tapped edge icon in the scope of its field. */
public interface ActionHandler {
    void handleAction(InterfaceView scope, String action);
}
