/*
 * Client-side binder proxy for CameraUpdateFactoryDelegate. Each method writes its arguments into
 * a request Parcel from the RemoteProxy base and sends it with a fixed transaction code. It turns
 * the strong binder in the reply into a RemoteCreator through RemoteCreator.Stub.asInterface, then
 * recycles the reply. The codes and the order of the written fields must match what the remote
 * side reads.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;

import app.lifecycle.delegate.RemoteCreator;
import remote.bitmap.ParcelUtils;
import remote.bitmap.RemoteProxy;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    // Descriptor string handed to the base class.
    private static String descriptor() {
        int seed = b.r.a_2.a_3.c();
        return b.r.a_2.a_3.d(49, 5, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.u(41, ""));
    }

    @Override // app.maps.ipc.CameraUpdateFactoryDelegate
    public final RemoteCreator zoomTo(float zoom) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(zoom);
        // Code 4 carries only the zoom float.
        Parcel transactAndRead = transactAndRead(4, obtainParcel);
        RemoteCreator asInterface = RemoteCreator.Stub.asInterface(transactAndRead.readStrongBinder());
        // The reply is recycled once the binder has been read; the returned interface holds the
        // binder, not the Parcel.
        transactAndRead.recycle();
        return asInterface;
    }

    @Override // app.maps.ipc.CameraUpdateFactoryDelegate
    public final RemoteCreator newLatLngZoom(LatLng latLng, float zoom) {
        Parcel obtainParcel = obtainParcel();
        // The LatLng is written before the zoom, and the remote reads them in that order for code
        // 9.
        ParcelUtils.writeParcelable(obtainParcel, latLng);
        obtainParcel.writeFloat(zoom);
        Parcel transactAndRead = transactAndRead(9, obtainParcel);
        RemoteCreator asInterface = RemoteCreator.Stub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    @Override // app.maps.ipc.CameraUpdateFactoryDelegate
    public final RemoteCreator newLatLngBounds(LatLngBounds latLngBounds, int padding) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, latLngBounds);
        obtainParcel.writeInt(padding);
        // Code 10 carries the bounds first, then the padding int.
        Parcel transactAndRead = transactAndRead(10, obtainParcel);
        RemoteCreator asInterface = RemoteCreator.Stub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }
}
