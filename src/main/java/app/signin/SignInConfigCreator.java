/*
 * Rebuilds a SignInConfiguration from a parcel. After the object header, it takes field 2 as a
 * string and field 5 as GoogleSignInOptions through that class's CREATOR, skipping any other id. A
 * field the parcel lacks stays null, and the two values go to the SignInConfiguration constructor
 * in string-then-options order.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
      GoogleSignInOptions googleSignInOptions = null;
      String str = null;

      while(parcel.dataPosition() < validateObjectHeader) {
         int readHeader = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(readHeader);
         // Ids other than 2 and 5 fall through to skipUnknownField, so parcels with extra fields
         // still parse.
         if (fieldId != 2) {
            if (fieldId != 5) {
               SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
               googleSignInOptions = SafeParcelReader.createParcelable(parcel, readHeader, GoogleSignInOptions.CREATOR);
            }
         } else {
            str = SafeParcelReader.createString(parcel, readHeader);
         }
      }

      // Checks that reading ended exactly at the end recorded in the header.
      SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
      return new SignInConfiguration(str, googleSignInOptions);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInConfiguration[size];
   }
}
