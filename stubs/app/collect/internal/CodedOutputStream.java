/*
 * Adapter: the copy's writer of the small generated messages (app.collect.internal and the analytics
 * records) into a flat byte array. Every write and size hands on to protobuf's
 * com.google.protobuf.CodedOutputStream; running out of room gives the copy's OutOfRangeException.
 */
package app.collect.internal;

import java.io.IOException;

public final class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream out;
    private final int limit;

    private CodedOutputStream(byte[] buffer, int offset, int length) {
        out = com.google.protobuf.CodedOutputStream.newInstance(buffer, offset, length);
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
            throw new OutOfRangeException(out.getTotalBytesWritten(), limit);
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
        write(() -> out.writeUInt32NoTag(value));
    }

    public void writeRawVarint64(long value) {
        write(() -> out.writeUInt64NoTag(value));
    }

    /** Writes a nested message: tag, length, fields. */
    public void writeMessage(int field, MessageBase message) throws IOException {
        write(() -> out.writeTag(field, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED));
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
        return com.google.protobuf.CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return com.google.protobuf.CodedOutputStream.computeInt64Size(field, value);
    }

    public static int computeStringSize(int field, String value) {
        return com.google.protobuf.CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeTagSize(int field) {
        return com.google.protobuf.CodedOutputStream.computeTagSize(field);
    }

    public static int computeRawVarint64Size(long value) {
        return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    public static int computeMessageSize(int field, MessageBase message) {
        int size = message.updateCachedSize();
        return computeTagSize(field) + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
