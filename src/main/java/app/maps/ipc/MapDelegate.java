/*
 * Operations on one live map: camera moves and animations, adding markers and circles, clearing,
 * map type, UI settings and three listener setters. MapReadyListenerStub hands an implementation
 * to MapController, using MapDelegateProxy when the map sits behind a remote binder, so every
 * method may throw RemoteException.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.delegate.RemoteCreator;
import com.google.android.gms.maps.model.CircleOptions;
import app.maps.model.MarkerOptions;
import remote.bitmap.RemoteIdentity;
import remote.bitmap.RemoteMarker;

public interface MapDelegate extends IInterface {
   void moveCamera(RemoteCreator cameraUpdate) throws RemoteException;

   RemoteMarker addMarker(CircleOptions options) throws RemoteException;

   void setOnMapClickListener(ListenerCallback listener) throws RemoteException;

   void setOnCameraIdleListener(MarkerClickListener listener) throws RemoteException;

   void clear() throws RemoteException;

   void animateCamera(RemoteCreator cameraUpdate, int durationMs, CameraCallback callback) throws RemoteException;

   RemoteIdentity addCircle(MarkerOptions options) throws RemoteException;

   UiSettingsDelegate getUiSettings() throws RemoteException;

   void setOnMyLocationChangeListener(CameraChangeListener listener) throws RemoteException;

   void setMapType(int mapType) throws RemoteException;
}
