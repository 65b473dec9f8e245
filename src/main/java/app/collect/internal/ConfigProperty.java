/*
 * Holds two optional strings, field 1 under tag 10 and field 2 under tag 18, read by mergeFrom and
 * written back in field order by writeTo. A null field is neither written nor counted by
 * computeSerializedSize.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** A named setting of the remote configuration. */
public final class ConfigProperty extends ExtendableMessage<ConfigProperty> {
    public String name = null;
    public String value = null;

    public ConfigProperty() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins; unknown
            // tags go to the base class.
            int wireTag = input.readTag();
            switch (wireTag) {
                case 0:
                    return this;
                case 10:
                    name = input.readString();
                    break;
                case 18:
                    value = input.readString();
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
        if (value != null) {
            output.writeString(2, value);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // The base class's share is counted first, matching the base data that writeTo appends
        // after both strings.
        int size = super.computeSerializedSize();
        if (name != null) {
            size += CodedOutputStream.computeStringSize(1, name);
        }
        if (value != null) {
            size += CodedOutputStream.computeStringSize(2, value);
        }
        return size;
    }
}
