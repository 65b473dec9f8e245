/*
 * A message with an optional int32 id as field 1 and a repeated int64 list as field 2, read from a
 * CodedInputStream, written back and compared by value. mergeFrom appends to the existing values
 * rather than replacing them and accepts both one-element-per-tag and packed encodings, handing
 * other tags to the superclass. writeTo emits only the unpacked form, and computeSerializedSize
 * counts one tag byte per element to match.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

public final class LongArrayMessage extends ExtendableMessage<LongArrayMessage> {
    public static volatile LongArrayMessage[] emptyArray;

    public Integer id = null;
    /**
     * Starts as the shared empty array; mergeFrom also treats null here as zero elements.
     */
    public long[] values = EmptyArrays.EMPTY_LONG_ARRAY;

    public LongArrayMessage() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 varint,
            // 16 is field 2 varint, 18 is field 2 length-delimited, and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // A false result from parseUnknownField also ends parsing.
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    id = input.readInt32();
                    break;
                }
                case 16: {
                    // The loop below reads arrayLength values with a tag read between each pair,
                    // so arrayLength must count this element plus the tag-16 elements that follow
                    // it directly.
                    int arrayLength = EmptyArrays.repeatedFieldArrayLength(input, 16);
                    int currentLength = this.values == null ? 0 : this.values.length;
                    long[] newValues = new long[currentLength + arrayLength];
                    if (currentLength != 0) {
                        System.arraycopy(this.values, 0, newValues, 0, currentLength);
                    }
                    long element;
                    while (true) {
                        element = input.readInt64();
                        // The last element is stored after the break, so no tag is read past it;
                        // example: with 2 stored and arrayLength 3, indices 2 and 3 are each
                        // followed by a tag read, and index 4 is stored after the break.
                        if (currentLength >= newValues.length - 1) {
                            break;
                        }
                        newValues[currentLength] = element;
                        input.readTag();
                        currentLength++;
                    }
                    newValues[currentLength] = element;
                    this.values = newValues;
                    break;
                }
                case 18: {
                    // readInt32 gives the packed byte length; pushLimit confines reads to it and
                    // returns the previous limit, which is restored at the end.
                    int limit = input.pushLimit(input.readInt32());
                    int arrayLength = 0;
                    int currentOffset = input.getPosition();
                    // A first pass counts the elements so the array can be sized exactly, then the
                    // stream is rewound and the values are read again.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(currentOffset, input.lastTag);
                    int currentLength = this.values == null ? 0 : this.values.length;
                    long[] newValues = new long[currentLength + arrayLength];
                    if (currentLength != 0) {
                        System.arraycopy(this.values, 0, newValues, 0, currentLength);
                    }
                    while (currentLength < newValues.length) {
                        newValues[currentLength] = input.readInt64();
                        currentLength++;
                    }
                    this.values = newValues;
                    // Restores the saved outer limit, then recomputes the buffer end from it.
                    input.currentLimit = limit;
                    input.recomputeBufferLimit();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (id != null) {
            output.writeInt32(1, id);
        }
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                // Each element gets its own tag, the unpacked form that computeSerializedSize
                // assumes.
                output.writeInt64(2, values[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != null) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputStream.computeRawVarint64Size(values[i]);
            }
            // Example: values {1, 300} take 1 + 2 varint bytes plus one tag byte each, adding 5.
            size = size + dataSize + (values.length * 1);
        }
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LongArrayMessage)) {
            return false;
        }
        final LongArrayMessage other = (LongArrayMessage) obj;
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        if (!ArrayUtil.longArraysEqual(values, other.values)) {
            return false;
        }
        // Unknown fields count only when non-empty, so null and empty sets are treated as equal.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            return unknownFields.equals(other.unknownFields);
        } else {
            return other.unknownFields == null || other.unknownFields.isEmpty();
        }
    }

    @Override
    public int hashCode() {
        // The class name is mixed in first; unknown fields add 0 when null or empty, matching
        // equals.
        int result = 527 + getClass().getName().hashCode();
        result = result * 31 + (id == null ? 0 : id.hashCode());
        result = result * 31 + ArrayUtil.longArrayHash(values);
        result = result * 31 + ((unknownFields == null || unknownFields.isEmpty()) ? 0 : unknownFields.hashCode());
        return result;
    }
}
