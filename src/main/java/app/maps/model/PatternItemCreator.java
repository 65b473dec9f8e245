/*
 * Rebuilds a PatternItem from a safe-parcel. Field 2 is the int type and field 3 an optional Float
 * length, and any other id is skipped. A missing field leaves type 0 or a null length.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads pattern items written by {@link PatternItem#writeToParcel}.
 */
public final class PatternItemCreator implements Parcelable.Creator<PatternItem> {

    @Override
    public PatternItem createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        // Boxed so a missing field 3 stays null, which is not the same as a length of zero.
        Float length = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: type = SafeParcelReader.readInt(parcel, header); break;
                case 3: length = SafeParcelReader.readFloatObject(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PatternItem(type, length);
    }

    @Override
    public PatternItem[] newArray(int size) {
        return new PatternItem[size];
    }
}
