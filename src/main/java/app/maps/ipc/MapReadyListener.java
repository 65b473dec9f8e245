/*
 * Binder interface with no methods; MapReadyListenerStub handles its incoming call.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface MapReadyListener extends IInterface {
}
