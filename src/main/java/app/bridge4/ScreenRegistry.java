/*
 * Shared table of popup components keyed by session id. ComponentRegistry removes entries here
 * when it drops a popup, and refreshAll calls isEnabledFor on every stored popup except one under
 * an empty key.
 */
package app.bridge4;

import app.core.session.SessionStore;
import app.text.strings.StringDecoder;
import app.ui.component.ComponentPopup;

import java.util.Enumeration;
import java.util.Hashtable;

public class ScreenRegistry implements SessionStore {
	public static final ScreenRegistry INSTANCE = new ScreenRegistry();

	public Hashtable<String, ComponentPopup> screens;
		
	public ScreenRegistry() {
		screens = new Hashtable<String, ComponentPopup>();
	}

	public void refreshAll() {
		Enumeration<String> keys = screens.keys();
		
		while(keys.hasMoreElements()) {
			String key = keys.nextElement();
			// An entry under an empty key is skipped.
			if(key.isEmpty()) continue;
			
			ComponentPopup popup = screens.get(key);
			int h = StringDecoder.salt();
			popup.isEnabledFor(StringDecoder.restore(4, 9, h * 2 % h != 0 ? StringDecoder.reveal(47, "") : ""));
		}
	}

	/**
	 * Returns null when no popup is stored for the session id.
	 */
	public ComponentPopup getScreen(String sessionID) {
		return screens.get(sessionID);
	}
}
