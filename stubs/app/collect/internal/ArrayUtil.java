/*
 * Adapter: equality and hashes of the generated messages' repeated fields, where a missing array and an
 * empty one are the same, and the lock of their lazily made empty arrays, handing on to
 * protobuf-javanano's InternalNano.
 */
package app.collect.internal;

import com.google.protobuf.nano.InternalNano;

public final class ArrayUtil {
    /** Guards the lazy creation of the messages' empty arrays. */
    public static final Object LOCK = InternalNano.LAZY_INIT_LOCK;

    public static boolean longArraysEqual(long[] a, long[] b) {
        return InternalNano.equals(a, b);
    }

    public static int longArrayHash(long[] a) {
        return InternalNano.hashCode(a);
    }

    public static boolean equalsArrays(Object[] a, Object[] b) {
        return InternalNano.equals(a, b);
    }

    public static int hashArrays(Object[] a) {
        return InternalNano.hashCode(a);
    }
}
