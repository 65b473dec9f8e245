/*
 * Rebuilds a Cap from a safe parcel by reading field headers up to the object's end. The type, the
 * wrapped bitmap descriptor and the width are then passed to the constructor.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.lifecycle.delegate.RemoteCreator;

/**
 * Reads caps written by {@link Cap#writeToParcel}.
 */
public final class CapCreator implements Parcelable.Creator<Cap> {

    @Override
    public Cap createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        IBinder descriptor = null;
        // Stays null when field 4 is absent, so the Cap gets no width rather than 0.
        Float width = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: type = SafeParcelReader.readInt(parcel, header); break;
                case 3: descriptor = SafeParcelReader.readIBinder(parcel, header); break;
                case 4: width = SafeParcelReader.readFloatObject(parcel, header); break;
                // Unknown ids are skipped by their size, so the loop stays aligned on headers.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The raw binder is turned into a typed interface and wrapped; with no field 3 the Cap
        // gets a null descriptor.
        return new Cap(type, descriptor == null ? null : new BitmapDescriptorHolder(RemoteCreator.Stub.asInterface(descriptor)), width);
    }

    @Override
    public Cap[] newArray(int size) {
        return new Cap[size];
    }
}
