/*
 * Adapter: the copy's reader of the small generated messages from a flat byte array, handing on to
 * protobuf-javanano's CodedInputByteBufferNano. The generated code reads the last tag and sets the limit
 * itself (lastTag, currentLimit then recomputeBufferLimit), which the nano reader keeps private, so this
 * holds them; read errors are the copy's ProtoParseException.
 */
package app.collect.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import java.io.IOException;

public final class CodedInputStream {
    final CodedInputByteBufferNano in;
    private final int end;
    public int currentLimit = Integer.MAX_VALUE;
    public int lastTag;

    private CodedInputStream(byte[] buffer, int length) {
        in = CodedInputByteBufferNano.newInstance(buffer, 0, length);
        end = length;
    }

    public static CodedInputStream newInstance(byte[] buffer, int length) {
        return new CodedInputStream(buffer, length);
    }

    /** Reads a field tag; 0 at the end of the input or of the current limit. */
    public int readTag() throws ProtoParseException {
        return lastTag = FieldReader.read(in::readTag);
    }

    public int readInt32() throws ProtoParseException {
        return FieldReader.read(in::readInt32);
    }

    public long readInt64() throws ProtoParseException {
        return FieldReader.read(in::readInt64);
    }

    public int readFixed32() throws ProtoParseException {
        return FieldReader.read(in::readFixed32);
    }

    public long readFixed64() throws ProtoParseException {
        return FieldReader.read(in::readFixed64);
    }

    public String readString() throws ProtoParseException {
        return FieldReader.read(in::readString);
    }

    public void readMessage(MessageBase message) throws IOException {
        int oldLimit = pushLimit(readInt32());
        message.mergeFrom(this);
        currentLimit = oldLimit;
        recomputeBufferLimit();
    }

    /** Skips the field whose tag was just read; false at an end-group tag. */
    public boolean skipField(int tag) throws ProtoParseException {
        return FieldReader.read(() -> in.skipField(tag));
    }

    /**
     * Limits reading to the next byteLimit bytes; returns the limit it replaces. A limit past the end of the
     * input is a truncated message (the nano reader would end the message at the end of the input).
     */
    public int pushLimit(int byteLimit) throws ProtoParseException {
        if (byteLimit > end - in.getPosition()) {
            throw ProtoParseException.truncatedMessage();
        }
        int oldLimit = FieldReader.read(() -> in.pushLimit(byteLimit));
        currentLimit = in.getPosition() + byteLimit;
        return oldLimit;
    }

    /** Applies currentLimit, as the generated code restores it after a packed field. */
    public void recomputeBufferLimit() {
        in.popLimit(currentLimit);
    }

    public int getBytesUntilLimit() {
        return in.getBytesUntilLimit();
    }

    public int getPosition() {
        return in.getPosition();
    }

    public void rewindToPosition(int position, int tag) {
        in.rewindToPosition(position);
        lastTag = tag;
    }
}
