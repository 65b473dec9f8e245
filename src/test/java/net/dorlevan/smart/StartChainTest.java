/*
 * Checks how AppController's state is set up and how lifecycle events reach the plugin callbacks
 * kept in its cookies list. The application sets up the singleton at launch. Later tests replace
 * cookies with a list holding only a RecordingCallbacks, drive VTMainActivity through Robolectric
 * and compare what it heard, in order. One test changes static fields on BarAwareActivity and
 * AppController's cached values, then puts them back in its finally block.
 */
package net.dorlevan.smart;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.ActivityLifecycleHandler;
import app.bootstrap.AppBootstrap;
import app.core.ActivityCallbacks;
import app.core.AppComponents;
import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.fingerprint.FingerprintActivityHook;
import app.photo.capture.ImagePickerActivityHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /** A plugin callback that writes down what it hears. */
    static class RecordingCallbacks implements ActivityCallbacks {
        /**
         * Each callback appends one fixed word, so the list records both which callbacks ran and
         * their order.
         */
        final List<String> heard = new ArrayList<>();

        public void initialize(Application application) { heard.add("initialize"); }
        public void onActivityReady(Activity activity) { heard.add("ready"); }
        public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { heard.add("result"); }
        public void handleNewIntent(Activity activity, Intent intent) { heard.add("newIntent"); }
        public void onActivityCreated(Activity activity, Bundle bundle) { heard.add("created"); }
        public void onActivityStarted(Activity activity) { heard.add("started"); }
        public void onActivityResumed(Activity activity) { heard.add("resumed"); }
        public void onActivityPaused(Activity activity) { heard.add("paused"); }
        public void onActivityStopped(Activity activity) { heard.add("stopped"); }
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { heard.add("saved"); }
        public void onActivityDestroyed(Activity activity) { heard.add("destroyed"); }
    }

    @Test
    public void applicationStartsTheAppStateWithThePluginCallbacks() {
        AppController controller = AppController.getInstance();
        // By the time a test runs, the application's start-up has already handed itself to the
        // singleton.
        assertSame(RuntimeEnvironment.getApplication(), controller.application);
        assertTrue(AppComponents.getSessionToken() != null);
        List<Class<?>> kinds = new ArrayList<>();
        for (ActivityCallbacks callbacks : controller.cookies) {
            kinds.add(callbacks.getClass());
        }
        // List equality is ordered, so the callbacks must have been registered in exactly this
        // sequence.
        assertEquals(List.of(ActivityLifecycleHandler.class, FingerprintActivityHook.class, ImagePickerActivityHook.class), kinds);
    }

    @Test
    public void installKeepsTheConfigMapAndHandsTheApplicationToEachCallback() {
        RecordingCallbacks plugin = new RecordingCallbacks();
        Map<String, String> config = new HashMap<>();
        config.put("origin", "test");

        // install hands the application to each callback's initialize, as heard shows, and the
        // list given becomes the whole of cookies.
        AppBootstrap.install(RuntimeEnvironment.getApplication(), config, Collections.<ActivityCallbacks>singletonList(plugin));

        assertEquals(List.of("initialize"), plugin.heard);
        assertEquals("test", AppController.getInstance().getConfigValue("origin"));
        assertEquals(List.of(plugin), AppController.getInstance().cookies);
    }

    @Test
    public void mainActivityFansItsLifecycleOutToThePluginCallbacks() {
        RecordingCallbacks plugin = new RecordingCallbacks();
        // The singleton list is copied into an ArrayList so the controller gets a list it can
        // change, holding the plugin alone.
        AppController.getInstance().cookies = new ArrayList<>(Collections.<ActivityCallbacks>singletonList(plugin));
        ActivityController<VTMainActivity> main = Robolectric.buildActivity(VTMainActivity.class);

        // its layout is looked up by a hidden name, which reads "": creation ends at that lookup
        assertThrows(Resources.NotFoundException.class, main::create);
        // No start() is in the chain and create ended in the exception, so the expected list below
        // holds neither "started" nor "created".
        main.newIntent(new Intent()).resume().pause().stop().destroy();

        assertEquals(List.of("newIntent", "resumed", "paused", "stopped", "destroyed"), plugin.heard);
    }

    @Test
    public void anEmptyStatusBarSettingGivesTheMainActivityNoBar() {
        // the setting's name is hidden, so it is read under ""; its value is an empty text read from the settings
        AppController.cachedValues.put("", new String(new char[0]));
        // -1 and the value of l2_h are set first, so the assertions pass only if computeBarHeight
        // writes both fields.
        BarAwareActivity.g2_mb = -1;
        BarAwareActivity.GLbarHeight = BarAwareActivity.l2_h;
        try {
            // get() builds the activity without creating it, so computeBarHeight runs without
            // reaching the layout lookup that makes create throw.
            Robolectric.buildActivity(VTMainActivity.class).get().computeBarHeight();

            // An empty setting yields a bar height of 0 in both fields.
            assertEquals(0, BarAwareActivity.g2_mb);
            assertEquals(0, BarAwareActivity.GLbarHeight);
        } finally {
            // The finally block restores the setting and puts back -1 and 25 even when an
            // assertion fails, so later code reading these statics starts from those values.
            AppController.cachedValues.remove("");
            BarAwareActivity.g2_mb = -1;
            BarAwareActivity.GLbarHeight = 25;
            BarAwareActivity.l2_h = 25;
        }
    }

    @Test
    public void mainActivityHandsItsSavedStateToThePluginCallbacks() {
        RecordingCallbacks plugin = new RecordingCallbacks();
        AppController.getInstance().cookies = new ArrayList<>(Collections.<ActivityCallbacks>singletonList(plugin));
        ActivityController<VTMainActivity> main = Robolectric.buildActivity(VTMainActivity.class);
        // create still throws, but the activity object exists and can save its state.
        assertThrows(Resources.NotFoundException.class, main::create);

        // an ordinary (not persistable) activity saves its state, as when it is rotated or sent to the background
        main.saveInstanceState(new Bundle());

        assertEquals(List.of("saved"), plugin.heard);
    }
}
