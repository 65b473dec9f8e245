/*
 * Stand-in: equality and hashes of the generated messages' repeated fields, where a missing array and an
 * empty one are the same (the small-message runtime's helpers; not served by protobuf-java).
 */
package app.collect.internal;

import java.util.Arrays;

public final class ArrayUtil {
    /** Guards the lazy creation of the messages' empty arrays. */
    public static final Object LOCK = new Object();

    public static boolean longArraysEqual(long[] a, long[] b) {
        return (a == null || a.length == 0) ? (b == null || b.length == 0) : Arrays.equals(a, b);
    }

    public static int longArrayHash(long[] a) {
        return (a == null || a.length == 0) ? 0 : Arrays.hashCode(a);
    }

    public static boolean equalsArrays(Object[] a, Object[] b) {
        return (a == null || a.length == 0) ? (b == null || b.length == 0) : Arrays.equals(a, b);
    }

    public static int hashArrays(Object[] a) {
        return (a == null || a.length == 0) ? 0 : Arrays.hashCode(a);
    }
}
