/*
 * Holds a list of sampling Entry messages and reads, writes and sizes it in the protobuf wire
 * format. mergeFrom appends every field-1 entry it meets, so merging twice adds to the list rather
 * than replacing it. writeTo emits each entry as field 1, and computeSerializedSize sums the same
 * entries; both end with the base class's share. Each Entry records in presenceBits which of its
 * four scalars were set, and only those are written and sized, so writeTo and
 * computeSerializedSize must test the same bits.
 */
package app.flags;

import app.collect.internal.CodedInputStream;
import app.collect.internal.CodedOutputStream;
import app.collect.internal.MessageBase;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The sampling rules of a log source, read from a flag: each entry keeps the devices whose hash falls under
 * threshold of modulus, for one event code or (without one) for all.
 */
public final class ConfigProto extends ProtoBase<ConfigProto> {
    public static final ConfigProto DEFAULT = new ConfigProto();

    public List<Entry> entries = new ArrayList<>();

    public ConfigProto() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final Builder<ConfigProto> newBuilder() {
        return new Builder<>(new ConfigProto());
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three, ORed with the wire type, so 10 is
            // field 1, length-delimited. A tag of 0 ends the loop and returns the message as read
            // so far.
            int wireTag = input.readTag();
            switch (wireTag) {
                case 0:
                    return this;
                case 10:
                    Entry entry = new Entry();
                    input.readMessage(entry);
                    entries.add(entry);
                    break;
                default:
                    // Any other tag goes to the base class; when it declines the field, reading
                    // stops and the message keeps what it has read.
                    if (!super.parseUnknownField(input, wireTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (Entry entry : entries) {
            output.writeMessage(1, entry);
        }
        // Unknown fields kept by the base class are written after the entries.
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        for (Entry entry : entries) {
            size += CodedOutputStream.computeMessageSize(1, entry);
        }
        return size;
    }

    /** One rule; presenceBits tells which fields are set (1 eventCode, 2 tag, 4 threshold, 8 modulus). */
    public static final class Entry extends ProtoBase<Entry> {
        public static final Entry DEFAULT = new Entry();

        /**
         * One bit is set per field as it is read or set, and a field whose bit is clear is left
         * out of writeTo and its size, even if it holds a non-default value. Example: reading
         * fields 1 and 3 gives 1 | 4 = 5, so only eventCode and threshold are written back.
         */
        public int presenceBits;
        public int eventCode;
        public String tag = "";
        public long threshold;
        public long modulus;

        public Entry() {
            unknownFields = null;
            cachedSize = -1;
        }

        /**
         * Because the bit is set along with the value, even an empty tag is written out.
         */
        public static void setTag(Entry entry, String tag) {
            entry.presenceBits |= 2;
            entry.tag = tag;
        }

        @Override
        public final Builder newBuilder() {
            return new Builder(new Entry());
        }

        @Override
        public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
            while (true) {
                int wireTag = input.readTag();
                switch (wireTag) {
                    case 0:
                        return this;
                    // Tags 8, 24 and 32 are fields 1, 3 and 4 as varints; 18 is field 2 as a
                    // length-delimited string.
                    case 8:
                        eventCode = input.readInt32();
                        presenceBits |= 1;
                        break;
                    case 18:
                        tag = input.readString();
                        presenceBits |= 2;
                        break;
                    case 24:
                        threshold = input.readInt64();
                        presenceBits |= 4;
                        break;
                    case 32:
                        modulus = input.readInt64();
                        presenceBits |= 8;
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
            // These field numbers match the tags read in mergeFrom, so reading and then writing
            // keeps every set field.
            if ((presenceBits & 1) != 0) {
                output.writeInt32(1, eventCode);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, tag);
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt64(3, threshold);
            }
            if ((presenceBits & 8) != 0) {
                output.writeInt64(4, modulus);
            }
            super.writeTo(output);
        }

        @Override
        public final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputStream.computeInt32Size(1, eventCode);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputStream.computeStringSize(2, tag);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputStream.computeInt64Size(3, threshold);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputStream.computeInt64Size(4, modulus);
            }
            return size;
        }

        public static final class Builder extends ProtoBase.Builder<Entry> {
            public Builder(Entry message) {
                super(message);
            }
        }
    }
}
