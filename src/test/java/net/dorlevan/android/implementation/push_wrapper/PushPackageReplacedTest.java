/*
 * Covers what follows an app update. The package-replaced broadcast must start
 * VTApplicationReplacedService. That service, run with no push provider, must register one
 * AccountManager listener, leave no restart pending and remove the stored registration.
 */
package net.dorlevan.android.implementation.push_wrapper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.account.manager.AccountManager;
import net.dorlevan.android.implementation.push_wrapper.services.VTApplicationReplacedService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PushPackageReplacedTest {

    @Before
    public void freshManager() {
        // AccountManager is a static singleton; clearing it makes each test's listener count start
        // from a new instance.
        AccountManager.instance = null;
    }

    @Test
    public void packageReplacedBroadcastStartsTheReRegistrationService() {
        Application app = RuntimeEnvironment.getApplication();
        // Services started during app start-up are cleared, so the next one read is the one the
        // broadcast caused.
        Shadows.shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        // The broadcast reaches its receiver only once the main looper runs.
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(VTApplicationReplacedService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void reRegistrationWithoutAPushProviderClearsTheStoredRegistration() {
        // The stored token is read by hidden preference and key names, which read "": the test stores it there.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
        prefs.edit().putString("", "old-token").commit();
        // AsyncTask work now runs inline on the calling thread, so its effects are visible after
        // the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VTApplicationReplacedService service = Robolectric.buildService(VTApplicationReplacedService.class).create().get();

        // onHandleIntent is called directly on the test thread rather than through a started
        // service.
        service.onHandleIntent(new Intent());
        ShadowLooper.idleMainLooper();

        assertEquals(1, AccountManager.getInstance().listeners.size());
        assertFalse(service.restartPending);
        assertFalse(prefs.contains(""));
    }
}
