/*
 * Adapter: the copy's immutable byte sequence, handing on to protobuf's com.google.protobuf.ByteString.
 */
package app.collect.internal;

import app.flags.ProtoBuilder;
import com.google.protobuf.UnsafeByteOperations;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(com.google.protobuf.ByteString.EMPTY);

    public final com.google.protobuf.ByteString bytes;

    public ByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    /** Wraps the array without copying it. */
    public ByteString(byte[] bytes) {
        this(UnsafeByteOperations.unsafeWrap(bytes));
    }

    /** A builder that serializes exactly size bytes into a new ByteString. */
    public static ProtoBuilder newBuilder(int size) {
        return new ProtoBuilder(size, null);
    }

    public int size() {
        return bytes.size();
    }

    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && bytes.equals(((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
