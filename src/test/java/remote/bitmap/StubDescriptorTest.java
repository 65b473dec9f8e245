/*
 * Checks the in-process side of three binder stubs. asInterface on a stub must return the stub
 * itself. A proxy wrapped around a local stub must reach that stub's dispatchRequest and turn its
 * reply into a result.
 */
package remote.bitmap;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.lifecycle.delegate.RemoteCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StubDescriptorTest {

    /**
     * Records the float a proxy call carries and answers with no exception and a null binder,
     * which the proxy must turn into a null RemoteCreator.
     */
    private static final class BitmapServiceImpl extends BitmapStub {
        float lineWidth;

        @Override
        public RemoteCreator createBitmapDescriptor(Bitmap bitmap) {
            return null;
        }

        @Override
        public RemoteCreator createFloatDescriptor(float lineWidth) {
            return null;
        }

        @Override
        public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
            // The first value in the request is read as the float the proxy sent.
            lineWidth = data.readFloat();
            reply.writeNoException();
            reply.writeStrongBinder(null);
            return true;
        }
    }

    // The stub's descriptor and the one its lookup and its proxy use are hidden names, all "" here.
    @Test
    public void bitmapStubIsFoundInProcessAndTakesProxyCalls() {
        BitmapServiceImpl service = new BitmapServiceImpl();

        assertSame(service, BitmapStub.asInterface(service));
        // The proxy's call goes through the local binder into dispatchRequest, which both stores
        // 2.5 and makes the result null.
        assertNull(new BitmapServiceProxy(service).createFloatDescriptor(2.5f));
        assertEquals(2.5f, service.lineWidth, 0f);
    }

    @Test
    public void identityAndMarkerStubsAreFoundInProcessAndTakeProxyCalls() {
        IdentityStub identity = new IdentityStub() {
            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public String getName() {
                return null;
            }

            @Override
            public boolean equalsRemote(RemoteIdentity other) {
                return false;
            }

            @Override
            public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // The reply echoes the transaction code, so getVersion through the proxy returns
                // whatever code the proxy sent.
                reply.writeInt(code);
                return true;
            }
        };
        InterfaceStub marker = new InterfaceStub() {
        };

        assertSame(identity, IdentityStub.asInterface(identity));
        // 17 must therefore be the transaction code the proxy uses for getVersion.
        assertEquals(17, new IdentityProxy(identity).getVersion());
        assertSame(marker, InterfaceStub.asInterface(marker));
    }
}
