/*
 * Receives incoming binder calls about a camera change and passes them to the map listeners.
 * dispatchRequest handles only request code 1. It reads a camera position from the request. It
 * then reaches through the runtime object, which must be a ListenerWrapper whose listener is a
 * MapReadyAdapter. Through that path it asks the outer listeners to update the camera and then
 * completes their result.
 */
package app.maps.ipc;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

import app.map.view.MapFragmentListeners;
import app.map.view.MapFragmentListeners.MapReadyAdapter;
import maps.fragment.ListenerWrapper;
import maps.fragment.MapController;
import remote.bitmap.BinderBase;
import remote.bitmap.ParcelUtils;
import text.codec.Strings;

public abstract class CameraChangeListenerStub extends BinderBase implements CameraChangeListener {

    /**
     * Constructs the binder and attaches the descriptor.
     */
    public CameraChangeListenerStub() {
        super(createDescriptor());
    }

    /**
     * Descriptor text comes from the string codec and is handed to the binder base.
     */
    private static String createDescriptor() {
        int state = Strings.StringDecoder.state();
        return Strings.StringDecoder.unscramble(state * 5 % state == 0 ? "" : Strings.StringDecoder.unpack(67, 21, ""), 79, 2);
    }


    @Override
    public final boolean dispatchRequest(int requestCode, Parcel data, Parcel parcel2, int l) {
        if (requestCode == 1) {
			// The position is read from the request but not used
			CameraPosition cameraPosition = ParcelUtils.readParcelable(data, CameraPosition.CREATOR);
			MapController.MapReadyListener map = ((ListenerWrapper) this).listener;
			((MapReadyAdapter)map).outer.updateCamera();
			MapFragmentListeners listeners = ((MapReadyAdapter)map).outer;
			listeners.result.complete(null);

            // The success marker must go into the reply before returning true, so the caller reads
            // no exception.
            parcel2.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
