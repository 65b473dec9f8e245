/*
 * Rebuilds a SignInAccount from a safe-parcel using fields 4, 7 and 8, skipping any other id. It
 * reads headers up to the object's end offset, then calls the constructor with the two strings and
 * the nested GoogleSignInAccount.
 */
package signin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link SignInAccount}.
 */
public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Both strings start as "" rather than null, so a missing field 4 or 8 yields an empty
        // string, while a missing account stays null.
        String str = "";
        GoogleSignInAccount googleSignInAccount = null;
        String str2 = str;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Id 4 fills the first string, id 7 the account and id 8 the second string.
            if (fieldId != 4) {
                if (fieldId != 7) {
                    if (fieldId != 8) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        str2 = SafeParcelReader.createString(parcel, readHeader);
                    }
                } else {
                    // The nested account is read with GoogleSignInAccount.CREATOR inside this
                    // object's bounds.
                    googleSignInAccount =
                            (GoogleSignInAccount) SafeParcelReader.createParcelable(
                                    parcel, readHeader, GoogleSignInAccount.CREATOR);
                }
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The id 4 string is the first argument and the id 8 string the last.
        return new SignInAccount(str, googleSignInAccount, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
