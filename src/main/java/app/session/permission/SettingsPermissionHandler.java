package app.session.permission;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.IndexedPluginHost;
import app.core.plugin.SelectionListener;
import app.fingerprint.FingerprintCallback;
import app.fingerprint.FingerprintPlugin;
import app.maps.model.CollectionFilters;

import java.util.List;

/**
 * Fingerprint command 2: asks for the user's fingerprint in the plugin's dialog.
 * Parameters: title, subtitle; the time limit is the plugin's setting. Result: 0 when the finger
 * was recognised, else the error code of the check.
 */
public class SettingsPermissionHandler implements IndexedPluginHost, FingerprintCallback {

    public final Activity activity;
    public final FingerprintPlugin plugin;
    public SelectionListener listener;

    public SettingsPermissionHandler(Activity activity, FingerprintPlugin plugin) {
        this.activity = activity;
        this.plugin = plugin;
    }

    @Override
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** The plugin's number: the fingerprint plugin's label. */
    @Override
    public int getPageCount() {
        return CollectionFilters.parseIntOrMin(plugin.getSubtitle());
    }

    @Override
    public int getSelectedIndex() {
        return 2;
    }

    /** The standard result entries. */
    @Override
    public List<Integer> getAvailableIndices() {
        return null;
    }

    /** The standard parameter entries. */
    @Override
    public List<Integer> getSelectedIndices() {
        return null;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        final String title = params.get(0);
        final String subtitle = params.get(1);
        final int retryIn = FingerprintPlugin.parseTimeout(context);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                plugin.authenticate(title, subtitle, retryIn, SettingsPermissionHandler.this);
            }
        });
    }

    @Override
    public void onSuccess() {
        listener.onIndexChanged(0);
    }

    @Override
    public void onError(int code) {
        listener.onIndexChanged(code);
    }

    /** The dialog shows the check's messages itself. */
    @Override
    public void onMessage(String message) {
    }
}
