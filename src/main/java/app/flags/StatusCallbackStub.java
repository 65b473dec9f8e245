/*
 * Handles incoming transaction codes for a status listener. Code 1 reads a Status and passes it to
 * the result holder of a ResultStatusCallback. Codes 2 to 9 read their parcel arguments and then
 * throw UnsupportedOperationException. Any other code returns false to report it as unhandled.
 */
package app.flags;

import android.os.Parcel;

import app.logging.CollectForDebug;
import app.logging.LogEvent;
import app.strings.StringDecoder;
import drawable.crossfade.DispatcherStub;
import remote.bitmap.ParcelUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class StatusCallbackStub extends DispatcherStub
    implements StatusListener {
  public StatusCallbackStub() {
    // The super constructor needs its argument before this object exists, so a static helper
    // supplies it.
    super(constructorArgument());
  }

  /** Decodes the argument passed to the super constructor. */
  private static String constructorArgument() {
    int guard = StringDecoder.guardBase();
    return StringDecoder.decodeString(guard * 3 % guard == 0
        ? ""
        : StringDecoder.decodeText("", 7), 66, 1);
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
    switch (code) {
      case 1:
        // The cast below means only a ResultStatusCallback can accept code 1; any other subclass
        // throws ClassCastException after the Status is read.
        Status result = ParcelUtils.readParcelable(in, Status.CREATOR);
        ((ResultStatusCallback) this).resultHolder.setResult(result);
        return true;
      case 2:
        // Codes 2 to 9 still read their arguments from the parcel, in order, before rejecting the
        // call.
        Status status = ParcelUtils.readParcelable(in, Status.CREATOR);
        throw new UnsupportedOperationException();
      case 3:
        Status status2 = ParcelUtils.readParcelable(in, Status.CREATOR);
        // A long follows the Status in the parcel; it is read and discarded.
        in.readLong();
        throw new UnsupportedOperationException();
      case 4:
        Status status3 = ParcelUtils.readParcelable(in, Status.CREATOR);
        throw new UnsupportedOperationException();
      case 5:
        Status status4 = ParcelUtils.readParcelable(in, Status.CREATOR);
        in.readLong();
        throw new UnsupportedOperationException();
      case 6:
        Status status5 = ParcelUtils.readParcelable(in, Status.CREATOR);
        // A typed LogEvent array follows the Status.
        LogEvent[] logEventArr = in.createTypedArray(LogEvent.CREATOR);
        throw new UnsupportedOperationException();
      case 7:
        DataHolder dataHolder = ParcelUtils.readParcelable(in, DataHolder.CREATOR);
        throw new UnsupportedOperationException();
      case 8:
        Status status6 = ParcelUtils.readParcelable(in, Status.CREATOR);
        // Two parcelables are read in order: Status, then CollectForDebug.
        CollectForDebug collectForDebug = ParcelUtils.readParcelable(in, CollectForDebug.CREATOR);
        throw new UnsupportedOperationException();
      case 9:
        Status status7 = ParcelUtils.readParcelable(in, Status.CREATOR);
        CollectForDebug collectForDebug2 = ParcelUtils.readParcelable(in, CollectForDebug.CREATOR);
        throw new UnsupportedOperationException();
      // Unknown codes return false instead of throwing.
      default:
        return false;
    }
  }
}
