/*
 * Rebuilds a SignInResponse from a Parcel by walking the tagged fields written by
 * SignInResponse.writeToParcel up to the object's end position, then passing the collected values
 * to its constructor.
 */
package signin.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the absolute position where this object's data ends, which bounds the loop
        // below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Ids absent from the parcel keep these defaults: version 0 and null for both objects.
        int i = 0;
        ConnectionResult connectionResult = null;
        zav resolveAccountResponse = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolveAccountResponse = SafeParcelReader.createParcelable(parcel, readHeader, zav.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their recorded length, so a parcel with extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the recorded end, which signals a
        // malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SignInResponse(i, connectionResult, resolveAccountResponse);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResponse[i];
    }
}
