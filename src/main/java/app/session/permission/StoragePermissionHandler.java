package app.session.permission;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.PluginCommand;
import app.fingerprint.FingerprintPlugin;

import java.util.List;

/**
 * Fingerprint command 3: drops the plugin's key and its saved state, so the next check makes a
 * new key (result 0).
 */
public class StoragePermissionHandler extends PluginCommand {

    public final Activity activity;
    public final FingerprintPlugin plugin;

    public StoragePermissionHandler(Activity activity, FingerprintPlugin plugin) {
        super(plugin, 3);
        this.activity = activity;
        this.plugin = plugin;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        plugin.keyStore.reset();
        listener.onIndexChanged(0);
    }
}
