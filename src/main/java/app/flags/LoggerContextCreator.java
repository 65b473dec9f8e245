/*
 * Rebuilds a LoggerContext from a parcel written by LoggerContext.writeToParcel. It reads field
 * headers up to the end position returned by validateObjectHeader, dispatches on each field id,
 * and then passes the collected values to the id-ordered constructor.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LoggerContextCreator implements Parcelable.Creator<LoggerContext> {
    @Override // android.os.Parcelable.Creator
    public final LoggerContext[] newArray(int size) {
        return new LoggerContext[size];
    }

    @Override // android.os.Parcelable.Creator
    public final LoggerContext createFromParcel(Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        String str2 = null;
        String str3 = null;
        String str4 = null;
        int i = 0;
        int i2 = 0;
        // Fields missing from the parcel keep these defaults: null strings, zero ints,
        // anonymousLogging false, and loggingEnabled true to match its declared default.
        boolean z = false;
        boolean z2 = true;
        String str5 = null;
        int i3 = 0;
        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    str5 = SafeParcelReader.createString(in, readHeader);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(in, readHeader);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(in, readHeader);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(in, readHeader);
                    break;
                case 6:
                    str3 = SafeParcelReader.createString(in, readHeader);
                    break;
                case 7:
                    z2 = SafeParcelReader.readBoolean(in, readHeader);
                    break;
                case 8:
                    str2 = SafeParcelReader.createString(in, readHeader);
                    break;
                case 9:
                    z = SafeParcelReader.readBoolean(in, readHeader);
                    break;
                case 10:
                    i = SafeParcelReader.readInt(in, readHeader);
                    break;
                default:
                    // Ids not listed here are skipped by their header length, so parcels carrying
                    // extra fields still load.
                    SafeParcelReader.skipUnknownField(in, readHeader);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
        // Arguments follow id order 2 to 10, which matches the parcel constructor's parameter
        // order.
        return new LoggerContext(str5, i3, i2, str4, str3, z2, str2, z, i);
    }
}
