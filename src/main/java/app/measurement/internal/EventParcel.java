/*
 * Immutable event value made of a name, parameters, an origin and a creation timestamp, which is
 * sent across processes as a SafeParcelable. writeToParcel writes these fields under ids 2 to 5
 * inside an object header, and EventParcelCreator reads them back by the same ids. Id 1 is
 * reserved and is never written. The copy constructor keeps an event's name, parameters and origin
 * but gives it a new timestamp.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import util.text.Strings.StringDecoder;

@SafeParcelable.Class(creator = "EventParcelCreator")
@SafeParcelable.Reserved({1})
public final class EventParcel extends AbstractSafeParcelable {
    // Android uses this creator to rebuild instances, so its field ids must match the ones that
    // writeToParcel uses.
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    @SafeParcelable.Field(id = 3)
    public final EventParams params;
    @SafeParcelable.Field(id = 5)
    public final long creationTimestamp;
    @SafeParcelable.Field(id = 2)
    public final String name;
    @SafeParcelable.Field(id = 4)
    public final String origin;

    // Only references are copied, so the params object is shared with the source event. The source
    // event must not be null.
    public EventParcel(EventParcel other, long timestamp) {
        Preconditions.checkNotNull(other);
        this.name = other.name;
        this.params = other.params;
        this.origin = other.origin;
        this.creationTimestamp = timestamp;
    }

    @SafeParcelable.Constructor
    public EventParcel(@SafeParcelable.Param(id = 2) String name, @SafeParcelable.Param(id = 3) EventParams eventParams, @SafeParcelable.Param(id = 4) String origin, @SafeParcelable.Param(id = 5) long timestamp) {
        this.name = name;
        this.params = eventParams;
        this.origin = origin;
        this.creationTimestamp = timestamp;
    }

    @Override
    public final String toString() {
        String originValue = this.origin;
        String nameValue = this.name;
        String paramsValue = String.valueOf(this.params);
        // The capacity is only a pre-size estimate: the lengths of the three values plus a fixed
        // 21 for the separator text. A null origin or name is counted and appended as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(originValue).length() + 21 + String.valueOf(nameValue).length() + paramsValue.length());
        int seed = StringDecoder.textSeed();
        sb.append(StringDecoder.decodeText(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 50, 69) : "", 5, 17)).append(originValue);
        int seed2 = StringDecoder.textSeed();
        sb.append(StringDecoder.decodeText(seed2 * 3 % seed2 != 0 ? StringDecoder.decodeChars(96, 65, "") : "", 1, 48)).append(nameValue);
        int seed3 = StringDecoder.textSeed();
        sb.append(StringDecoder.decodeText(seed3 * 2 % seed3 != 0 ? StringDecoder.decodeRaw("", 27, 120) : "", 6, 80)).append(paramsValue);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header's start offset is kept so that finishObjectHeader can write the total length,
        // which readers use to stop at this object's end.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.params, flags, false);
        SafeParcelWriter.writeString(dest, 4, this.origin, false);
        SafeParcelWriter.writeLong(dest, 5, this.creationTimestamp);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
