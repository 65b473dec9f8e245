/*
 * Parcelable pattern element made of a type code and an optional length. It is checked at
 * construction, compared and hashed on both fields, and written under safe-parcel ids 2 and 3,
 * with id 1 reserved.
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
    creator = "PatternItemCreator"
)
@SafeParcelable.Reserved({1})
public class PatternItem extends AbstractSafeParcelable {
    @SafeParcelable.Field(
        id = 2,
        getter = "getType"
    )
    public final int type;
    @SafeParcelable.Field(
        id = 3,
        getter = "getLength"
    )
    public final Float length;

    public static final Parcelable.Creator<PatternItem> CREATOR = new PatternItemCreator();

    @SafeParcelable.Constructor
    public PatternItem(@SafeParcelable.Param(id = 2) int patternType, @SafeParcelable.Param(id = 3) Float value) {
        // Type 1 is accepted with any length, even null; every other type needs a non-null length
        // of zero or more. Example: (0, 5f) and (1, null) pass, while (0, -1f) and (2, null) fail.
        boolean valid = false;
        if(patternType == 1) {
            valid = true;
        } else if(value != null) {
            float lengthValue = value.floatValue();
            if((double)lengthValue >= 0.0D) {
                valid = true;
            }
        }

        // String.valueOf turns a null length into the text null, so the message can always be
        // built; 45 is only a capacity hint.
        String valueText = String.valueOf(value);
        StringBuilder builder = new StringBuilder(valueText.length() + 45);
        int guard = Strings.StringDecoder.guard();
        StringBuilder firstAppend = builder.append(Strings.StringDecoder.unrotate(guard * 4 % guard == 0 ? ""
                : Strings.StringDecoder.unmask(19, 62, ""), 3, 73)).append(patternType);
        int secondGuard = Strings.StringDecoder.guard();
		// The message is built on every call from codec text, the type and the length text; only
		// an invalid pair throws IllegalArgumentException.
		Preconditions.checkArgument(valid, firstAppend.append(Strings.StringDecoder.unrotate(secondGuard * 5 % secondGuard == 0 ? ""
				: Strings.StringDecoder.unmix("", 116, 125), 3, 83)).append(valueText).toString());

        this.type = patternType;
        this.length = value;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof PatternItem)) {
            return false;
        } else {
        	PatternItem other = (PatternItem)obj;
            // Objects.equal is null-safe, so two items with the same type and null lengths are
            // equal. This matches hashCode, which uses the same two fields.
            return this.type != other.type?false:Objects.equal(this.length,other.length);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(new Object[]{Integer.valueOf(this.type), this.length});
    }

    @Override
    public String toString() {
        int patternType = this.type;
        String lengthText = String.valueOf(this.length);
        // The result is codec text, the type, more codec text, then the length or null; 39 only
        // sizes the builder.
        StringBuilder builder = new StringBuilder(39 + lengthText.length());
        int nonce = Strings.StringDecoder.nonce();
		StringBuilder firstAppend = builder.append(Strings.StringDecoder.unshift(nonce * 5 % nonce != 0 ?
				Strings.StringDecoder.unrotate("", 90, 30) : "", 4));
		StringBuilder typeAppend = firstAppend.append(patternType);
        int secondNonce = Strings.StringDecoder.nonce();
        StringBuilder secondAppend = typeAppend.append(Strings.StringDecoder.unshift(secondNonce * 2 % secondNonce == 0 ? ""
				: Strings.StringDecoder.unrotate("", 46, 107), 3));
        StringBuilder thirdAppend = secondAppend.append(lengthText);
        return thirdAppend.append("").toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.type);
        // With writeNull false, a null length writes nothing for id 3.
        SafeParcelWriter.writeFloatObject(dest, 3, this.length, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
