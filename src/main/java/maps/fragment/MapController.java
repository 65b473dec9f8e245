/*
 * Wraps a non-null remote MapDelegate and turns each call's checked RemoteException into an
 * unchecked RuntimeRemoteException. It forwards camera moves, passes marker options to the
 * remote's addCircle, registers listeners wrapped in ListenerWrapper, and caches the UI settings
 * handle in one MapHandle. Its empty nested interfaces serve as callback types for the wrapper
 * classes.
 */
package maps.fragment;

import app.maps.ipc.MapDelegate;
import app.maps.model.DelegateWrapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import app.maps.model.MarkerOptions;
import remote.bitmap.RemoteIdentity;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class MapController {
    public final MapDelegate remote;

    public MapController(final MapDelegate remote) {
        this.remote = Preconditions.checkNotNull(remote);
    }

    public final void moveCamera(final DelegateHolder update) {
        try {
            this.remote.moveCamera(update.delegate);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public final DelegateWrapper getMapView(final MarkerOptions options) {
        try {
            RemoteIdentity identity = this.remote.addCircle(options);
            // A null identity from the remote gives a null result instead of an empty wrapper.
            if (identity != null) {
                return new DelegateWrapper(identity);
            }

            return null;
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public MapHandle wrapper;


    /**
     * Returns the UI settings handle, creating it on first use.
     */
    public final MapHandle getWrapper() {
        try {
            // The remote is asked only on first use; later calls return the same MapHandle.
            if (this.wrapper == null) {
                this.wrapper = new MapHandle(this.remote.getUiSettings());
            }
            return this.wrapper;
        }
        catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Deprecated
    public final void setMapReadyListener(final MapReadyListener listener) {
        try {
            // A null listener clears the remote registration by passing null instead of a wrapper.
            if (listener == null) {
                this.remote.setOnMyLocationChangeListener(null);
                return;
            }
            this.remote.setOnMyLocationChangeListener(new ListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }


    @Deprecated
    public interface MapReadyListener {
    }


    public interface ViewCallback {
    }

    public interface StubCallback {
    }

}
