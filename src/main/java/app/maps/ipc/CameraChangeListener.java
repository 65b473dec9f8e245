/*
 * Binder interface type, declaring no methods, that the camera-change stub implements and the map
 * proxy accepts.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface CameraChangeListener extends IInterface {

}
