package app.maps.ipc;

import android.os.IInterface;

import app.lifecycle.delegate.RemoteCreator;
import com.google.android.gms.maps.model.CircleOptions;
import app.maps.model.MarkerOptions;
import remote.bitmap.RemoteIdentity;
import remote.bitmap.RemoteMarker;

public interface MapDelegate extends IInterface {
   void moveCamera(RemoteCreator cameraUpdate);

   RemoteMarker addMarker(CircleOptions options);

   void setOnMapClickListener(ListenerCallback listener);

   void setOnCameraIdleListener(MarkerClickListener listener);

   void clear();

   void animateCamera(RemoteCreator cameraUpdate, int durationMs, CameraCallback callback);

   RemoteIdentity addCircle(MarkerOptions options);

   UiSettingsDelegate getUiSettings();

   void setOnMyLocationChangeListener(CameraChangeListener listener);

   void setMapType(int mapType);
}
