/*
 * Message with four repeated fields: int64 field 1 (ids), int64 field 2 (values), TimestampPair
 * messages in field 3 (entries) and LongArrayMessage messages in field 4 (records). mergeFrom
 * appends parsed elements to the existing arrays and accepts fields 1 and 2 both with one tag per
 * value and in packed form. writeTo emits fields 1 and 2 only with one tag per value, and
 * computeSerializedSize counts the same bytes. Unrecognized tags go to the superclass, and equals
 * and hashCode treat a null and an empty unknown-field set alike.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

public final class PackedLongMessage extends
        ExtendableMessage<PackedLongMessage> {

    /**
     * ids and values start out as the same shared empty array; mergeFrom replaces each with a new
     * array rather than writing into it.
     */
    public long[] ids = values = EmptyArrays.EMPTY_LONG_ARRAY;
    public TimestampPair[] entries;
    public LongArrayMessage[] records;
    public long values[];

    /**
     * Creates the shared empty element arrays on first use with double-checked locking on
     * ArrayUtil.LOCK, so every instance starts with the same zero-length entries and records
     * arrays.
     */
    public PackedLongMessage() {
        if (TimestampPair.emptyArray == null) {
            synchronized (ArrayUtil.LOCK) {
                if (TimestampPair.emptyArray == null) {
                    TimestampPair.emptyArray = new TimestampPair[0];
                }
            }
        }
        entries = TimestampPair.emptyArray;
        if (LongArrayMessage.emptyArray == null) {
            synchronized (ArrayUtil.LOCK) {
                if (LongArrayMessage.emptyArray == null) {
                    LongArrayMessage.emptyArray = new LongArrayMessage[0];
                }
            }
        }
        records = LongArrayMessage.emptyArray;
        // A new message has no unknown fields, and cachedSize -1 marks the serialized size as not
        // yet computed.
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public MessageBase mergeFrom(final CodedInputStream input) throws IOException {
        while (true) {
            // Tag 0 means end of input; other tags are (field number << 3) | wire type.
            final int tag = input.readTag();
            int n;
            int n2;
            int limit;
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unrecognized tags are handed to the superclass; a false return ends parsing.
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                // Tag 8 is field 1 as a single varint.
                case 8: {
                    n = EmptyArrays.repeatedFieldArrayLength(input, 8);
                    long[] ids = this.ids;
                    // A null array counts as length 0, so nothing is copied.
                    if (ids == null) {
                        n2 = 0;
                    }
                    else {
                        n2 = ids.length;
                    }
                    final long[] ids2 = new long[n + n2];
                    if (n2 != 0) {
                        System.arraycopy(this.ids, 0, ids2, 0, n2);
                    }
                    long id;
                    // Reads n values and consumes the repeated tag between them but not after the
                    // last one. For example, with 2 existing ids and n = 3, the new array has 5
                    // slots: the copy fills slots 0-1, the reads fill 2, 3 and 4, and readTag is
                    // called twice in between.
                    while (true) {
                        id = input.readInt64();
                        if (n2 >= ids2.length - 1) {
                            break;
                        }
                        ids2[n2] = id;
                        input.readTag();
                        ++n2;
                    }
                    ids2[n2] = id;
                    this.ids = ids2;
                    continue;
                }
                // Tag 10 is field 1 in packed form: a length prefix followed by varints.
                case 10: {
                    // Packed form: count the values, rewind, then read them.
                    limit = input.pushLimit(input.readInt32());
                    // The saved start position lets rewindToPosition return here after counting,
                    // so the second pass reads the same varints into an array of the right size.
                    final int start = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        ++count;
                    }
                    input.rewindToPosition(start, input.lastTag);
                    long[] ids = this.ids;
                    if (ids == null) {
                        n2 = 0;
                    }
                    else {
                        n2 = ids.length;
                    }
                    final long[] ids3 = new long[count + n2];
                    if (n2 != 0) {
                        System.arraycopy(this.ids, 0, ids3, 0, n2);
                    }
                    while (n2 < ids3.length) {
                        ids3[n2] = input.readInt64();
                        ++n2;
                    }
                    this.ids = ids3;
                    // Unlike continue, break reaches the limit restore after the switch; only the
                    // packed cases use it, since only they set limit.
                    break;
                }
                // Tag 16 is field 2 as a single varint, read into values the same way tag 8 is
                // read into ids.
                case 16: {
                    n = EmptyArrays.repeatedFieldArrayLength(input, 16);
                    long[] current = this.values;
                    if (current == null) {
                        n2 = 0;
                    }
                    else {
                        n2 = current.length;
                    }
                    final long[] values = new long[n + n2];
                    if (n2 != 0) {
                        System.arraycopy(this.values, 0, values, 0, n2);
                    }
                    long v;
                    while (true) {
                        v = input.readInt64();
                        if (n2 >= values.length - 1) {
                            break;
                        }
                        values[n2] = v;
                        input.readTag();
                        ++n2;
                    }
                    values[n2] = v;
                    this.values = values;
                    continue;
                }
                // Tag 18 is field 2 in packed form, handled like tag 10.
                case 18: {
                    limit = input.pushLimit(input.readInt32());
                    final int start = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        ++count;
                    }
                    input.rewindToPosition(start, input.lastTag);
                    long[] current = this.values;
                    if (current == null) {
                        n2 = 0;
                    }
                    else {
                        n2 = current.length;
                    }
                    final long[] values = new long[count + n2];
                    if (n2 != 0) {
                        System.arraycopy(this.values, 0, values, 0, n2);
                    }
                    while (n2 < values.length) {
                        values[n2] = input.readInt64();
                        ++n2;
                    }
                    this.values = values;
                    break;
                }
                // Tag 26 is field 3. Each element is a length-delimited TimestampPair read into a
                // fresh instance, n elements in all, with the repeated tag consumed between them.
                case 26: {
                    n = EmptyArrays.repeatedFieldArrayLength(input, 26);
                    TimestampPair[] array = this.entries;
                    if (array == null) {
                        n2 = 0;
                    }
                    else {
                        n2 = array.length;
                    }
                    final TimestampPair[] entries = new TimestampPair[n + n2];
                    if (n2 != 0) {
                        System.arraycopy(this.entries, 0, entries, 0, n2);
                    }
                    while (n2 < entries.length - 1) {
                        entries[n2] = new TimestampPair();
                        input.readMessage(entries[n2]);
                        input.readTag();
                        ++n2;
                    }
                    entries[n2] = new TimestampPair();
                    input.readMessage(entries[n2]);
                    this.entries = entries;
                    continue;
                }
                // Tag 34 is field 4, read like tag 26 but into new LongArrayMessage records.
                case 34: {
                    n = EmptyArrays.repeatedFieldArrayLength(input, 34);
                    LongArrayMessage[] array = this.records;
                    if (array == null) {
                        n2 = 0;
                    }
                    else {
                        n2 = array.length;
                    }
                    final LongArrayMessage[] records = new LongArrayMessage[n + n2];
                    if (n2 != 0) {
                        System.arraycopy(this.records, 0, records, 0, n2);
                    }
                    while (n2 < records.length - 1) {
                        records[n2] = new LongArrayMessage();
                        input.readMessage(records[n2]);
                        input.readTag();
                        ++n2;
                    }
                    records[n2] = new LongArrayMessage();
                    input.readMessage(records[n2]);
                    this.records = records;
                    continue;
                }
            }
            // Restore the limit saved before reading a packed field.
            input.currentLimit = limit;
            input.recomputeBufferLimit();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields 1 and 2 are written with one tag per value (8 and 0x10), not packed; null or
        // empty arrays write nothing.
        long[] ids = this.ids;
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                long value = this.ids[i];
                output.writeRawVarint32(8);
                output.writeRawVarint64(value);
            }
        }
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                long value = values[i];
                output.writeRawVarint32(0x10);
                output.writeRawVarint64(value);
            }
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                TimestampPair element = entries[i];

                // Null elements are skipped here and in computeSerializedSize, so the written
                // bytes and the computed size stay equal.
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                LongArrayMessage element = records[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        // The superclass writes its part after the declared fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ids != null && ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < ids.length; i++) {
                dataSize += CodedOutputStream.computeRawVarint64Size(ids[i]);
            }
            size += dataSize;
            // Each value costs one tag byte because tags 8 and 16 fit in a single varint byte; for
            // example, ids {1, 300} take 1 + 2 data bytes plus 2 tag bytes, 5 bytes in all.
            size += 1 * ids.length;
        }
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputStream.computeRawVarint64Size(values[i]);
            }
            size += dataSize;
            size += 1 * values.length;
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                TimestampPair element = entries[i];
                if (element != null) {
                    // computeMessageSize covers the field-3 tag, the length prefix and the
                    // element's own size.
                    size += CodedOutputStream.computeMessageSize(3, element);
                }
            }
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                LongArrayMessage element = records[i];
                if (element != null) {
                    size += CodedOutputStream.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackedLongMessage)) {
            return false;
        }
        PackedLongMessage other = (PackedLongMessage) o;
        if (!ArrayUtil.longArraysEqual(ids, other.ids)) {
            return false;
        }
        if (!ArrayUtil.longArraysEqual(values, other.values)) {
            return false;
        }
        if (!ArrayUtil.equalsArrays(entries, other.entries)) {
            return false;
        }
        if (!ArrayUtil.equalsArrays(records, other.records)) {
            return false;
        }
        // A null and an empty unknown-field set count as equal; otherwise the sets are compared
        // directly.
        if (unknownFields == null || unknownFields.isEmpty()) {
            return other.unknownFields == null || other.unknownFields.isEmpty();
        }
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Includes the class name hash, so messages of different classes with the same contents
        // tend to hash differently.
        result = 31 * result + getClass().getName().hashCode();

        result = 31 * result + ArrayUtil.longArrayHash(ids);
        result = 31 * result + ArrayUtil.longArrayHash(values);
        result = 31 * result + ArrayUtil.hashArrays(entries);
        result = 31 * result + ArrayUtil.hashArrays(records);
        // Null or empty unknown fields contribute 0, matching equals, which treats the two cases
        // the same.
        result = 31 * result + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
        return result;
    }
}
