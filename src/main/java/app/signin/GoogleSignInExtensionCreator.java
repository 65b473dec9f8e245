/*
 * Rebuilds a GoogleSignInOptionsExtension from a safe-parcel by reading field headers until the
 * object's end offset. It dispatches on each field id and passes the collected values to the
 * constructor. The field ids match the ones writeToParcel writes.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link GoogleSignInOptionsExtension}.
 */
public final class GoogleSignInExtensionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end offset of this object in the parcel, which bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Id 1 fills the version (i2), id 2 the type (i) and id 3 the bundle. Other ids are
            // skipped, and absent fields keep 0, 0 and null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                } else {
                    i = SafeParcelReader.readInt(parcel, readHeader);
                }
            } else {
                i2 = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Throws if reading ran past the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new GoogleSignInOptionsExtension(i2, i, bundle);
    }


    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptionsExtension[i];
    }
}
