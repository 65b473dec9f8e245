/*
 * Robolectric tests of AdvertisingIdClient. The first expects bindToService to fail with
 * GooglePlayServicesNotAvailableException under the test environment. The second sets a client's
 * connection, service and connected flag by hand, calls getInfo on a worker thread and checks the
 * returned AdInfo.
 */
package ads.identifier;

import android.os.IBinder;

import com.google.android.gms.common.BlockingServiceConnection;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.internal.ads_identifier.zzf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.rpc.flag.IFlagService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdClientTest {

    // Binding looks the Play services package up by a hidden name (""), so the read ends there.
    @Test
    public void bindingEndsAtThePlayServicesLookup() throws Exception {
        try {
            AdvertisingIdClient.bindToService(RuntimeEnvironment.getApplication(), false);
            fail();
        } catch (GooglePlayServicesNotAvailableException expected) {
            // The test pins the exception's errorCode to 9.
            assertEquals(9, expected.errorCode);
        }
    }

    // From the first point past that stop: a connected client reads the ID and the flag from the service.
    @Test
    public void connectedClientReadsTheIdAndFlag() throws Exception {
        AdvertisingIdClient client = new AdvertisingIdClient(RuntimeEnvironment.getApplication(), 0L, true, false);
        // These fields are set directly because bindToService fails here, as the first test shows.
        client.serviceConnection = new BlockingServiceConnection();
        // The stub fixes what the service reports: "ad-id" from zzc, false from zzd, and the
        // passed default from zze.
        client.service = new IFlagService(new zzf() {
            @Override
            public String zzc() {
                return "ad-id";
            }

            @Override
            public boolean zzd() {
                return false;
            }

            @Override
            public boolean zze(boolean defaultValue) {
                return defaultValue;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        });
        client.connected = true;
        // getInfo runs on one worker thread, and the test blocks on its Future.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            Future<AdvertisingIdClient.AdInfo> info = thread.submit(client::getInfo);

            assertEquals("ad-id", info.get().id);
            // The limit flag is expected to be true.
            assertTrue(info.get().limitAdTracking);
        } finally {
            // In finally, so a failed assertion does not leave the worker running.
            thread.shutdownNow();
        }
    }
}
