/*
 * Client-side binder proxy for UiSettingsDelegate. Each setter writes one boolean through
 * ParcelUtils and sends it with transactVoid, code 1 for zoom controls and code 18 for scroll
 * gestures, and reads no result. These codes must match the remote implementation.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;

import remote.bitmap.ParcelUtils;
import remote.bitmap.RemoteProxy;

public final class UiSettingsProxy extends RemoteProxy implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    // Descriptor string handed to the base class.
    private static String descriptor() {
        int seed = b.r.a_2.a_3.c();
        return b.r.a_2.a_3.d(113, 6, seed * 5 % seed != 0 ? b.r.a_2.a_3.s(34, "") : "");
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setZoomControlsEnabled(boolean enabled) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeBoolean(obtainParcel, enabled);
        transactVoid(1, obtainParcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setScrollGesturesEnabled(boolean enabled) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeBoolean(obtainParcel, enabled);
        transactVoid(18, obtainParcel);
    }
}
