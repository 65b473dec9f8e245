/*
 * Receiving end of the map-ready binder call. dispatchRequest handles only code 1: it reads the
 * map binder, uses its local MapDelegate or wraps it in MapDelegateProxy, and passes a new
 * MapController to the callback. Any other code returns false. Instances must be MapReadyWrapper
 * objects, because this is cast to that type.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import remote.bitmap.BinderBase;
import maps.fragment.MapController;
import maps.fragment.MapReadyWrapper;

public abstract class MapReadyListenerStub extends BinderBase implements MapReadyListener {
	@Override
	public final boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
		if (code == 1) {
			IBinder readStrongBinder = data.readStrongBinder();
			MapDelegate mapDelegate;
			if (readStrongBinder == null) {
				mapDelegate = null;
			} else {
				int seed = b.r.a_2.a_3.h();
				IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(b.r.a_2.a_3.i(2, 8, seed * 5 % seed != 0 ? b.r.a_2.a_3.u(70, "") : ""));
				mapDelegate = queryLocalInterface instanceof MapDelegate ? (MapDelegate) queryLocalInterface : new MapDelegateProxy(readStrongBinder);
			}
			((MapReadyWrapper) this).callback.onMapReady(new MapController(mapDelegate));
			// Writing no exception into the reply tells the caller the call succeeded.
			reply.writeNoException();
			return true;
		}
		return false;
	}

	public MapReadyListenerStub() {
		super(descriptor());
	}

	// Descriptor string handed to the base class.
	private static String descriptor() {
		int seed = b.r.a_2.a_3.a();
		return b.r.a_2.a_3.b(seed * 2 % seed != 0 ? b.r.a_2.a_3.i(70, 32, "") : "", 5);
	}
}
