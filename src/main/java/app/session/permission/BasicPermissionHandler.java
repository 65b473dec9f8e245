package app.session.permission;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.IndexedPluginHost;
import app.core.plugin.SelectionListener;
import app.fingerprint.FingerprintPlugin;
import app.maps.model.CollectionFilters;

import java.util.List;

/**
 * Fingerprint command 1: whether a fingerprint check can run on the device (result 0) or not (1).
 */
public class BasicPermissionHandler implements IndexedPluginHost {

    public final Activity activity;
    public final FingerprintPlugin plugin;
    public SelectionListener listener;

    public BasicPermissionHandler(Activity activity, FingerprintPlugin plugin) {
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
        return 1;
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
        listener.onIndexChanged(plugin.isAvailable() ? 0 : 1);
    }
}
