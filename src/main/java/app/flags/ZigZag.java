/*
 * Zig-zag decoding for 32 and 64 bits: 0→0, 1→-1, 2→1, 3→-2.
 */
package app.flags;

public final class ZigZag {
    public static long decodeZigZag64(long value) {
        return ((-(value & 1)) ^ (value >>> 1));
    }

    public static int decodeZigZag32(int value) {
        return ((-(value & 1)) ^ (value >>> 1));
    }
}
