/*
 * Receiving end of a one-call binder listener. For code 1 it reads a binder, wraps it as a
 * RemoteIdentity and hands it to onMarkerLoaded, which requires the instance to be a
 * MapLoadWrapper. Any other code returns false.
 */
package app.maps.ipc;

import android.os.Parcel;

import remote.bitmap.BinderBase;
import remote.bitmap.IdentityStub;
import remote.bitmap.RemoteIdentity;
import maps.fragment.MapLoadWrapper;

public abstract class MarkerClickListenerStub extends BinderBase implements MarkerClickListener {
	public MarkerClickListenerStub() {
		super(descriptor());
	}

	// Descriptor string handed to the base class.
	private static String descriptor() {
		int seed = b.r.a_2.a_3.p();
		return b.r.a_2.a_3.q(seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.b("", 99), 5, 110);
	}

	@Override
	public final boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
		if (code == 1) {
			RemoteIdentity marker = IdentityStub.asInterface(data.readStrongBinder());
			((MapLoadWrapper) this).onMarkerLoaded(marker);
			reply.writeNoException();
			return true;
		}
		return false;
	}
}
