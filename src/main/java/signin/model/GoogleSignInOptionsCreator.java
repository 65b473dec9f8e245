/*
 * Rebuilds a GoogleSignInOptions from a safe-parcel. It reads field headers up to the object's end
 * offset and then calls the constructor. Nested objects are read through their own creators:
 * Scope, Account and GoogleSignInOptionsExtension. Absent fields keep null, 0 or false.
 */
package signin.model;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.signin.GoogleSignInOptionsExtension;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link GoogleSignInOptions}.
 */
public final class GoogleSignInOptionsCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        Account account = null;
        ArrayList arrayList2 = null;
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Id 1 is an int, 2 a Scope list, 3 an Account, 4–6 booleans, 7 and 8 strings and 9 an
            // extension list; other ids are skipped.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    arrayList = SafeParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                case 4:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    z3 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    // Each list element is read with GoogleSignInOptionsExtension.CREATOR, that
                    // is, GoogleSignInExtensionCreator.
                    arrayList2 =
                            SafeParcelReader.createTypedList(parcel, readHeader, GoogleSignInOptionsExtension.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;

            }
        }
        // Throws if reading ran past the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The argument order is not the field-id order: the id 7 and 8 strings come after the
        // booleans, and the id 9 list is first passed through GoogleSignInOptions.n.
        return new GoogleSignInOptions(i, arrayList, account, z, z2, z3, str, str2,
                GoogleSignInOptions.n(arrayList2));
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }
}
