/*
 * Carries one logged event in protobuf wire form: repeated parameter messages as field 1, then a
 * name, two 64-bit times and a count as fields 2 to 5. mergeFrom loops over tags, appending
 * parameters in wire order and overwriting scalar fields. Merging into a filled object therefore
 * adds parameters but replaces the name, times and count. writeTo and computeSerializedSize visit
 * the same fields under the same null checks, which keeps the computed size equal to the bytes
 * written.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

import java.util.Arrays;

/** A logged event as stored and uploaded: its parameters, name, time and the time of the same event before. */
public final class EventMessage extends ExtendableMessage<EventMessage> {
    /**
     * Starts empty, not null, and parsing only appends to it; null entries placed by callers are
     * neither written nor counted.
     */
    public EventProperty[] properties = new EventProperty[0];
    public String name = null;
    public Long timestamp = null;
    public Long previousTimestamp = null;
    public Integer count = null;

    public EventMessage() {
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
                // Tag 10 is field 1, length-delimited; each parameter is parsed into a fresh
                // EventProperty and added at the end.
                case 10:
                    EventProperty item1 = new EventProperty();
                    input.readMessage(item1);
                    properties = Arrays.copyOf(properties, properties.length + 1);
                    properties[properties.length - 1] = item1;
                    break;
                case 18:
                    name = input.readString();
                    break;
                // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints; readInt64 keeps the full
                // 64-bit range for both times.
                case 24:
                    timestamp = input.readInt64();
                    break;
                case 32:
                    previousTimestamp = input.readInt64();
                    break;
                case 40:
                    count = input.readInt32();
                    break;
                // A tag that matches no listed field goes to the base class; a false result stops
                // parsing and returns what was read so far.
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
        if (properties != null) {
            for (EventProperty item : properties) {
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        if (name != null) {
            output.writeString(2, name);
        }
        if (timestamp != null) {
            output.writeInt64(3, timestamp);
        }
        if (previousTimestamp != null) {
            output.writeInt64(4, previousTimestamp);
        }
        if (count != null) {
            output.writeInt32(5, count);
        }
        // Fields kept by the base class are written last, after field 5.
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (properties != null) {
            for (EventProperty item : properties) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(1, item);
                }
            }
        }
        if (name != null) {
            size += CodedOutputStream.computeStringSize(2, name);
        }
        if (timestamp != null) {
            size += CodedOutputStream.computeInt64Size(3, timestamp);
        }
        if (previousTimestamp != null) {
            size += CodedOutputStream.computeInt64Size(4, previousTimestamp);
        }
        if (count != null) {
            size += CodedOutputStream.computeInt32Size(5, count);
        }
        return size;
    }
}
