package app.session.permission;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.IndexedPluginHost;
import app.core.plugin.SelectionListener;
import app.fingerprint.FingerprintPlugin;
import app.maps.model.CollectionFilters;

import java.util.List;

/**
 * Fingerprint command 3: drops the plugin's key and its saved state, so the next check makes a
 * new key (result 0).
 */
public class StoragePermissionHandler implements IndexedPluginHost {

    public final Activity activity;
    public final FingerprintPlugin plugin;
    public SelectionListener listener;

    public StoragePermissionHandler(Activity activity, FingerprintPlugin plugin) {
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
        return 3;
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
        plugin.keyStore.reset();
        listener.onIndexChanged(0);
    }
}
