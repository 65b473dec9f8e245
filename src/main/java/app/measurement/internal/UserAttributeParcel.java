/*
 * Carries one user attribute across a Parcel: a name, a timestamp, an origin, and a value held in
 * a long, double or string slot. The annotated constructor receives fields read from a parcel and,
 * when type is 1, converts a float from field id 5 into the double slot. The Object-based
 * constructor sets type 2 and fills exactly one slot. getValue returns the first non-null slot in
 * long, double, string order. writeToParcel writes null for id 5, so a float is never sent out
 * again.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import util.text.Strings.StringDecoder;

@SafeParcelable.Class(creator = "UserAttributeParcelCreator")
public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR;
    @SafeParcelable.Field(id = 1)
    public final int type;
    @SafeParcelable.Field(id = 2)
    public final String name;
    @SafeParcelable.Field(id = 3)
    public final long timestamp;
    @SafeParcelable.Field(id = 4)
    public final Long longValue;
    /**
     * Field ids are not in declaration order, and id 5 has no field: the float exists only as a
     * constructor parameter.
     */
    @SafeParcelable.Field(id = 8)
    public final Double doubleValue;
    @SafeParcelable.Field(id = 6)
    public final String stringValue;
    @SafeParcelable.Field(id = 7)
    public final String origin;

    static {
        CREATOR = new UserAttributeCreator();
    }

    @SafeParcelable.Constructor
    public UserAttributeParcel(@SafeParcelable.Param(id = 1) int type, @SafeParcelable.Param(id = 2) String name, @SafeParcelable.Param(id = 3) long timestamp, @SafeParcelable.Param(id = 4) Long longValue, @SafeParcelable.Param(id = 5) Float floatValue, @SafeParcelable.Param(id = 6) String stringValue, @SafeParcelable.Param(id = 7) String origin, @SafeParcelable.Param(id = 8) Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // With type 1, a float of 2.5f becomes a double of 2.5 and any passed double is ignored,
        // and a null float gives null. With any other type the float is dropped and the double is
        // kept as given.
        if (type != 1) {
            this.doubleValue = doubleValue;
        } else {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttributeParcel(EventRecord m) {
        this(m.name, m.timestamp, m.value, m.origin);
    }

    /**
     * Preconditions.checkNotEmpty rejects a null or empty name with an exception before any field
     * is set.
     */
    public UserAttributeParcel(String name, long timestamp, Object value, String origin) {
        Preconditions.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // Only Long, String and Double are accepted. An Integer such as 5, or a Float, reaches the
        // final branch and throws IllegalArgumentException.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            int guard = StringDecoder.shiftGuard();
            throw new IllegalArgumentException(StringDecoder.decodeShifted(guard * 2 % guard != 0 ? StringDecoder.decodeStepped(122, 100, "")
              : "",
              2));
        }
    }

    /**
     * Only the parcel constructor can fill more than one slot; when several are non-null, the long
     * wins, then the double.
     */
    public final Object getValue() {
        if (this.longValue != null) {
            return this.longValue;
        }
        if (this.doubleValue != null) {
            return this.doubleValue;
        }
        if (this.stringValue != null) {
            return this.stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header reserves a size that finishObjectHeader fills in later, so a reader can skip
        // fields it does not know.
        int beginObjectHeader= SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel,
          1,
          this.type);
        SafeParcelWriter.writeString(parcel,
          2,
          this.name,
          false);
        SafeParcelWriter.writeLong(parcel,
          3,
          this.timestamp);
        // Passing false for writeNull means a null value is omitted entirely rather than written
        // as a null marker.
        SafeParcelWriter.writeLongObject(parcel,
          4,
          this.longValue,
          false);
        // With a null value and writeNull false, nothing is written for id 5.
        SafeParcelWriter.writeFloatObject(parcel,
          5,
          null,
          false);
        SafeParcelWriter.writeString(parcel,
          6,
          this.stringValue,
          false);
        SafeParcelWriter.writeString(parcel,
          7,
          this.origin,
          false);
        SafeParcelWriter.writeDoubleObject(parcel,
          8,
          this.doubleValue,
          false);
        // Must follow every field write, because it patches the total size into the header started
        // above.
        SafeParcelWriter.finishObjectHeader(parcel,
          beginObjectHeader);
    }
}
