/*
 * Adapter: writes the fields of a message for a Schema, handing on to protobuf-java's CodedOutputStream.
 * Message-set items are written from their bytes (a ByteString, or a message's toByteString); a write error
 * is an UncheckedIOException.
 */
package app.collect.internal;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class CodedFieldWriter implements FieldWriter {
    private final com.google.protobuf.CodedOutputStream output;

    public CodedFieldWriter(com.google.protobuf.CodedOutputStream output) {
        this.output = output;
    }

    public void writeMessageSetItem(int number, Object value) {
        ByteString bytes = value instanceof ByteString ? (ByteString) value : ((MessageLite2) value).toByteString();
        try {
            output.writeRawMessageSetExtension(number, bytes.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
