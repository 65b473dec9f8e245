package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** A user property as uploaded with a bundle: when it was set, its name and one value. */
public final class UserPropertyMessage extends ExtendableMessage<UserPropertyMessage> {
    public Long timestamp = null;
    public String name = null;
    public String stringValue = null;
    public Long longValue = null;
    public Float floatValue = null;
    public Double doubleValue = null;

    public UserPropertyMessage() {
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
                    timestamp = input.readInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 26:
                    stringValue = input.readString();
                    break;
                case 32:
                    longValue = input.readInt64();
                    break;
                case 45:
                    floatValue = Float.intBitsToFloat(input.readFixed32());
                    break;
                case 49:
                    doubleValue = Double.longBitsToDouble(input.readFixed64());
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
        if (timestamp != null) {
            output.writeInt64(1, timestamp);
        }
        if (name != null) {
            output.writeString(2, name);
        }
        if (stringValue != null) {
            output.writeString(3, stringValue);
        }
        if (longValue != null) {
            output.writeInt64(4, longValue);
        }
        if (floatValue != null) {
            output.writeFloat(5, floatValue);
        }
        if (doubleValue != null) {
            output.writeDouble(6, doubleValue);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != null) {
            size += CodedOutputStream.computeInt64Size(1, timestamp);
        }
        if (name != null) {
            size += CodedOutputStream.computeStringSize(2, name);
        }
        if (stringValue != null) {
            size += CodedOutputStream.computeStringSize(3, stringValue);
        }
        if (longValue != null) {
            size += CodedOutputStream.computeInt64Size(4, longValue);
        }
        if (floatValue != null) {
            size += CodedOutputStream.computeTagSize(5) + 4;
        }
        if (doubleValue != null) {
            size += CodedOutputStream.computeTagSize(6) + 8;
        }
        return size;
    }
}
