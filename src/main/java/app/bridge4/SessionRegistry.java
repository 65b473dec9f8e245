package app.bridge4;

import app.core3.InterfaceView;
import app.ui.component.InterfaceScreen;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The interface screens built on the current page, each under the interface session it shows,
 * so that a path opened in that session is drawn in its screen.
 */
public class SessionRegistry {

    public HashMap<InterfaceView, InterfaceScreen> sessions = new HashMap<InterfaceView, InterfaceScreen>();

    /** Closes the sessions of the screens (their close scripts run) and forgets the screens. */
    public void closeAll() {
        for (InterfaceScreen screen : new ArrayList<InterfaceScreen>(sessions.values())) {
            if (screen.activeSession != null) {
                screen.activeSession.close();
            }
        }
        sessions.clear();
    }

    /** Runs the display process of each screen once the page is built. */
    public void refreshAll() {
        for (InterfaceScreen screen : new ArrayList<InterfaceScreen>(sessions.values())) {
            screen.refreshDisplay();
        }
    }
}
