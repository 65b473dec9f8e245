/*
 * Binder interface with no methods; MarkerClickListenerStub handles its incoming call.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface MarkerClickListener extends IInterface {
}
