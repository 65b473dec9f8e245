/*
 * Client-side proxy for a remote map view delegate. It forwards initialization, the map request
 * and each lifecycle callback as a binder transaction. Every method writes its arguments into a
 * fresh parcel and sends it under its own fixed code: initialize 2, onCreate 3, onCreateView 4,
 * onDestroyView 5, onPause 6, onResume 7, onStart 8, onLowMemory 9, onSaveInstanceState 10,
 * getMapAsync 12, onDestroy 15, onStop 16. The proxy adds no ordering checks of its own, so
 * callers must drive these calls in lifecycle order.
 */
package app.maps.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMapOptions;

import app.lifecycle.delegate.RemoteCreator;
import remote.bitmap.ParcelUtils;
import remote.bitmap.RemoteProxy;
import text.codec.Strings;

public final class MapViewDelegateProxy extends RemoteProxy implements MapFragmentDelegate {

    /**
     * Constructs a proxy with the given remote binder and custom descriptor.
     *
     * @param iBinder    The remote binder.
     */
    public MapViewDelegateProxy(IBinder iBinder) {
        super(iBinder, createDescriptor());
    }

    /**
     * Descriptor text comes from the string codec and is given to the proxy base.
     */
    private static String createDescriptor() {
        int marker = Strings.StringDecoder.marker();
        return Strings.StringDecoder.unwrap(3, 72, marker * 3 % marker == 0 ? "" :
                Strings.StringDecoder.unwrap(71, 32, ""));
    }

    @Override
    public final void initialize(RemoteCreator creator, GoogleMapOptions loess, Bundle data) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel, creator);
		// Options and saved state are written as parcelables after the creator binder, matching
		// the read order the remote side expects for code 2.
		ParcelUtils.writeParcelable(parcel, loess);
		ParcelUtils.writeParcelable(parcel, data);
		this.transactVoid(2, parcel);
    }

    @Override
    public final void getMapAsync(MapReadyListener listener) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel, listener);
		this.transactVoid(12, parcel);
    }

    @Override
    public final RemoteCreator onCreateView(RemoteCreator r1, RemoteCreator r2, Bundle data) {
        Parcel parcel1 = this.obtainParcel();
		ParcelUtils.writeStrongInterface(parcel1, r1);
		ParcelUtils.writeStrongInterface(parcel1, r2);
		ParcelUtils.writeParcelable(parcel1, data);

		// Two creator binders and the bundle go out under code 4. The reply's binder is turned
		// into the returned view creator, and then the reply is recycled.
		Parcel parcel2 = this.transactAndRead(4, parcel1);
		RemoteCreator a = RemoteCreator.Stub.asInterface(parcel2.readStrongBinder());
		parcel2.recycle();
		return a;
    }

    @Override
    public final void onResume() {
        Parcel parcel = this.obtainParcel();
		this.transactVoid(7, parcel);
    }

    @Override
    public final void onDestroyView() {
        Parcel parcel = this.obtainParcel();
		this.transactVoid(5, parcel);
    }

    @Override
    public final void onDestroy() {
        Parcel parcel = this.obtainParcel();
		this.transactVoid(15, parcel);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, bundle);

		// Code 10 returns a reply whose leading int tells whether saved state follows.
		Parcel oneThree = this.transactAndRead(10, parcel);
		// A nonzero flag means a bundle follows, and it is read into the caller's bundle in place.
		// A zero flag leaves the bundle as it was. The nonzero path needs the caller's bundle to
		// be non-null.
		if (oneThree.readInt() != 0) {
			bundle.readFromParcel(oneThree);
		}
		oneThree.recycle();
    }

    @Override
    public final void onStart() {
        Parcel parcel = this.obtainParcel();
		this.transactVoid(8, parcel);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, bundle);
		this.transactVoid(3, parcel);
    }

    @Override
    public final void onLowMemory() {
        Parcel parcel = this.obtainParcel();
		this.transactVoid(9, parcel);
    }

    @Override
    public final void onPause() {
        Parcel parcel = this.obtainParcel();
		this.transactVoid(6, parcel);
    }

    @Override
    public final void onStop() {
        Parcel parcel = this.obtainParcel();
		this.transactVoid(16, parcel);
    }
}
