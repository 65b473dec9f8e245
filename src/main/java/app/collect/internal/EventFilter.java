/*
 * Encodes an audience filter on events as a protobuf message with six fields: an id, an event
 * name, repeated clauses, a nested count condition and two flags. mergeFrom reads tags until it
 * sees tag 0 or the base class declines a tag, overwriting scalars and appending clauses. writeTo
 * emits each present field in field-number order and then the base class's extra fields.
 * computeSerializedSize must count exactly what writeTo writes.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

import java.util.Arrays;

/** An audience filter on events: the event name, parameter conditions and a count condition. */
public final class EventFilter extends ExtendableMessage<EventFilter> {
    /**
     * Boxed fields use null for "absent"; only the non-null ones are written or counted.
     */
    public Integer id = null;
    public String eventName = null;
    public FilterClause[] clauses = new FilterClause[0];
    public NumericFilter countFilter = null;
    public Boolean trackLatestTimestamp = null;
    public Boolean trackAllTimestamps = null;

    public EventFilter() {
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
                // Each case is the field number shifted left three bits plus the wire type: 8 is
                // field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited, 34 is field
                // 4, and 40 and 48 are fields 5 and 6 as varints.
                case 8:
                    id = input.readInt32();
                    break;
                case 18:
                    eventName = input.readString();
                    break;
                case 26:
                    FilterClause item3 = new FilterClause();
                    input.readMessage(item3);
                    clauses = Arrays.copyOf(clauses, clauses.length + 1);
                    clauses[clauses.length - 1] = item3;
                    break;
                case 34:
                    // Reusing an existing countFilter means a repeated field 4, or a merge into an
                    // already filled object, merges into it rather than replacing it.
                    if (countFilter == null) {
                        countFilter = new NumericFilter();
                    }
                    input.readMessage(countFilter);
                    break;
                case 40:
                    // Any nonzero varint reads as true, so 5 and 1 both give true; writeTo turns
                    // it back into 1 or 0.
                    trackLatestTimestamp = input.readInt32() != 0;
                    break;
                case 48:
                    trackAllTimestamps = input.readInt32() != 0;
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
        if (id != null) {
            output.writeInt32(1, id);
        }
        if (eventName != null) {
            output.writeString(2, eventName);
        }
        if (clauses != null) {
            for (FilterClause item : clauses) {
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        if (countFilter != null) {
            output.writeMessage(4, countFilter);
        }
        if (trackLatestTimestamp != null) {
            output.writeInt32(5, trackLatestTimestamp ? 1 : 0);
        }
        if (trackAllTimestamps != null) {
            output.writeInt32(6, trackAllTimestamps ? 1 : 0);
        }
        // Fields kept by the base class are written after the known ones.
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != null) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (eventName != null) {
            size += CodedOutputStream.computeStringSize(2, eventName);
        }
        if (clauses != null) {
            for (FilterClause item : clauses) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(3, item);
                }
            }
        }
        if (countFilter != null) {
            size += CodedOutputStream.computeMessageSize(4, countFilter);
        }
        // Each flag costs one tag byte plus one varint byte, whichever value it holds.
        if (trackLatestTimestamp != null) {
            size += CodedOutputStream.computeInt32Size(5, trackLatestTimestamp ? 1 : 0);
        }
        if (trackAllTimestamps != null) {
            size += CodedOutputStream.computeInt32Size(6, trackAllTimestamps ? 1 : 0);
        }
        return size;
    }
}
