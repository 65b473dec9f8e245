/*
 * Client-side proxy that turns map calls into binder transactions on a remote map object. Each
 * method obtains a request parcel, writes its arguments in a fixed order and sends it under a
 * fixed transaction code. Void calls use transactVoid. Calls with a result use transactAndRead,
 * read a strong binder from the reply, turn it into a local interface and recycle the reply. The
 * codes and argument order must match what the remote side reads; changing either sends the data
 * to a different remote method.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.lifecycle.delegate.RemoteCreator;
import com.google.android.gms.maps.model.CircleOptions;
import app.maps.model.MarkerOptions;
import remote.bitmap.IdentityStub;
import remote.bitmap.InterfaceStub;
import remote.bitmap.ParcelUtils;
import remote.bitmap.RemoteIdentity;
import remote.bitmap.RemoteMarker;
import remote.bitmap.RemoteProxy;
import text.codec.Strings;

public final class MapDelegateProxy extends RemoteProxy implements MapDelegate {

    /**
     * Constructs a proxy with the given remote binder and custom descriptor.
     *
     * @param iBinder    The remote binder.
     */
    public MapDelegateProxy(IBinder iBinder) {
        super(iBinder, createDescriptor());
    }

    /**
     * Descriptor text comes from the string codec and is passed to the proxy base together with
     * the binder.
     */
    private static String createDescriptor() {
        int seed = Strings.StringDecoder.seed();
        return Strings.StringDecoder.decode(4, seed * 5 % seed != 0 ?
                Strings.StringDecoder.unscramble("", 81, 4) : "");
    }

    @Override
    public final void moveCamera(RemoteCreator cameraUpdate) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel, cameraUpdate);
        this.transactVoid(5, parcel);
    }

    @Override
    public final RemoteMarker addMarker(CircleOptions circleOptions) {
        // The options go in as a parcelable under code 9. The reply's binder becomes the returned
        // marker interface, and the reply is recycled only after that read.
        Parcel parcelOne = this.obtainParcel();
		ParcelUtils.writeParcelable(parcelOne, circleOptions);
		Parcel parcelTwo = this.transactAndRead(9, parcelOne);
		RemoteMarker dt = InterfaceStub.asInterface(parcelTwo.readStrongBinder());
		parcelTwo.recycle();
        return dt;
    }

    @Override
    public final void setOnMapClickListener(ListenerCallback listener) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel, listener);
		this.transactVoid(33, parcel);
    }

    @Override
    public final void setOnCameraIdleListener(MarkerClickListener listener) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel, listener);
		this.transactVoid(32, parcel);
    }

    @Override
    public final void clear() {
		Parcel parcel = this.obtainParcel();
		this.transactVoid(14, parcel);
    }

    @Override
    public final void animateCamera(RemoteCreator cameraUpdate, int duration, CameraCallback callback) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel, cameraUpdate);
		// The duration sits between the two binders, so for code 7 the remote side must read
		// binder, int, binder in that order.
		parcel.writeInt(duration);
		ParcelUtils.writeStrongInterface(parcel, callback);
		this.transactVoid(7, parcel);
    }

    @Override
    public final RemoteIdentity addCircle(MarkerOptions markerOptions) {
		Parcel parcelOne = this.obtainParcel();
		ParcelUtils.writeParcelable(parcelOne, markerOptions);
		// Code 11 sends the marker options and converts the reply's binder into a RemoteIdentity.
		Parcel parcelTwo = this.transactAndRead(11, parcelOne);
		RemoteIdentity b = IdentityStub.asInterface(parcelTwo.readStrongBinder());
		parcelTwo.recycle();
        return b;
    }

    @Override
    public final UiSettingsDelegate getUiSettings() {
        Parcel parcelOne = this.obtainParcel();
        // Code 25 sends an empty request; the reply holds the settings binder, which may be null.
        Parcel parcelTwo = this.transactAndRead(25, parcelOne);
        IBinder binder = parcelTwo.readStrongBinder();
        UiSettingsDelegate uiSettings;
        if (binder == null) {
            uiSettings = null;
        } else {
            int token = Strings.StringDecoder.token();
            IInterface ifly = binder.queryLocalInterface(Strings.StringDecoder.unmask(121, 5,
                    token * 4 % token == 0 ? "" : Strings.StringDecoder.unshift("", 99)));
            // A local object that already implements the interface is used directly, because
            // queryLocalInterface finds it when it lives in the same process. Otherwise the binder
            // is wrapped in a new UiSettingsProxy.
            uiSettings = ifly instanceof UiSettingsDelegate ? (UiSettingsDelegate) ifly : new UiSettingsProxy(binder);
        }
        // The reply is recycled on both the null and non-null paths before returning.
        parcelTwo.recycle();
        return uiSettings;
    }

    @Override
    public final void setOnMyLocationChangeListener(CameraChangeListener cameraChangeListener) {
        Parcel parcel  = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel, cameraChangeListener);
		this.transactVoid(27, parcel);
    }

    @Override
    public final void setMapType(int mapType) {
        Parcel parcel  = this.obtainParcel();
		parcel.writeInt(mapType);
		this.transactVoid(16, parcel);
    }
}
