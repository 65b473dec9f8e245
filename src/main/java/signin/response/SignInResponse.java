/*
 * Holds a sign-in reply made of a version number, a ConnectionResult and a zav value, and writes
 * them to a Parcel in the SafeParcelable tagged-field layout that SignInResponseCreator reads
 * back. Field ids 1, 2 and 3 must agree across the annotations, writeToParcel and the creator's
 * switch, or values land in the wrong slot or are skipped on read.
 */
package signin.response;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SignInResponseCreator")
public final class SignInResponse extends AbstractSafeParcelable {
    @VersionField(id = 1)
    public final int version;
    @SafeParcelable.Field(getter = "getConnectionResult", id = 2)
    public final ConnectionResult connectionResult;
    @SafeParcelable.Field(getter = "getResolveAccountResponse", id = 3)
    public final zav resolveAccountResponse;
    public static final Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    public SignInResponse() {
        // The no-argument form builds version 1 with a ConnectionResult of status code 8, no
        // resolution and no zav value.
        this(1, new ConnectionResult(8, null), null);
    }

    @SafeParcelable.Constructor
    public SignInResponse(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) ConnectionResult connectionResult, @SafeParcelable.Param(id = 3) zav resolveAccountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header start is kept so finishObjectHeader can write the object's total length
        // there, which the reader uses as its loop bound.
        int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // Passing false means a null connectionResult or zav is left out of the parcel, so the
        // reader keeps its null default for that id.
        SafeParcelWriter.writeParcelable(dest, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.resolveAccountResponse, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, dataPosition);
    }
}
