/*
 * Adapter: a.e.e.g_2 is protobuf's ByteString (com.google.protobuf.ByteString), wrapping the real one;
 * n() = toStringUtf8.
 */
package a.e.e;

import com.google.protobuf.ByteString;

public final class g_2 {
    final ByteString bytes;

    g_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public String n() {
        return bytes.toStringUtf8();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof g_2 && bytes.equals(((g_2) other).bytes));
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
