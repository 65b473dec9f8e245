/*
 * Builds a FingerprintPlugin for an activity once it is ready and registers it as a named command
 * on the shared session token. Only onActivityReady does any work; initialize and every other
 * lifecycle callback are empty.
 */
package app.fingerprint;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.bridge4.ServiceBridge;
import app.core.ActivityCallbacks;
import app.core.AppComponents;
import app.core.session.SessionToken;
import b.r.a_2.a_3;

public class FingerprintActivityHook implements ActivityCallbacks {

    public FingerprintPlugin plugin;

    @Override
    public void onActivityReady(Activity activity) {
        // Each call replaces the plugin held in this field with one bound to the new activity.
        plugin = new FingerprintPlugin(activity);
        SessionToken token = AppComponents.getSessionToken();
        int commandSeed = a_3.j();
        // The command name is produced by a_3 from the seed returned by a_3.j(); the session token
        // must implement ServiceBridge or the cast below throws ClassCastException.
        String makeshift = a_3.k(commandSeed * 4 % commandSeed == 0 ? "" : a_3.g("",28, 14), 3, 35);
        ((ServiceBridge) token).registerCommand(makeshift, plugin);
    }

    @Override public void initialize(Application application) {}
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
    @Override public void handleNewIntent(Activity activity, Intent intent) {}
    @Override public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
