/*
 * Serves incoming binder calls that ask for a view to show for a map object. Request 1 reads the
 * object's binder and wraps it in a DelegateWrapper. The MarkerInfoAdapter, reached through this
 * object's LifecycleWrapper callback, inflates a View for it, and the reply carries that view
 * wrapped as an ObjectWrapper. Request 2 checks its inputs and replies with an empty wrapper. Any
 * other code returns false, and both handled cases need the runtime object to be a
 * LifecycleWrapper.
 */
package app.maps.ipc;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;

import app.lifecycle.delegate.ObjectWrapper;
import app.map.view.MarkerInfoAdapter;
import maps.fragment.LifecycleWrapper;
import maps.fragment.MapController;
import app.maps.model.DelegateWrapper;
import remote.bitmap.BinderBase;
import remote.bitmap.IdentityStub;
import remote.bitmap.ParcelUtils;
import remote.bitmap.RemoteIdentity;
import text.codec.Strings;

public abstract class ViewWrapperStub extends BinderBase implements ListenerCallback {

    /**
     * Constructs the binder and attaches the descriptor.
     */
    public ViewWrapperStub() {
        super(createDescriptor());
    }

    private static String createDescriptor() {
        int state = Strings.StringDecoder.state();
        return Strings.StringDecoder.unscramble(state * 2 % state == 0 ? "" : Strings.StringDecoder.unpack(34, 19, ""), 93, 5);
    }

    @Override
    public final boolean dispatchRequest(int requestCode, Parcel parcel, Parcel parcel2, int i2) {
        ObjectWrapper wrapper;
        switch (requestCode) {
            case 1:
                RemoteIdentity r1 = IdentityStub.asInterface(parcel.readStrongBinder());
                // The callback must be a MarkerInfoAdapter; otherwise the cast throws
                // ClassCastException and nothing is written to the reply.
                MapController.StubCallback adapter = ((LifecycleWrapper) this).callback;
                DelegateWrapper d = new DelegateWrapper(r1);
                View v = ((MarkerInfoAdapter) adapter).inflate(d);
                ObjectWrapper om = new ObjectWrapper<View>(v);
                wrapper = om;
                break;
            case 2:
                RemoteIdentity r2 = IdentityStub.asInterface(parcel.readStrongBinder());
                MapController.StubCallback infoAdapter = ((LifecycleWrapper) this).callback;
                // A null binder or a null callback throws NullPointerException before anything is
                // written to the reply.
                Preconditions.checkNotNull(r2);
                if (infoAdapter == null) {
                    throw new NullPointerException();
                }
                // No content view is supplied for this request
                wrapper = new ObjectWrapper<>(null);
                break;
            default:
                return false;
        }
        // Both handled cases reach this point: the success marker goes first, then the wrapper's
        // binder.
        parcel2.writeNoException();
		ParcelUtils.writeStrongInterface(parcel2, wrapper);
        return true;
    }
}
