/*
 * Ties the image picker to the main activity's lifecycle. The first ready activity creates the
 * picker, and later ones only repoint it. Activity results are forwarded to it, and the other
 * callbacks do nothing.
 */
package app.photo.capture;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.core.ActivityCallbacks;

/**
 * Starts the image picker (photo capture and gallery pick, whose commands it registers) with the
 * main activity, and hands it the results of the activities it starts.
 */
public class ImagePickerActivityHook implements ActivityCallbacks {

    public ImagePicker picker;

    @Override
    public void onActivityReady(Activity activity) {
        // Repointing instead of recreating keeps one picker, with its state, across activity
        // recreation.
        if (picker == null) {
            picker = new ImagePicker(activity);
        } else {
            picker.activity = activity;
        }
    }

    @Override
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results that arrive before any activity was ready are dropped.
        if (picker != null) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The remaining lifecycle callbacks have no work for the picker.
     */
    @Override public void initialize(Application application) {}
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
    @Override public void handleNewIntent(Activity activity, Intent intent) {}
}
