/*
 * Holds a numeric comparison as a protobuf message: a comparison-type int, a negation flag and up
 * to three comparands kept as text. mergeFrom fills the fields from tags until the input ends or
 * the superclass declines an unknown tag. writeTo and computeSerializedSize cover the same set
 * fields in field order, so a field added to one must be added to the other.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** A comparison of a number with one value or a range. */
public final class NumericFilter extends ExtendableMessage<NumericFilter> {
    /**
     * All five fields start null and stay out of the output until set.
     */
    public Integer comparisonType = null;
    public Boolean complement = null;
    public String comparand = null;
    public String minComparand = null;
    public String maxComparand = null;

    public NumericFilter() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            int wireTag = input.readTag();
            switch (wireTag) {
                case 0:
                    return this;
                case 8:
                    comparisonType = input.readInt32();
                    break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0); any nonzero number reads as true.
                case 16:
                    complement = input.readInt32() != 0;
                    break;
                // Tags 26, 34 and 42 are fields 3, 4 and 5, length-delimited; each later
                // occurrence replaces the string read before.
                case 26:
                    comparand = input.readString();
                    break;
                case 34:
                    minComparand = input.readString();
                    break;
                case 42:
                    maxComparand = input.readString();
                    break;
                default:
                    if (!super.parseUnknownField(input, wireTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (comparisonType != null) {
            output.writeInt32(1, comparisonType);
        }
        if (complement != null) {
            output.writeInt32(2, complement ? 1 : 0);
        }
        if (comparand != null) {
            output.writeString(3, comparand);
        }
        if (minComparand != null) {
            output.writeString(4, minComparand);
        }
        if (maxComparand != null) {
            output.writeString(5, maxComparand);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A comparisonType of 1 adds 2 bytes, one for the tag and one for the value; a negative
        // value adds 11.
        if (comparisonType != null) {
            size += CodedOutputStream.computeInt32Size(1, comparisonType);
        }
        if (complement != null) {
            size += CodedOutputStream.computeInt32Size(2, complement ? 1 : 0);
        }
        if (comparand != null) {
            size += CodedOutputStream.computeStringSize(3, comparand);
        }
        if (minComparand != null) {
            size += CodedOutputStream.computeStringSize(4, minComparand);
        }
        if (maxComparand != null) {
            size += CodedOutputStream.computeStringSize(5, maxComparand);
        }
        return size;
    }
}
