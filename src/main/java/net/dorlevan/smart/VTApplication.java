package net.dorlevan.smart;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.account.manager.AccountManager;
import app.activity.ActivityLifecycleHandler;
import app.bootstrap.AppBootstrap;
import app.bridge4.ServiceBridge;
import app.bridge4.StorageBridge;
import app.core.ActivityCallbacks;
import app.core.AppComponents;
import app.fingerprint.FingerprintActivityHook;
import app.photo.capture.ImagePickerActivityHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: registers the parts that plugins reach (command registration and storage),
 * then hands the app's configuration map (the meta-data of the application in the manifest) and
 * the plugin activity callbacks to the bootstrap, which starts the app state; then starts the push
 * wrapper's badge service.
 */
public class VTApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponents.Builder parts = new AppComponents.Builder();
        parts.sessionToken = ServiceBridge.INSTANCE;
        parts.sessionListener = StorageBridge.INSTANCE;
        AppComponents.instance = new AppComponents(parts);
        List<ActivityCallbacks> callbacks = new ArrayList<>();
        callbacks.add(new ActivityLifecycleHandler());
        callbacks.add(new FingerprintActivityHook());
        callbacks.add(new ImagePickerActivityHook());
        AppBootstrap.install(this, readConfiguration(), callbacks);
        AccountManager push = AccountManager.getInstance();
        push.setContext(this);
        ServiceBridge.INSTANCE.startBadgeService(push);
    }

    /** The application's meta-data entries as text. */
    public Map<String, String> readConfiguration() {
        Map<String, String> config = new HashMap<>();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (value != null) {
                        config.put(key, String.valueOf(value));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // without an entry for the app the map stays empty
        }
        return config;
    }
}
