/*
 * Stand-in: the copy's reader of the small generated messages from a flat byte array. protobuf's own
 * CodedInputStream cannot rewind to a position, which the generated code does to count packed and
 * repeated values, and keeps its limit and last tag private; this reader holds them as the callers use them.
 */
package app.collect.internal;

import java.nio.charset.StandardCharsets;

public final class CodedInputStream {
    private final byte[] buffer;
    private final int end;
    private int position;
    private int bufferLimit;
    public int currentLimit = Integer.MAX_VALUE;
    public int lastTag;

    private CodedInputStream(byte[] buffer, int length) {
        this.buffer = buffer;
        this.end = length;
        recomputeBufferLimit();
    }

    public static CodedInputStream newInstance(byte[] buffer, int length) {
        return new CodedInputStream(buffer, length);
    }

    /** Reads a field tag; 0 at the end of the input or of the current limit. */
    public int readTag() throws ProtoParseException {
        if (position == bufferLimit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readInt32();
        if (lastTag == 0) {
            throw ProtoParseException.invalidWireType();
        }
        return lastTag;
    }

    public int readInt32() throws ProtoParseException {
        return (int) readInt64();
    }

    public long readInt64() throws ProtoParseException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw ProtoParseException.truncatedMessage();
    }

    public int readFixed32() throws ProtoParseException {
        return (int) readLittleEndian(4);
    }

    public long readFixed64() throws ProtoParseException {
        return readLittleEndian(8);
    }

    public String readString() throws ProtoParseException {
        int size = readInt32();
        skip(size);
        return new String(buffer, position - size, size, StandardCharsets.UTF_8);
    }

    public void readMessage(MessageBase message) throws java.io.IOException {
        int oldLimit = pushLimit(readInt32());
        message.mergeFrom(this);
        currentLimit = oldLimit;
        recomputeBufferLimit();
    }

    /** Skips the field whose tag was just read; false at an end-group tag. */
    public boolean skipField(int tag) throws ProtoParseException {
        switch (tag & 7) {
            case 0:
                readInt64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readInt32());
                return true;
            case 3:
                int next;
                do {
                    next = readTag();
                } while (next != 0 && skipField(next));
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw ProtoParseException.invalidWireType();
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw ProtoParseException.invalidWireType();
        }
    }

    /** Limits reading to the next byteLimit bytes; returns the limit it replaces. */
    public int pushLimit(int byteLimit) throws ProtoParseException {
        int newLimit = position + byteLimit;
        if (byteLimit < 0 || newLimit > bufferLimit) {
            throw ProtoParseException.truncatedMessage();
        }
        int oldLimit = currentLimit;
        currentLimit = newLimit;
        recomputeBufferLimit();
        return oldLimit;
    }

    public void recomputeBufferLimit() {
        bufferLimit = Math.min(end, currentLimit);
    }

    public int getBytesUntilLimit() {
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - position;
    }

    public int getPosition() {
        return position;
    }

    public void rewindToPosition(int position, int tag) {
        this.position = position;
        this.lastTag = tag;
    }

    private byte readByte() throws ProtoParseException {
        if (position == bufferLimit) {
            throw ProtoParseException.truncatedMessage();
        }
        return buffer[position++];
    }

    private long readLittleEndian(int size) throws ProtoParseException {
        skip(size);
        long result = 0;
        for (int i = 1; i <= size; i++) {
            result = result << 8 | (buffer[position - i] & 0xff);
        }
        return result;
    }

    private void skip(int size) throws ProtoParseException {
        if (size < 0 || size > bufferLimit - position) {
            throw ProtoParseException.truncatedMessage();
        }
        position += size;
    }
}
