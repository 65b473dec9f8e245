/*
 * Holds a filter on a user property as a protobuf message: an id, the property name, one nested
 * FilterClause and two flags. mergeFrom reads tags until the input ends, creating the clause on
 * first sight and merging later occurrences into it. writeTo writes the set fields in number order
 * before the superclass's content, and computeSerializedSize mirrors it field by field.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** An audience filter on a user property. */
public final class PropertyFilter extends ExtendableMessage<PropertyFilter> {
    public Integer id = null;
    public String propertyName = null;
    public FilterClause clause = null;
    public Boolean trackLatestTimestamp = null;
    public Boolean trackAllTimestamps = null;

    /**
     * Fields start null, so a fresh filter writes none of its own fields.
     */
    public PropertyFilter() {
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
                case 8:
                    id = input.readInt32();
                    break;
                case 18:
                    propertyName = input.readString();
                    break;
                // Tag 26 is field 3, length-delimited (3 << 3 | 2); the nested clause parses its
                // own StringFilter and NumericFilter.
                case 26:
                    if (clause == null) {
                        clause = new FilterClause();
                    }
                    input.readMessage(clause);
                    break;
                case 32:
                    trackLatestTimestamp = input.readInt32() != 0;
                    break;
                // Tag 40 is field 5 as a varint (5 << 3 | 0); like field 4, it reads any nonzero
                // value as true.
                case 40:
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
        if (propertyName != null) {
            output.writeString(2, propertyName);
        }
        if (clause != null) {
            output.writeMessage(3, clause);
        }
        if (trackLatestTimestamp != null) {
            output.writeInt32(4, trackLatestTimestamp ? 1 : 0);
        }
        if (trackAllTimestamps != null) {
            // Booleans go out as 1 or 0, so a value read as 7 comes back as 1 after a round trip.
            output.writeInt32(5, trackAllTimestamps ? 1 : 0);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != null) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (propertyName != null) {
            size += CodedOutputStream.computeStringSize(2, propertyName);
        }
        if (clause != null) {
            size += CodedOutputStream.computeMessageSize(3, clause);
        }
        if (trackLatestTimestamp != null) {
            size += CodedOutputStream.computeInt32Size(4, trackLatestTimestamp ? 1 : 0);
        }
        if (trackAllTimestamps != null) {
            size += CodedOutputStream.computeInt32Size(5, trackAllTimestamps ? 1 : 0);
        }
        return size;
    }
}
