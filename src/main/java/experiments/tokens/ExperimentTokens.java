/*
 * Holds one record of experiment data (a token string, a byte blob, five groups of byte-array
 * tokens and an array of integer ids) as a SafeParcelable that can travel through an Android
 * Parcel. writeToParcel stores each field under ids 2 to 9, and ExperimentTokensCreator reads
 * those same ids back into the constructor, with id 1 reserved. equals compares token groups and
 * ids as sorted lists, so order inside a group does not count. toString renders the same fields as
 * text, with byte arrays shown as unpadded, single-line Base64.
 */
package experiments.tokens;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import app.maps.model.CollectionFilters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import text.codec.StringDecoder;

@KeepForSdk
@SafeParcelable.Class(creator="ExperimentTokensCreator")
@SafeParcelable.Reserved({1})
public class ExperimentTokens
  extends AbstractSafeParcelable
{
  // Zero-length, so one shared instance can stand for "no tokens" in every group without any
  // element ever being written through it.
  public static final byte[][] EMPTY_BYTE_ARRAYS = new byte[0][];
  @KeepForSdk
  public static final Parcelable.Creator<ExperimentTokens> CREATOR = new ExperimentTokensCreator();
  @SafeParcelable.Field(id=2)
  public final String token;
  @SafeParcelable.Field(id=3)
  public final byte[] blob;
  @SafeParcelable.Field(id=4)
  public final byte[][] trialTokens;
  @SafeParcelable.Field(id=5)
  public final byte[][] activeTokens;
  @SafeParcelable.Field(id=6)
  public final byte[][] inactiveTokens;
  @SafeParcelable.Field(id=7)
  public final byte[][] expiredTokens;
  @SafeParcelable.Field(id=8)
  public final int[] experimentIds;
  @SafeParcelable.Field(id=9)
  public final byte[][] lateTokens;

  static
  {
    // An empty instance is built here and not kept.
    new ExperimentTokens("", null, EMPTY_BYTE_ARRAYS, EMPTY_BYTE_ARRAYS, EMPTY_BYTE_ARRAYS, EMPTY_BYTE_ARRAYS, null, null);
  }
  
  // Stores the given references as they are, with no copying or null checks, so every field may be
  // null and later changes to a caller's arrays show through this object.
  @SafeParcelable.Constructor
  public ExperimentTokens(@SafeParcelable.Param(id=2) String token, @SafeParcelable.Param(id=3) byte[] blob, @SafeParcelable.Param(id=4) byte[][] trialTokens, @SafeParcelable.Param(id=5) byte[][] activeTokens, @SafeParcelable.Param(id=6) byte[][] inactiveTokens, @SafeParcelable.Param(id=7) byte[][] expiredTokens, @SafeParcelable.Param(id=8) int[] experimentIds, @SafeParcelable.Param(id=9) byte[][] lateTokens)
  {
    this.token = token;
    this.blob = blob;
    this.trialTokens = trialTokens;
    this.activeTokens = activeTokens;
    this.inactiveTokens = inactiveTokens;
    this.expiredTokens = expiredTokens;
    this.experimentIds = experimentIds;
    this.lateTokens = lateTokens;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Null and objects of other types fall through to false.
    if ((other instanceof ExperimentTokens))
    {
      other = (ExperimentTokens)other;
      // Token groups go through toBase64List and ids through toIntegerList, so {a, b} equals {b,
      // a}, and a null group equals a zero-length one because both map to an empty list;
      // duplicates still count, so ids [1, 1] differ from [1].
      if ((CollectionFilters.objectsEqual(this.token, ((ExperimentTokens)other).token)) && (Arrays.equals(this.blob, ((ExperimentTokens)other).blob)) && (CollectionFilters.objectsEqual(toBase64List(this.trialTokens), toBase64List(((ExperimentTokens)other).trialTokens))) && (CollectionFilters.objectsEqual(toBase64List(this.activeTokens), toBase64List(((ExperimentTokens)other).activeTokens))) && (CollectionFilters.objectsEqual(toBase64List(this.inactiveTokens), toBase64List(((ExperimentTokens)other).inactiveTokens))) && (CollectionFilters.objectsEqual(toBase64List(this.expiredTokens), toBase64List(((ExperimentTokens)other).expiredTokens))) && (CollectionFilters.objectsEqual(toIntegerList(this.experimentIds), toIntegerList(((ExperimentTokens)other).experimentIds))) && (CollectionFilters.objectsEqual(toBase64List(this.lateTokens), toBase64List(((ExperimentTokens)other).lateTokens)))) {
        return true;
      }
    }
    return false;
  }
  
  // Builds the text field by field in a fixed order: token, blob, trial, active, inactive,
  // expired, experiment ids, then late tokens, with a label before each and substitute text when
  // the token, blob or id array is null.
  @Override
  public String toString()
  {
    // Used only by the experiment-id loop to decide whether a separator goes before the current
    // id.
    boolean first = true;
    int seed;
    StringBuilder builder = new StringBuilder(StringDecoder.decode((seed = StringDecoder.seed()) * 3 % seed == 0 ? "" : StringDecoder.decodeWithKeys(70, 83, ""), 1));
    builder.append("");
    String token = this.token;
    String blobText = "";
    String tokenText;
    if (token == null)
    {
      seed = StringDecoder.seed();
      tokenText = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decodeWithOffsets(61, 24, ""), 3);
    }
    else
    {
      String value = this.token;
      int capacity = String.valueOf(value).length() + 2;
      tokenText = new StringBuilder(capacity).append("").append(value).append("").toString();
    }
    builder.append(tokenText);
    seed = StringDecoder.seed();
    builder.append(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeWithMask(112, ""), 5));
    seed = StringDecoder.seed();
    String blobLabel = StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeReversed("", 110) : "", 3);
    byte[] blob = this.blob;
    builder.append(blobLabel);
    builder.append("");
    if (blob == null)
    {
      seed = StringDecoder.seed();
      blobText = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeReversed("", 41), 3);
    }
    else
    {
      builder.append("");
      // Flag 3 combines Base64.NO_PADDING (1) and Base64.NO_WRAP (2), giving one unbroken line
      // with no trailing '=' characters.
      builder.append(Base64.encodeToString(blob, 3));
    }
    builder.append(blobText);
    seed = StringDecoder.seed();
    builder.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithMask(45, ""), 2));
    seed = StringDecoder.seed();
    appendTokens(builder, StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decodeRange("", 11, 24) : "", 2), this.trialTokens);
    seed = StringDecoder.seed();
    builder.append(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeWithShift(54, 17, ""), 5));
    seed = StringDecoder.seed();
    appendTokens(builder, StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeRange("", 120, 4), 3), this.activeTokens);
    seed = StringDecoder.seed();
    builder.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithOffsets(24, 70, ""), 5));
    seed = StringDecoder.seed();
    appendTokens(builder, StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeWithOffsets(45, 92, "") : "", 4), this.inactiveTokens);
    seed = StringDecoder.seed();
    builder.append(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeSlice("", 36, 32), 1));
    seed = StringDecoder.seed();
    appendTokens(builder, StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithShift(102, 123, ""), 3), this.expiredTokens);
    seed = StringDecoder.seed();
    builder.append(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeWithKeys(79, 68, "") : "", 2));
    seed = StringDecoder.seed();
    String experimentsLabel = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeRange("", 119, 27), 5);
    int[] experimentIds = this.experimentIds;
    builder.append(experimentsLabel);
    builder.append("");
    if (experimentIds == null)
    {
      seed = StringDecoder.seed();
      builder.append(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decodeWithOffsets(55, 105, "") : "", 3));
    }
    else
    {
      builder.append("");
      // The separator is appended only before the second and later ids, so ids [4, 7] print as 4,
      // separator, 7, and a zero-length array adds nothing between the surrounding pieces.
      for (int experimentId : experimentIds)
      {
        if (!first)
        {
          seed = StringDecoder.seed();
          builder.append(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeWithOffsets(13, 21, "") : "", 5));
        }
        builder.append(experimentId);
        first = false;
      }
      builder.append("");
    }
    seed = StringDecoder.seed();
    builder.append(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeWithShift(16, 72, "") : "", 2));
    seed = StringDecoder.seed();
    appendTokens(builder, StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decodeSlice("", 65, 52) : "", 5), this.lateTokens);
    return builder.append("").toString();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The header position returned here must be passed to finishObjectHeader so the total object
    // length can be filled in once every field is written.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // Passing false means a null field is left out of the parcel entirely, so the creator leaves
    // that value null when reading.
    SafeParcelWriter.writeString(parcel, 2, this.token, false);
    SafeParcelWriter.writeByteArray(parcel, 3, this.blob, false);
    SafeParcelWriter.writeByteArrayArray(parcel, 4, this.trialTokens, false);
    SafeParcelWriter.writeByteArrayArray(parcel, 5, this.activeTokens, false);
    SafeParcelWriter.writeByteArrayArray(parcel, 6, this.inactiveTokens, false);
    SafeParcelWriter.writeByteArrayArray(parcel, 7, this.expiredTokens, false);
    SafeParcelWriter.writeIntArray(parcel, 8, this.experimentIds, false);
    SafeParcelWriter.writeByteArrayArray(parcel, 9, this.lateTokens, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
  
  // Appends a label followed by the Base64 form of each array.
  public static void appendTokens(StringBuilder builder, String label, byte[][] arrays)
  {
    builder.append(label);
    builder.append("");
    String tail;
    // A null group gets its own tail text, while a non-null group, even a zero-length one, ends
    // with an empty tail.
    if (arrays == null)
    {
      int seed = StringDecoder.checkSeed();
      tail = StringDecoder.decodeWithKeys(67, 3, seed * 2 % seed == 0 ? "" : StringDecoder.decodeWithKey(84, ""));
    }
    else
    {
      builder.append("");
      boolean first = true;
      for (byte[] array : arrays)
      {
        // As in toString, a separator goes only between elements; each element is encoded with the
        // same unpadded, single-line Base64 flags.
        if (!first)
        {
          int seed = StringDecoder.checkSeed();
          builder.append(StringDecoder.decodeWithKeys(126, 3, seed * 4 % seed == 0 ? "" : StringDecoder.decodeRange("", 40, 11)));
        }
        builder.append("");
        builder.append(Base64.encodeToString(array, 3));
        builder.append("");
        first = false;
      }
      tail = "";
    }
    builder.append(tail);
  }
  
  // Turns each array into unpadded Base64 and sorts the strings, so equals can compare groups
  // without regard to order; sorting is by the Base64 text, not by raw byte values. For example
  // {[1], [0]} encodes to "AQ" and "AA" and sorts to ["AA", "AQ"]. A null input yields an empty
  // list, the same result as a zero-length input.
  public static List<String> toBase64List(byte[][] arrays)
  {
    if (arrays == null) {
      return Collections.emptyList();
    }
    ArrayList list = new ArrayList(arrays.length);
    int i = 0;
    // The bound is re-read from arrays.length after every step, though the array is never resized
    // here.
    for (int j = arrays.length; i < j; j = arrays.length)
    {
      list.add(Base64.encodeToString(arrays[i], 3));
      i += 1;
    }
    Collections.sort(list);
    return list;
  }
  
  // Boxes and sorts the ids in ascending order, keeping duplicates, so {3, 1, 3} becomes [1, 3,
  // 3]; a null input returns an empty list just like a zero-length one.
  public static List<Integer> toIntegerList(int[] values)
  {
    if (values == null) {
      return Collections.emptyList();
    }
    ArrayList list = new ArrayList(values.length);
    int i = 0;
    for (int j = values.length; i < j; j = values.length)
    {
      list.add(Integer.valueOf(values[i]));
      i += 1;
    }
    Collections.sort(list);
    return list;
  }
}
