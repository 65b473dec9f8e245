/*
 * Receives a loaded-marker event from the remote side and routes it to the presenter of the
 * MapFragment passed in as the callback, looking the marker up by name.
 */
package maps.fragment;

import app.archive.MapMarker;
import app.map.view.MapFragment;
import app.archive.map.MapPresenter;
import app.maps.ipc.MarkerClickListenerStub;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import remote.bitmap.RemoteIdentity;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;

public final class MapLoadWrapper extends MarkerClickListenerStub {
    public final MapController.ViewCallback callback;

    public MapLoadWrapper(final MapController.ViewCallback callback) {
        this.callback = callback;
    }

    public final void onMarkerLoaded(final RemoteIdentity remote) {
        MapController.ViewCallback callback = this.callback;
        RemoteIdentity identity = Preconditions.checkNotNull(remote);
        // The callback must be a MapFragment; any other ViewCallback fails with ClassCastException
        // here, before the name lookup.
        MapFragment fragment = (MapFragment) callback;
        HashMap<String, MapMarker> markers = MapFragment.markers;
        String name;
        try {
            name = identity.getName();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        MapMarker marker = markers.get(name);
        // Unknown names and a fragment without a presenter are ignored.
        if (marker != null && fragment.presenter != null) {
            ((MapPresenter) fragment.presenter).handleMarkerInfo(marker);
        }
    }


}
