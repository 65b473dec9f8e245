/*
 * Pairs an int id with a long timestamp as a protobuf message, read by mergeFrom, written by
 * writeTo and sized by computeSerializedSize under the same null checks; equals and hashCode
 * compare only these two fields.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/**
 * A filter's timestamp under its id, kept in {@link PackedLongMessage#entries}.
 */
public final class TimestampPair extends ExtendableMessage<TimestampPair> {
    public static volatile TimestampPair[] emptyArray;

    public Integer id = null;
    public Long timestamp = null;

    public TimestampPair() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    id = input.readInt32();
                    break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0), read as a full 64-bit value.
                case 16:
                    timestamp = input.readInt64();
                    break;
                default:
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (id != null) {
            output.writeInt32(1, id);
        }
        if (timestamp != null) {
            output.writeInt64(2, timestamp);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An id of 3 with a timestamp of 1000 adds 2 + 3 = 5 bytes; 1000 needs two varint bytes
        // because it is at least 128.
        if (id != null) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (timestamp != null) {
            size += CodedOutputStream.computeInt64Size(2, timestamp);
        }
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TimestampPair)) {
            return false;
        }
        TimestampPair other = (TimestampPair) obj;
        // Unknown fields and extensions are not compared, so pairs that differ only there are
        // equal.
        return java.util.Objects.equals(id, other.id) && java.util.Objects.equals(timestamp, other.timestamp);
    }

    @Override
    public int hashCode() {
        // The class name in the hash is the same for every instance of this final class, so equal
        // pairs still hash alike.
        return java.util.Objects.hash(getClass().getName(), id, timestamp);
    }
}
