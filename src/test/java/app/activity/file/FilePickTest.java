/*
 * Drives a file pick through the main activity under Robolectric. The activity is built and
 * created, and creation throws Resources.NotFoundException. An ActivityBinder is then installed on
 * ActivityLifecycleHandler. A FilePickHandler told the permission is granted makes its FilePicker
 * start an activity for result. Feeding back a canceled result and resuming the activity delivers
 * PickResult.CANCELED's value to the picker's listener as an index.
 */
package app.activity.file;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

import app.activity.ActivityBinder;
import app.activity.ActivityLifecycleHandler;
import app.activity.PickResult;
import app.core.permission.PermissionCallback;
import app.core.plugin.SelectionListener;
import net.dorlevan.smart.VTMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class FilePickTest {

    /**
     * The binder is static, so it is cleared after each test and the next one starts without it.
     */
    @After
    public void forgetTheBinder() {
        ActivityLifecycleHandler.binder = null;
    }

    @Test
    public void pickerResultReachesThePickHandlerThroughTheMainActivity() {
        ActivityController<VTMainActivity> main = Robolectric.buildActivity(VTMainActivity.class);
        // its layout is looked up by a hidden name: creation ends there, the rest of its lifecycle runs
        assertThrows(Resources.NotFoundException.class, main::create);
        // The activity object exists even though create threw.
        Activity activity = main.get();

        // the file plugin's binder, which the activity's creation would make once past that lookup
        ActivityLifecycleHandler.binder = new ActivityBinder(activity);
        // The picker works through the same static binder that the lifecycle handler holds.
        FilePicker picker = new FilePicker(ActivityLifecycleHandler.binder);
        List<Integer> outcomes = new ArrayList<>();
        // Only onIndexChanged records anything, so the outcome list holds the pick result values.
        picker.listener = new SelectionListener() {
            public void onItemsUpdated(List<String> values) { }
            public void onIndexChanged(int index) { outcomes.add(index); }
        };
        List<String> params = Arrays.asList("text/plain", "", "5", "0", "");
        FilePickHandler handler = new FilePickHandler(picker, "text/plain", params,
                Arrays.asList("", "", ""), "", null, 5, 0);
        // The timeout task does nothing.
        picker.timeoutTask = new TimerTask() {
            public void run() { }
        };

        // past the storage permission (asked through Dexter's own activity), the picker is started for its result
        handler.onResult(PermissionCallback.PermissionResult.GRANTED);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The started intent carries the picker's request code and the MIME type given to the
        // handler.
        assertEquals(FilePicker.REQUEST_CODE, started.requestCode);
        assertEquals("text/plain", started.intent.getType());

        // Robolectric matches this intent to the started one and calls onActivityResult with its
        // request code and RESULT_CANCELED.
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // The assertion waits until the activity has resumed and the main looper has run its
        // queued tasks.
        main.resume();
        ShadowLooper.idleMainLooper();

        // Exactly one outcome, the canceled value, is expected.
        assertEquals(Arrays.asList(PickResult.CANCELED.value), outcomes);
    }
}
