/*
 * Holds one filter condition as a protobuf message with five optional fields, converting it to and
 * from the wire format. mergeFrom reads tags until the input ends, filling fields and creating
 * nested filters on demand. writeTo emits the set fields in field-number order, then whatever the
 * superclass holds. computeSerializedSize adds up the same fields under the same null checks, so
 * the two must change together.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

/** A condition on a parameter or property value: a text or a number filter, possibly negated. */
public final class FilterClause extends ExtendableMessage<FilterClause> {
    public StringFilter stringFilter = null;
    public NumericFilter numberFilter = null;
    public Boolean complement = null;
    public String paramName = null;
    public String value = null;

    /**
     * Every field starts null, meaning absent; cachedSize starts at -1, which no computed size
     * equals.
     */
    public FilterClause() {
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
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a second occurrence merges into
                // the existing StringFilter rather than replacing it.
                case 10:
                    if (stringFilter == null) {
                        stringFilter = new StringFilter();
                    }
                    input.readMessage(stringFilter);
                    break;
                case 18:
                    if (numberFilter == null) {
                        numberFilter = new NumericFilter();
                    }
                    input.readMessage(numberFilter);
                    break;
                // Tag 24 is field 3 as a varint; any nonzero value reads as true, and a repeated
                // occurrence overwrites the earlier one.
                case 24:
                    complement = input.readInt32() != 0;
                    break;
                case 34:
                    paramName = input.readString();
                    break;
                case 42:
                    value = input.readString();
                    break;
                // A tag outside fields 1 to 5 goes to the superclass; a false result ends parsing
                // and returns this as read so far.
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
        if (stringFilter != null) {
            output.writeMessage(1, stringFilter);
        }
        if (numberFilter != null) {
            output.writeMessage(2, numberFilter);
        }
        if (complement != null) {
            output.writeInt32(3, complement ? 1 : 0);
        }
        if (paramName != null) {
            output.writeString(4, paramName);
        }
        if (value != null) {
            output.writeString(5, value);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (stringFilter != null) {
            size += CodedOutputStream.computeMessageSize(1, stringFilter);
        }
        if (numberFilter != null) {
            size += CodedOutputStream.computeMessageSize(2, numberFilter);
        }
        if (complement != null) {
            size += CodedOutputStream.computeInt32Size(3, complement ? 1 : 0);
        }
        if (paramName != null) {
            size += CodedOutputStream.computeStringSize(4, paramName);
        }
        if (value != null) {
            size += CodedOutputStream.computeStringSize(5, value);
        }
        return size;
    }
}
