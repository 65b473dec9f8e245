/*
 * Rebuilds a CollectForDebug from a safe parcel. The object header gives the end position; each
 * field header is then read and dispatched on its id, and the collected values are passed to the
 * constructor.
 */
package app.logging;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link CollectForDebug} back from the parcel that its writeToParcel writes.
 */
public final class FormatResult implements Parcelable.Creator<CollectForDebug> {
    @Override
    public CollectForDebug createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        boolean enabled = false;
        long maxEvents = 0;
        long timeoutMillis = 0;
        // Fields may come in any order, and a field that never appears keeps its default of false
        // or 0.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(in, header);
                    break;
                case 2:
                    maxEvents = SafeParcelReader.readLong(in, header);
                    break;
                case 3:
                    timeoutMillis = SafeParcelReader.readLong(in, header);
                    break;
                default:
                    // Ids other than 1 to 3 are skipped by their declared size, so reading stays
                    // aligned on the next field header.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor takes the timeout (field 3) before the event count (field 2).
        return new CollectForDebug(enabled, timeoutMillis, maxEvents);
    }

    @Override
    public CollectForDebug[] newArray(int size) {
        return new CollectForDebug[size];
    }
}
