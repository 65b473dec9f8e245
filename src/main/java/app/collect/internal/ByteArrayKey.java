/*
 * A key pairing an int tag with a byte array, equal when the tags match and the arrays have the
 * same contents.
 */
package app.collect.internal;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int tag;
    public final byte[] bytes;

    public ByteArrayKey(int tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        ByteArrayKey other = (ByteArrayKey) obj;
        return tag == other.tag && Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        // The constructor keeps the caller's array, so changing it later changes equality and
        // hash; example: tag 0 with an empty array gives 527*31 + 1 = 16338.
        return ((tag + 527) * 31) + Arrays.hashCode(bytes);
    }
}
