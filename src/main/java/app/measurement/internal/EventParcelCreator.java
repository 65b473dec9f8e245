/*
 * Rebuilds EventParcel objects from a Parcel. It walks the SafeParcelable fields up to the end
 * offset taken from the object header and maps ids 2 to 5 onto the name, parameters, origin and
 * timestamp.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps its default here: null for the strings and
        // parameters, and zero for the timestamp.
        long j = 0;
        String name = null;
        EventParams eventParams = null;
        String origin = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    eventParams = SafeParcelReader.createParcelable(parcel, readHeader, EventParams.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                default:
                    // Unknown ids, including the reserved id 1, are skipped, so parcels that carry
                    // extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // This throws if reading stopped anywhere other than the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventParcel(name, eventParams, origin, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EventParcel[i];
    }
}
