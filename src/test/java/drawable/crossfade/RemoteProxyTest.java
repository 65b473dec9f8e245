/*
 * Checks that RemoteProxy passes the code of a one-way call through to the binder it wraps.
 */
package drawable.crossfade;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    @Test
    public void oneWayCallSendsItsTransactionCode() {
        int[] received = new int[1];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // A local Binder runs onTransact on the calling thread, so the code is recorded
                // before transactOneway returns.
                received[0] = code;
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(remote, "");

        proxy.transactOneway(5, proxy.newParcel());

        assertEquals(5, received[0]);
    }
}
