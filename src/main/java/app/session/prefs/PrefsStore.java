package app.session.prefs;

import app.core2.AppController;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's saved preferences as read last: the plugins read their saved values here, and read
 * them again (refresh) after they saved one.
 */
public class PrefsStore {

    public static PrefsStore instance;

    public final Map<String, String> values = new HashMap<>();

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore();
            instance.refresh();
        }
        return instance;
    }

    /** The saved value of the key, or null when none is saved. */
    public synchronized String get(String key) {
        return this.values.get(key);
    }

    /** Reads the saved preferences again. */
    public synchronized void refresh() {
        this.values.clear();
        for (Map.Entry<String, ?> entry : AppController.getInstance().getPreferences().getAll().entrySet()) {
            this.values.put(entry.getKey(), entry.getValue() != null ? String.valueOf(entry.getValue()) : null);
        }
    }
}
