package app.client;

import android.app.Activity;

import app.core2.AppController;
import app.core2.ConfigurationActivity;

/**
 * Sets the configured screens up again on the main thread: as after an action (true), which opens the
 * view the configuration names, or as after another action (false), which forwards to its destination.
 */
public class AppTask implements Runnable {
    public final AppController controller;
    public final boolean fromAction;

    public AppTask(AppController controller, boolean fromAction) {
        this.controller = controller;
        this.fromAction = fromAction;
    }

    @Override
    public void run() {
        Activity activity = controller.getActivity();
        if (activity instanceof ConfigurationActivity) {
            if (fromAction) {
                ((ConfigurationActivity) activity).restartFromAction();
            } else {
                ((ConfigurationActivity) activity).restartFromOtherAction();
            }
        }
    }
}
