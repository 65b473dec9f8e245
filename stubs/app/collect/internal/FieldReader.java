/*
 * Adapter: reads the fields of a message for a Schema, one tag at a time, handing on to protobuf-java's
 * CodedInputStream. tag is the last tag read; nextFieldNumber gives Integer.MAX_VALUE at the end of the
 * input or at an end-group tag. Read errors are the copy's ProtoParseException.
 */
package app.collect.internal;

import java.io.IOException;

public final class FieldReader {
    interface Read<T> {
        T run() throws IOException;
    }

    private final com.google.protobuf.CodedInputStream input;
    public int tag;

    public FieldReader(com.google.protobuf.CodedInputStream input) {
        this.input = input;
    }

    static <T> T read(Read<T> read) throws ProtoParseException {
        try {
            return read.run();
        } catch (IOException e) {
            throw new ProtoParseException(e.getMessage(), e);
        }
    }

    public int nextFieldNumber() throws ProtoParseException {
        tag = read(input::readTag);
        return tag == 0 || (tag & 7) == com.google.protobuf.WireFormat.WIRETYPE_END_GROUP ? Integer.MAX_VALUE : tag >>> 3;
    }

    public int readUInt32() throws ProtoParseException {
        return read(input::readUInt32);
    }

    public ByteString readBytes() throws ProtoParseException {
        return new ByteString(read(input::readBytes));
    }

    public boolean skipField() throws ProtoParseException {
        return read(() -> input.skipField(tag));
    }
}
