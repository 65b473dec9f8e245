/*
 * Rebuilds an ExperimentTokens from a parcel written by its writeToParcel, reading each field by
 * its id until the object's recorded end and passing every value to the constructor, with absent
 * fields left as null.
 */
package experiments.tokens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExperimentTokensCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // Reads the object header and returns the parcel position where this object's data ends, which
    // bounds the loop below.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String token = null;
    byte[] blob = null;
    byte[][] trialTokens = null;
    byte[][] activeTokens = null;
    byte[][] inactiveTokens = null;
    byte[][] expiredTokens = null;
    int[] experimentIds = null;
    byte[][] lateTokens = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      // The reserved id 1 and any unknown id take the default branch and are skipped; if an id
      // appears twice, the later value replaces the earlier one.
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 2: 
        token = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        blob = SafeParcelReader.createByteArray(parcel, header);
        break;
      case 4: 
        trialTokens = SafeParcelReader.createByteArrayArray(parcel, header);
        break;
      case 5: 
        activeTokens = SafeParcelReader.createByteArrayArray(parcel, header);
        break;
      case 6: 
        inactiveTokens = SafeParcelReader.createByteArrayArray(parcel, header);
        break;
      case 7: 
        expiredTokens = SafeParcelReader.createByteArrayArray(parcel, header);
        break;
      case 8: 
        experimentIds = SafeParcelReader.createIntArray(parcel, header);
        break;
      case 9: 
        lateTokens = SafeParcelReader.createByteArrayArray(parcel, header);
        break;
      }
    }
    // Checks that reading stopped exactly at the recorded end, throwing if a field ran past it.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ExperimentTokens(token, blob, trialTokens, activeTokens, inactiveTokens, expiredTokens, experimentIds, lateTokens);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ExperimentTokens[size];
  }
}
