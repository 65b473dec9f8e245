/*
 * Runs VTPictureInPictureActivity through Robolectric's lifecycle and checks that it finishes on
 * stop only while in picture-in-picture mode.
 */
package net.dorlevan;

import android.app.PictureInPictureParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PictureInPictureTest {

    @Test
    public void observerEndsTheTaskWhenTheFloatingWindowIsClosed() {
        ActivityController<VTPictureInPictureActivity> pip = Robolectric.buildActivity(VTPictureInPictureActivity.class).setup();
        VTPictureInPictureActivity activity = pip.get();
        // setup() has run create, start and resume, by which time the static field must hold this
        // instance.
        assertSame(activity, VTPictureInPictureActivity.activity);

        activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        // Pausing and stopping while in picture-in-picture mode is how closing the floating window
        // reaches the activity here.
        pip.pause().stop();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void outsidePictureInPictureTheActivityStays() {
        ActivityController<VTPictureInPictureActivity> pip = Robolectric.buildActivity(VTPictureInPictureActivity.class).setup();

        // The same stop, without entering picture-in-picture first, followed by a return to the
        // foreground.
        pip.pause().stop().start().resume();

        assertFalse(pip.get().isFinishing());
    }
}
