/*
 * Adapter: the copy's writer of the small generated messages (app.collect.internal and the analytics
 * records) into a flat byte array. Every write and size hands on to protobuf-javanano's
 * CodedOutputByteBufferNano; running out of room gives the copy's OutOfRangeException.
 */
package app.collect.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class CodedOutputStream {
    private final CodedOutputByteBufferNano out;
    private final int limit;

    private CodedOutputStream(byte[] buffer, int offset, int length) {
        out = CodedOutputByteBufferNano.newInstance(buffer, offset, length);
        limit = length;
    }

    public static CodedOutputStream newInstance(byte[] buffer, int length) {
        return new CodedOutputStream(buffer, 0, length);
    }

    private interface Write {
        void run() throws IOException;
    }

    private void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new OutOfRangeException(out.position(), limit);
        }
    }

    public void writeInt32(int field, int value) {
        write(() -> out.writeInt32(field, value));
    }

    public void writeInt64(int field, long value) {
        write(() -> out.writeInt64(field, value));
    }

    public void writeFloat(int field, float value) {
        write(() -> out.writeFloat(field, value));
    }

    public void writeDouble(int field, double value) {
        write(() -> out.writeDouble(field, value));
    }

    public void writeString(int field, String value) {
        write(() -> out.writeString(field, value));
    }

    public void writeRawVarint32(int value) {
        write(() -> out.writeRawVarint32(value));
    }

    public void writeRawVarint64(long value) {
        write(() -> out.writeRawVarint64(value));
    }

    /** Writes a nested message: tag (wire type 2, length-delimited), length, fields. */
    public void writeMessage(int field, MessageBase message) throws IOException {
        write(() -> out.writeTag(field, 2));
        writeRawVarint32(message.cachedSize < 0 ? message.updateCachedSize() : message.cachedSize);
        message.writeTo(this);
    }

    public int spaceLeft() {
        return out.spaceLeft();
    }

    public void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }

    public static int computeInt32Size(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int computeStringSize(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int computeTagSize(int field) {
        return CodedOutputByteBufferNano.computeTagSize(field);
    }

    public static int computeRawVarint64Size(long value) {
        return CodedOutputByteBufferNano.computeRawVarint64Size(value);
    }

    public static int computeMessageSize(int field, MessageBase message) {
        int size = message.updateCachedSize();
        return computeTagSize(field) + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
    }
}
