/*
 * Resolves the launcher activity as the home screen would, from the manifest's MAIN/LAUNCHER
 * filter. It checks that VTSpecialStartActivity, given a page extra, pauses AppController, passes
 * the extra on and finishes.
 */
package net.dorlevan.smart;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core2.AppController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherFromTheLauncherIntentRunsItsStartAndFinishes() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(VTSpecialStartActivity.class.getName(), launchers.get(0).activityInfo.name);
        // The resolved intent is made explicit so Robolectric builds that exact class; "page" is
        // the extra that must reach AppController.
        intent.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name)
                .putExtra("page", "home");

        Activity launcher = Robolectric.buildActivity(VTSpecialStartActivity.class, intent).setup().get();

        // AppController is a singleton, so these reads see the state the activity left during
        // setup.
        assertTrue(AppController.getInstance().paused);
        assertEquals("home", AppController.getInstance().extraParams.get("page"));
        assertTrue(launcher.isFinishing());
    }
}
