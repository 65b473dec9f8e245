/*
 * Holds one event parameter as a protobuf message: a name plus value fields for text, 64-bit
 * integer, float and double. The value fields are separate nullable slots, and nothing here limits
 * them to one, so every non-null slot is read, written and counted. mergeFrom rebuilds the two
 * floating-point fields from their raw fixed-width bits. computeSerializedSize adds their fixed
 * byte lengths directly instead of asking the stream.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** A parameter of a logged event: its name and one value (text, whole number or decimal). */
public final class EventProperty extends ExtendableMessage<EventProperty> {
    /**
     * Null means absent for each field; a parsed message can carry several value slots at once.
     */
    public String name = null;
    public String stringValue = null;
    public Long intValue = null;
    public Float floatValue = null;
    public Double doubleValue = null;

    public EventProperty() {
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
                case 10:
                    name = input.readString();
                    break;
                case 18:
                    stringValue = input.readString();
                    break;
                case 24:
                    intValue = input.readInt64();
                    break;
                // Tag 37 is field 4 with wire type 5 (fixed32), and tag 41 is field 5 with wire
                // type 1 (fixed64). The raw bits are turned back into float and double unchanged,
                // so infinities and negative zero come through as written.
                case 37:
                    floatValue = Float.intBitsToFloat(input.readFixed32());
                    break;
                case 41:
                    doubleValue = Double.longBitsToDouble(input.readFixed64());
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
        if (name != null) {
            output.writeString(1, name);
        }
        if (stringValue != null) {
            output.writeString(2, stringValue);
        }
        if (intValue != null) {
            output.writeInt64(3, intValue);
        }
        if (floatValue != null) {
            output.writeFloat(4, floatValue);
        }
        if (doubleValue != null) {
            output.writeDouble(5, doubleValue);
        }
        // Fields kept by the base class follow the five known ones.
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (name != null) {
            size += CodedOutputStream.computeStringSize(1, name);
        }
        if (stringValue != null) {
            size += CodedOutputStream.computeStringSize(2, stringValue);
        }
        if (intValue != null) {
            size += CodedOutputStream.computeInt64Size(3, intValue);
        }
        if (floatValue != null) {
            // A float always takes its tag plus exactly 4 bytes, which for field 4 is one tag
            // byte, 5 bytes in all; the double below takes 1 + 8 = 9.
            size += CodedOutputStream.computeTagSize(4) + 4;
        }
        if (doubleValue != null) {
            size += CodedOutputStream.computeTagSize(5) + 8;
        }
        return size;
    }
}
