/*
 * Binder interface type, declaring no methods, that the view-wrapper stub implements and the map
 * proxy takes as its map-click listener.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface ListenerCallback extends IInterface {

}
