/*
 * Parcelable value made of a type code, an optional bitmap descriptor holder and an optional
 * reference width. The constructor checks these values, and writeToParcel writes them under
 * safe-parcel field ids 2, 3 and 4, with id 1 reserved. Equality and hashing both use all three
 * fields, so caps with the same type, holder and width compare equal and hash alike.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import text.codec.Strings;

@SafeParcelable.Class(
        creator = "CapCreator"
)
@SafeParcelable.Reserved({1})
public class Cap extends AbstractSafeParcelable {
    @SafeParcelable.Field(
            id = 2,
            getter = "getType"
    )
    public final int type;
    @SafeParcelable.Field(
            id = 3,
            type = "android.os.IBinder",
            getter = "getWrappedBitmapDescriptorImplBinder"
    )
    public final BitmapDescriptorHolder bitmapDescriptor;
    @SafeParcelable.Field(
            id = 4,
            getter = "getBitmapRefWidth"
    )
    public final Float bitmapRefWidth;
    public static final Parcelable.Creator<Cap> CREATOR = new CapCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header start and finish must bracket all field writes, and each id written must
        // match its @Field annotation.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.type);
        // The holder is sent as its creator's binder, or as null when absent. With writeNull
        // false, a null value writes nothing for id 3, and the same applies to a null width at id
        // 4.
        SafeParcelWriter.writeIBinder(dest, 3, this.bitmapDescriptor == null ? null : this.bitmapDescriptor.descriptor.asBinder(), false);
        SafeParcelWriter.writeFloatObject(dest, 4, this.bitmapRefWidth, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public Cap(int type, BitmapDescriptorHolder bitmapDescriptor, Float bitmapRefWidth) {
        boolean valid;
        // valid starts out as whether a non-null reference width is strictly positive; zero,
        // negative and null widths all give false.
        widthCheck:
        {
            if(bitmapRefWidth != null) {
                float width = bitmapRefWidth.floatValue();
                if((double)width > 0.0D) {
                    valid = true;
                    break widthCheck;
                }
            }

            valid = false;
        }
        // Type 3 needs a bitmap descriptor and a positive reference width
        if(type != 3) {
            // Any type other than 3 passes whatever the width result was. For type 3, a null
            // holder fails; otherwise the width result stands. Example: Cap(3, holder, 0f) fails
            // on the width, while Cap(0, null, null) passes.
            valid = true;
        } else if(bitmapDescriptor == null) {
            valid = false;
        }

        int token = Strings.StringDecoder.token();
        // The message is formatted from type, holder and width on every call, even when valid is
        // true; checkArgument throws IllegalArgumentException only when valid is false.
        Preconditions.checkArgument(valid,String.format(Strings.StringDecoder.unmask(50, 4,
				token * 5 % token != 0 ? Strings.StringDecoder.restore("",121) : ""),

				Integer.valueOf(type), bitmapDescriptor, bitmapRefWidth));

        this.type = type;
        this.bitmapDescriptor = bitmapDescriptor;
        this.bitmapRefWidth = bitmapRefWidth;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof Cap)) {
            return false;
        } else {
        	Cap other = (Cap)obj;
            // The type is compared first. The null-safe equal calls then require both the holder
            // and the width to match.
            return this.type != other.type?false:Objects.equal(this.bitmapDescriptor,other.bitmapDescriptor)&& Objects.equal(this.bitmapRefWidth,other.bitmapRefWidth);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(new Object[]{Integer.valueOf(this.type),this.bitmapDescriptor,this.bitmapRefWidth});
    }

    @Override
    public String toString() {
        int capType = this.type;
        // 23 is only the builder's starting capacity. The result is the codec prefix followed by
        // the type number.
        StringBuilder builder = new StringBuilder(23);
        int state = Strings.StringDecoder.state();
        return builder.append(Strings.StringDecoder.unscramble(state * 4 % state != 0 ?
                Strings.StringDecoder.decode(126, "") : "", 87, 2))
			.append(capType).append("").toString();
    }
}
