package app.session.permission;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.PluginCommand;
import app.fingerprint.FingerprintCallback;
import app.fingerprint.FingerprintPlugin;

import java.util.List;

/**
 * Fingerprint command 2: asks for the user's fingerprint in the plugin's dialog.
 * Parameters: title, subtitle; the time limit is the plugin's setting. Result: 0 when the finger
 * was recognised, else the error code of the check.
 */
public class SettingsPermissionHandler extends PluginCommand implements FingerprintCallback {

    public final Activity activity;
    public final FingerprintPlugin plugin;

    public SettingsPermissionHandler(Activity activity, FingerprintPlugin plugin) {
        super(plugin, 2);
        this.activity = activity;
        this.plugin = plugin;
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
