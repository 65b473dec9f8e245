/*
 * Checks how the measurement start behaves under Robolectric. AppContext.getInstance fails with an
 * IllegalArgumentException thrown from code that LongPreference calls, and AppContext.instance
 * stays null afterwards. The second test asks the package manager for the declared
 * MeasurementService, MeasurementJobService and AppMeasurementReceiver, and checks they are
 * enabled or carry the job-binding permission.
 */
package app.measurement.internal;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeasurementStartTest {

    @Test
    public void theFrontEndStopsAtTheHiddenPreferenceKeys() {
        Application app = RuntimeEnvironment.getApplication();
        // The hub's first component stores its values under hidden keys, which read "": the start ends there.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> AppContext.getInstance(app, null));
        // Frame 0 is where the exception was thrown; frame 1 is its caller, which must be
        // LongPreference.
        assertEquals(LongPreference.class.getName(), stop.getStackTrace()[1].getClassName());
        // The failed start leaves no half-built instance behind.
        assertEquals(null, AppContext.instance);
    }

    @Test
    public void theCopysServiceJobServiceAndReceiverAreDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // getServiceInfo throws NameNotFoundException for a component the manifest does not
        // declare, so this lookup alone shows that the service is declared.
        ServiceInfo service = packageManager.getServiceInfo(new ComponentName(app, MeasurementService.class), 0);
        ServiceInfo jobService = packageManager.getServiceInfo(new ComponentName(app, MeasurementJobService.class), 0);

        assertTrue(service.enabled);
        // Android requires this permission on a JobService so that the system's job scheduler can
        // bind to it.
        assertEquals("android.permission.BIND_JOB_SERVICE", jobService.permission);
        assertTrue(packageManager.getReceiverInfo(new ComponentName(app, AppMeasurementReceiver.class), 0).enabled);
    }
}
