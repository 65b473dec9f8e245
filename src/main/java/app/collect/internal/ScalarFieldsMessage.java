/*
 * A message with six optional scalar fields numbered 1 to 6: two int64 values, two strings, a
 * float and a double, each held as a nullable box where null means absent. mergeFrom reads tags
 * until 0 or an unknown-field stop and overwrites each field it sees; writeTo emits only non-null
 * fields, then the superclass part; computeSerializedSize mirrors writeTo. equals and hashCode
 * cover all six fields plus non-empty unknown fields.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

public final class ScalarFieldsMessage extends ExtendableMessage<ScalarFieldsMessage> {
    public static volatile ScalarFieldsMessage[] emptyArray;

    public Long id = null;
    public String name = null;
    public String description = null;
    public Long count = null;
    public Float weight = null;
    public Double score = null;

    public ScalarFieldsMessage() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type: 8 and 32 are varints
            // for fields 1 and 4, 18 and 26 are length-delimited strings for 2 and 3, 45 is
            // fixed32 for 5, and 49 is fixed64 for 6.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized tags go to the superclass, and a false result ends parsing.
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated field number overwrites the earlier value, so the last occurrence
                    // wins.
                    id = input.readInt64();
                    break;
                }
                case 18: {
                    name = input.readString();
                    break;
                }
                case 26: {
                    description = input.readString();
                    break;
                }
                case 32: {
                    count = input.readInt64();
                    break;
                }
                case 45: {
                    // The raw 32 bits are reinterpreted as a float, so negative zero is kept as
                    // read.
                    weight = Float.intBitsToFloat(input.readFixed32());
                    break;
                }
                case 49: {
                    score = Double.longBitsToDouble(input.readFixed64());
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (id != null) {
            output.writeInt64(1, id);
        }
        if (name != null) {
            output.writeString(2, name);
        }
        if (description != null) {
            output.writeString(3, description);
        }
        if (count != null) {
            output.writeInt64(4, count);
        }
        if (weight != null) {
            output.writeFloat(5, weight.floatValue());
        }
        if (score != null) {
            output.writeDouble(6, score.doubleValue());
        }
        // The superclass writes its part after all six fields.
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the superclass's size, matching the super.writeTo call at the end of
        // writeTo.
        int size = super.computeSerializedSize();
        if (id != null) {
            size += CodedOutputStream.computeInt64Size(1, id);
        }
        if (name != null) {
            size += CodedOutputStream.computeStringSize(2, name);
        }
        if (description != null) {
            size += CodedOutputStream.computeStringSize(3, description);
        }
        if (count != null) {
            size += CodedOutputStream.computeInt64Size(4, count);
        }
        if (weight != null) {
            // A float always takes 4 bytes after its tag; the tag for field 5 is one byte, so 5
            // bytes in total.
            size += CodedOutputStream.computeTagSize(5) + 4;
        }
        if (score != null) {
            // A double takes 8 bytes after its tag, so 9 bytes in total for field 6.
            size += CodedOutputStream.computeTagSize(6) + 8;
        }
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScalarFieldsMessage)) {
            return false;
        }
        final ScalarFieldsMessage other = (ScalarFieldsMessage) obj;
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (description == null) {
            if (other.description != null) {
                return false;
            }
        } else if (!description.equals(other.description)) {
            return false;
        }
        if (count == null) {
            if (other.count != null) {
                return false;
            }
        } else if (!count.equals(other.count)) {
            return false;
        }
        if (weight == null) {
            if (other.weight != null) {
                return false;
            }
        } else if (!weight.equals(other.weight)) {
            return false;
        }
        if (score == null) {
            if (other.score != null) {
                return false;
            }
        } else if (!score.equals(other.score)) {
            return false;
        }
        // Null and empty unknown fields are treated alike, and hashCode adds 0 for both, so equal
        // messages hash equally.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            return unknownFields.equals(other.unknownFields);
        } else {
            return other.unknownFields == null || other.unknownFields.isEmpty();
        }
    }

    @Override
    public int hashCode() {
        // Example: with only id set to 1L, the result is (527 + class-name hash) times 31 to the
        // 7th plus 31 to the 6th, in int arithmetic that wraps.
        int result = 527 + getClass().getName().hashCode();
        result = result * 31 + (id == null ? 0 : id.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (count == null ? 0 : count.hashCode());
        result = result * 31 + (weight == null ? 0 : weight.hashCode());
        result = result * 31 + (score == null ? 0 : score.hashCode());
        result = result * 31 + ((unknownFields == null || unknownFields.isEmpty()) ? 0 : unknownFields.hashCode());
        return result;
    }
}
