/*
 * Holds a text match as a protobuf message: a match-type int, one expression, a case flag and a
 * repeated list of expressions. mergeFrom fills scalars with the last value read and appends each
 * list element as it arrives. writeTo and computeSerializedSize cover the same set fields in field
 * order, the list as one field-4 entry per non-null element.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

import java.util.Arrays;

/** A match of a text: kind of match, the expression or a list of them, case sensitivity. */
public final class StringFilter extends ExtendableMessage<StringFilter> {
    public Integer matchType = null;
    public String expression = null;
    public Boolean caseSensitive = null;
    /**
     * Starts as an empty array, not null, so mergeFrom can append to it at once.
     */
    public String[] expressionList = new String[0];

    public StringFilter() {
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
                    matchType = input.readInt32();
                    break;
                case 18:
                    expression = input.readString();
                    break;
                case 24:
                    caseSensitive = input.readInt32() != 0;
                    break;
                // Tag 34 is field 4, length-delimited; each occurrence copies the array one slot
                // longer, so three occurrences grow it 0, 1, 2, 3 and keep arrival order.
                case 34:
                    expressionList = Arrays.copyOf(expressionList, expressionList.length + 1);
                    expressionList[expressionList.length - 1] = input.readString();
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
        if (matchType != null) {
            output.writeInt32(1, matchType);
        }
        if (expression != null) {
            output.writeString(2, expression);
        }
        if (caseSensitive != null) {
            output.writeInt32(3, caseSensitive ? 1 : 0);
        }
        if (expressionList != null) {
            // Null elements are skipped here and in computeSerializedSize alike, keeping the size
            // equal to the bytes written.
            for (String item : expressionList) {
                if (item != null) {
                    output.writeString(4, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (matchType != null) {
            size += CodedOutputStream.computeInt32Size(1, matchType);
        }
        if (expression != null) {
            size += CodedOutputStream.computeStringSize(2, expression);
        }
        if (caseSensitive != null) {
            size += CodedOutputStream.computeInt32Size(3, caseSensitive ? 1 : 0);
        }
        if (expressionList != null) {
            // Elements "a" and "bc" add 3 and 4 bytes: one tag byte, one length byte and the text.
            for (String item : expressionList) {
                if (item != null) {
                    size += CodedOutputStream.computeStringSize(4, item);
                }
            }
        }
        return size;
    }
}
