package app.collect.internal;

public final class PackedLongMessage extends
        ExtendableMessage<PackedLongMessage> {

    public long[] ids = values = EmptyArrays.EMPTY_LONGS;
    public TimestampPair[] entries;
    public LongArrayMessage[] records;
    public long values[];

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
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public MessageBase mergeFromStream(final CodedInputStream input) {
        while (true) {
            final int tag = input.readTag();
            int n;
            int n2;
            int limit;
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                case 8: {
                    n = EmptyArrays.countRepeated(input, 8);
                    long[] ids = this.ids;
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
                    while (true) {
                        id = input.readVarint64();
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
                case 10: {
                    // Packed form: count the values, rewind, then read them.
                    limit = input.pushLimit(input.readVarint32());
                    final int start = input.getPosition();
                    int count = 0;
                    while (input.bytesUntilLimit() > 0) {
                        input.readVarint64();
                        ++count;
                    }
                    input.rewindTo(start, input.lastTag);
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
                        ids3[n2] = input.readVarint64();
                        ++n2;
                    }
                    this.ids = ids3;
                    break;
                }
                case 16: {
                    n = EmptyArrays.countRepeated(input, 16);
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
                        v = input.readVarint64();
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
                case 18: {
                    limit = input.pushLimit(input.readVarint32());
                    final int start = input.getPosition();
                    int count = 0;
                    while (input.bytesUntilLimit() > 0) {
                        input.readVarint64();
                        ++count;
                    }
                    input.rewindTo(start, input.lastTag);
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
                        values[n2] = input.readVarint64();
                        ++n2;
                    }
                    this.values = values;
                    break;
                }
                case 26: {
                    n = EmptyArrays.countRepeated(input, 26);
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
                case 34: {
                    n = EmptyArrays.countRepeated(input, 34);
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
            input.refreshLimit();
        }
    }

    @Override
    public void writeFields(CodedOutputStream output) {
        long[] ids = this.ids;
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                long value = this.ids[i];
                output.writeVarint32(8);
                output.writeVarint64(value);
            }
        }
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                long value = values[i];
                output.writeVarint32(0x10);
                output.writeVarint64(value);
            }
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                TimestampPair element = entries[i];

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
        super.writeFields(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ids != null && ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < ids.length; i++) {
                dataSize += CodedOutputStream.varint64Size(ids[i]);
            }
            size += dataSize;
            size += 1 * ids.length;
        }
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputStream.varint64Size(values[i]);
            }
            size += dataSize;
            size += 1 * values.length;
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                TimestampPair element = entries[i];
                if (element != null) {
                    size += CodedOutputStream.messageSize(3, element);
                }
            }
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                LongArrayMessage element = records[i];
                if (element != null) {
                    size += CodedOutputStream.messageSize(4, element);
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
        if (!ArrayUtil.equalsLongs(ids, other.ids)) {
            return false;
        }
        if (!ArrayUtil.equalsLongs(values, other.values)) {
            return false;
        }
        if (!ArrayUtil.equalsArrays(entries, other.entries)) {
            return false;
        }
        if (!ArrayUtil.equalsArrays(records, other.records)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();

        result = 31 * result + ArrayUtil.hashLongs(ids);
        result = 31 * result + ArrayUtil.hashLongs(values);
        result = 31 * result + ArrayUtil.hashArrays(entries);
        result = 31 * result + ArrayUtil.hashArrays(records);
        result = 31 * result + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        return result;
    }
}
