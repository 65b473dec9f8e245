/*
 * Binder interface with no methods, used only as a type marker.
 */
package remote.bitmap;

import android.os.IInterface;

public interface RemoteMarker extends IInterface {
}
