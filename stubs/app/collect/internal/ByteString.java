/*
 * Adapter: the copy's immutable byte sequence, handing on to protobuf's com.google.protobuf.ByteString.
 */
package app.collect.internal;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(com.google.protobuf.ByteString.EMPTY);

    public final com.google.protobuf.ByteString bytes;

    public ByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    /** A builder that serializes exactly size bytes into a new ByteString. */
    public static ByteStringBuilder newBuilder(int size) {
        return new ByteStringBuilder(size);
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
