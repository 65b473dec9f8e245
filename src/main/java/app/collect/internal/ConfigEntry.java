/*
 * Reads and writes four optional fields: a string (field 1), two booleans (fields 2 and 3) and an
 * int32 (field 4), where null means absent and is skipped on write. mergeFrom loops over tags
 * until the input ends. writeTo emits fields in number order followed by the base class's data,
 * and computeSerializedSize must count exactly what writeTo writes.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** A named event setting of the remote configuration. */
public final class ConfigEntry extends ExtendableMessage<ConfigEntry> {
    public String name = null;
    public Boolean value = null;
    public Boolean defaultValue = null;
    public Integer integerValue = null;

    public ConfigEntry() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited, while 16, 24 and 32 are fields 2 to 4 as varints; 0 means the
            // input is exhausted.
            int wireTag = input.readTag();
            switch (wireTag) {
                case 0:
                    return this;
                case 10:
                    name = input.readString();
                    break;
                case 16:
                    // Any nonzero value turns into true, so a stored 5 reads back as true and is
                    // written again as 1.
                    value = input.readInt32() != 0;
                    break;
                case 24:
                    defaultValue = input.readInt32() != 0;
                    break;
                case 32:
                    integerValue = input.readInt32();
                    break;
                default:
                    // When the base class returns false for an unknown tag, parsing stops and the
                    // message read so far is returned.
                    if (!super.parseUnknownField(input, wireTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (name != null) {
            output.writeString(1, name);
        }
        if (value != null) {
            output.writeInt32(2, value ? 1 : 0);
        }
        if (defaultValue != null) {
            output.writeInt32(3, defaultValue ? 1 : 0);
        }
        if (integerValue != null) {
            output.writeInt32(4, integerValue);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base class's share; each branch must match a branch of writeTo, because
        // an enclosing message sizes this one by this total.
        int size = super.computeSerializedSize();
        if (name != null) {
            size += CodedOutputStream.computeStringSize(1, name);
        }
        if (value != null) {
            size += CodedOutputStream.computeInt32Size(2, value ? 1 : 0);
        }
        if (defaultValue != null) {
            size += CodedOutputStream.computeInt32Size(3, defaultValue ? 1 : 0);
        }
        if (integerValue != null) {
            size += CodedOutputStream.computeInt32Size(4, integerValue);
        }
        return size;
    }
}
