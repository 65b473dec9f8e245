/*
 * Adapter: writes a message into a byte array of its exact size, then wraps the array as a ByteString
 * without copying (protobuf's UnsafeByteOperations.unsafeWrap).
 */
package app.collect.internal;

import com.google.protobuf.UnsafeByteOperations;

public final class ByteStringBuilder {
    private final byte[] buffer;
    public final CodedOutputStream output;

    ByteStringBuilder(int size) {
        buffer = new byte[size];
        output = CodedOutputStream.newInstance(buffer, size);
    }

    public ByteString build() {
        output.checkNoSpaceLeft();
        return new ByteString(UnsafeByteOperations.unsafeWrap(buffer));
    }
}
