/*
 * Adapter: reads the fields of a message for a Schema, one tag at a time, handing on to protobuf-java's
 * CodedInputStream. tag is the last tag read; nextFieldNumber gives Integer.MAX_VALUE at the end of the
 * input or at an end-group tag.
 */
package app.collect.internal;

import java.io.IOException;

public final class FieldReader {
    private final com.google.protobuf.CodedInputStream input;
    public int tag;

    public FieldReader(com.google.protobuf.CodedInputStream input) {
        this.input = input;
    }

    public int nextFieldNumber() throws IOException {
        tag = input.readTag();
        return tag == 0 || (tag & 7) == com.google.protobuf.WireFormat.WIRETYPE_END_GROUP ? Integer.MAX_VALUE : tag >>> 3;
    }

    public int readUInt32() throws IOException {
        return input.readUInt32();
    }

    public ByteString readBytes() throws IOException {
        return new ByteString(input.readBytes());
    }

    public boolean skipField() throws IOException {
        return input.skipField(tag);
    }
}
