/*
 * Holds a version, an integer type and a Bundle for one sign-in options extension and writes them
 * as safe-parcel fields 1 to 3. GoogleSignInExtensionCreator reads those same ids back into the
 * constructor. GoogleSignInOptionsCreator uses CREATOR to read a list of these objects.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Extension entry carried in the parcel of the sign-in options.
 */
@SafeParcelable.Class(creator = "GoogleSignInOptionsExtensionCreator")
public class GoogleSignInOptionsExtension extends AbstractSafeParcelable {

    @SafeParcelable.Field(getter = "getType", id = 2)
    public int type;

    @SafeParcelable.Field(getter = "getBundle", id = 3)
    public Bundle bundle;

    @SafeParcelable.Constructor
    public GoogleSignInOptionsExtension(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) int type, @SafeParcelable.Param(id = 3) Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    /**
     * Used by SafeParcelReader.createTypedList when a list of extensions is read from a parcel.
     */
    public static final Parcelable.Creator<GoogleSignInOptionsExtension> CREATOR = new GoogleSignInExtensionCreator();

    @SafeParcelable.VersionField(id = 1)
    public final int version;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The header's size is filled in by finishObjectHeader after all fields are written; the
        // reader's validateObjectHeader relies on it to find the end.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, type);
        // Passing false omits the field entirely when bundle is null, so the reader keeps its null
        // default.
        SafeParcelWriter.writeBundle(parcel, 3, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
