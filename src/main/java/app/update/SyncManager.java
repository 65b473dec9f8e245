package app.update;

import app.core2.AppController;
import app.core2.ProgressCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings the app's state in line with the installed configuration package once the app has started,
 * and tells the installer screen (and any other listener) how it went: the release recorded by the
 * last install is handed to the settings, then the result goes to each listener on the main thread.
 */
public class SyncManager {

    public static SyncManager instance;

    public final AppController controller;
    public final List<ProgressCallback> listeners = new ArrayList<>();

    public SyncManager(AppController controller) {
        this.controller = controller;
    }

    public static synchronized SyncManager getInstance(AppController controller) {
        if (instance == null) {
            instance = new SyncManager(controller);
        }
        return instance;
    }

    public void addListener(ProgressCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new PackageUpdater(controller.getDirectory(""), null).applyStoredConfiguration();
                controller.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        for (ProgressCallback listener : new ArrayList<>(listeners)) {
                            listener.onProgress(100);
                            listener.onResult(null);
                        }
                    }
                });
            }
        }).start();
    }
}
