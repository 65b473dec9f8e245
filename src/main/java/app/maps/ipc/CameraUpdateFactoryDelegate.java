/*
 * Factory for camera updates by zoom level, by centre plus zoom, or by bounds plus padding. Each
 * update comes back as a RemoteCreator, the type MapDelegate's moveCamera and animateCamera
 * accept.
 */
package app.maps.ipc;

import android.os.IInterface;

import app.lifecycle.delegate.RemoteCreator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {
   RemoteCreator zoomTo(float zoom);

   RemoteCreator newLatLngZoom(LatLng latLng, float zoom);

   RemoteCreator newLatLngBounds(LatLngBounds bounds, int padding);
}
