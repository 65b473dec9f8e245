/*
 * Callback type passed to MapDelegate.animateCamera; it declares no methods of its own.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface CameraCallback extends IInterface {
}
