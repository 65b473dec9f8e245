/*
 * Client-side binder proxy for MapCreator, which MapsInitializer builds when the loaded creator is
 * not a local MapCreator. initialize sends a wrapped interface and a version with code 6 and
 * expects no result. The other three methods send codes 5, 2 and 4 and read one strong binder from
 * the reply. For the two delegate factories, a null binder yields null, and a binder whose local
 * interface already has the expected type is used as is. Any other binder is wrapped in
 * MapViewDelegateProxy or CameraUpdateFactoryProxy.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.lifecycle.delegate.RemoteCreator;
import remote.bitmap.BitmapService;
import remote.bitmap.BitmapStub;
import remote.bitmap.ParcelUtils;
import remote.bitmap.RemoteProxy;

public final class MapCreatorProxy extends RemoteProxy implements MapCreator {
    public MapCreatorProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    // Descriptor string handed to the base class.
    private static String descriptor() {
        int seed = b.r.a_2.a_3.t();
        return b.r.a_2.a_3.u(4, seed * 2 % seed != 0 ? b.r.a_2.a_3.i(52, 124, "") : "");
    }

    @Override // app.maps.ipc.MapCreator
    public final void initialize(RemoteCreator iObjectWrapper, int versionCode) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        obtainParcel.writeInt(versionCode);
        // Code 6 returns nothing, so transactVoid is used and no reply is read.
        transactVoid(6, obtainParcel);
    }

    @Override // app.maps.ipc.MapCreator
    public final BitmapService getMapsFeatures() {
        Parcel transactAndRead = transactAndRead(5, obtainParcel());
        BitmapService asInterface = BitmapStub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    @Override // app.maps.ipc.MapCreator
    public final MapFragmentDelegate newMapFragmentDelegate(RemoteCreator iObjectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        Parcel transactAndRead = transactAndRead(2, obtainParcel);
        IBinder readStrongBinder = transactAndRead.readStrongBinder();
        MapFragmentDelegate fragmentDelegate;
        if (readStrongBinder == null) {
            fragmentDelegate = null;
        } else {
            int seed = b.r.a_2.a_3.r();
            // queryLocalInterface returns an object only when the binder's implementation lives in
            // this process. That object is then cast and used directly instead of going through a
            // proxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(b.r.a_2.a_3.s(5, seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.q("", 32, 120)));
            fragmentDelegate = queryLocalInterface instanceof MapFragmentDelegate ? (MapFragmentDelegate) queryLocalInterface : new MapViewDelegateProxy(readStrongBinder);
        }
        transactAndRead.recycle();
        return fragmentDelegate;
    }

    @Override // app.maps.ipc.MapCreator
    public final CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() {
        Parcel transactAndRead = transactAndRead(4, obtainParcel());
        IBinder readStrongBinder = transactAndRead.readStrongBinder();
        CameraUpdateFactoryDelegate factoryDelegate;
        if (readStrongBinder == null) {
            factoryDelegate = null;
        } else {
            int seed = b.r.a_2.a_3.j();
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(b.r.a_2.a_3.k(seed * 5 % seed != 0 ? b.r.a_2.a_3.o("", 41) : "", 1, 81));
            factoryDelegate = queryLocalInterface instanceof CameraUpdateFactoryDelegate ? (CameraUpdateFactoryDelegate) queryLocalInterface : new CameraUpdateFactoryProxy(readStrongBinder);
        }
        // The reply is recycled only after the binder has been taken out of it.
        transactAndRead.recycle();
        return factoryDelegate;
    }
}
