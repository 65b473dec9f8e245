/*
 * Reads and writes an audience result as a protobuf message with an int id, two nested state
 * messages and a flag. Nested state messages are created on first sight and merged into on later
 * ones, while scalars keep the last value read. writeTo and computeSerializedSize walk the fields
 * in the same order with the same null checks, then hand on to the superclass.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** An audience's result for a bundle: its id, whether it is new, and the state now and before. */
public final class FilterResult extends ExtendableMessage<FilterResult> {
    public Integer id = null;
    public PackedLongMessage state = null;
    public PackedLongMessage previousState = null;
    public Boolean isNew = null;

    public FilterResult() {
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
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    id = input.readInt32();
                    break;
                // Tags 18 and 26 are fields 2 and 3, length-delimited; both decode into
                // PackedLongMessage, so one type holds both the current and the previous state.
                case 18:
                    if (state == null) {
                        state = new PackedLongMessage();
                    }
                    input.readMessage(state);
                    break;
                case 26:
                    if (previousState == null) {
                        previousState = new PackedLongMessage();
                    }
                    input.readMessage(previousState);
                    break;
                case 32:
                    isNew = input.readInt32() != 0;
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
        if (state != null) {
            output.writeMessage(2, state);
        }
        if (previousState != null) {
            output.writeMessage(3, previousState);
        }
        if (isNew != null) {
            output.writeInt32(4, isNew ? 1 : 0);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative id costs 11 bytes here: one tag byte and ten for the sign-extended varint; id
        // 5 costs 2.
        if (id != null) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (state != null) {
            size += CodedOutputStream.computeMessageSize(2, state);
        }
        if (previousState != null) {
            size += CodedOutputStream.computeMessageSize(3, previousState);
        }
        if (isNew != null) {
            size += CodedOutputStream.computeInt32Size(4, isNew ? 1 : 0);
        }
        return size;
    }
}
