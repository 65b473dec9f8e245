/*
 * Answers fingerprint command 1 straight away: the plugin's availability check maps to result 0 or
 * 1, and that result goes to the inherited listener without any parameter being read.
 */
package app.session.permission;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.PluginCommand;
import app.fingerprint.FingerprintPlugin;

import java.util.List;

/**
 * Fingerprint command 1: whether a fingerprint check can run on the device (result 0) or not (1).
 */
public class BasicPermissionHandler extends PluginCommand {

    public final Activity activity;
    public final FingerprintPlugin plugin;

    public BasicPermissionHandler(Activity activity, FingerprintPlugin plugin) {
        // The plugin and the command number 1 go to the PluginCommand constructor.
        super(plugin, 1);
        this.activity = activity;
        this.plugin = plugin;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        // This runs on the calling thread, without runOnUiThread, and reports to the listener
        // before it returns.
        listener.onIndexChanged(plugin.isAvailable() ? 0 : 1);
    }
}
