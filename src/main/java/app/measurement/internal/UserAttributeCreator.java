/*
 * Rebuilds UserAttributeParcel objects from a Parcel. It reads fields with ids 1 to 8 up to the
 * header's end offset and passes them to the constructor in id order.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserAttributeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps its default here: 0 for the int and the long,
        // and null for the strings and boxed numbers. A missing boxed number therefore stays
        // distinct from zero.
        long j = 0;
        String firstText = null;
        int i = 0;
        Long l = null;
        Float f = null;
        String secondText = null;
        String thirdText = null;
        Double d = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    firstText = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    // Ids 4, 5 and 8 are read as boxed Long, Float and Double, which allows null
                    // values.
                    l = SafeParcelReader.readLongObject(parcel, readHeader);
                    break;
                case 5:
                    f = SafeParcelReader.readFloatObject(parcel, readHeader);
                    break;
                case 6:
                    secondText = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    thirdText = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    d = SafeParcelReader.readDoubleObject(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped, so parcels with extra fields still parse.
                    // ensureAtEnd then throws if reading did not stop exactly at the end offset.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserAttributeParcel(i, firstText, j, l, f, secondText, thirdText, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UserAttributeParcel[i];
    }
}
