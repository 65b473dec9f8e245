/*
 * Follows a version number from a background action into shared preferences. The app starts
 * PushUpdateBadgeService on launch, and the test routes that service's bind to a created
 * VTBackgroundActionService. A start command there must leave the number stored under "version".
 */
package net.dorlevan.android.implementation.push;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dorlevan.ui.interfaces.service.VTBackgroundActionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushUpdateBadgeServiceTest {

    @Test
    public void badgeServiceStartedWithTheAppStoresTheVersionThatABackgroundActionBrings() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(PushUpdateBadgeService.class.getName(), started.getComponent().getClassName());

        VTBackgroundActionService background = Robolectric.buildService(VTBackgroundActionService.class).create().get();
        Intent bind = new Intent(app, VTBackgroundActionService.class);
        // Any bind to this intent is answered with the created service's own binder, so both sides
        // share one instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VTBackgroundActionService.class), background.onBind(bind));
        Robolectric.buildService(PushUpdateBadgeService.class, started).create();
        // Idling delivers the queued bind connection before the start command is sent.
        ShadowLooper.idleMainLooper();

        // the version's extra and the source's token have hidden names, which read ""
        background.onStartCommand(new Intent().putExtra("", "7"), 0, 1);

        // The extra's text "7" is stored as the int 7 in the preferences file named after the
        // package.
        assertEquals(7, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getInt("version", 0));
    }
}
