/*
 * Holds a region of a caller-supplied byte array, where c is the start offset, d is the number of
 * bytes written after it and b_4 bounds c + d. Writes append at c + d and grow d; b() copies the
 * written region out, while a() hands back the backing array itself. Every method is synchronized
 * on the instance. Once e() has passed the array to ByteArrayPool.release and that call returned
 * true, the other methods refuse with IllegalStateException.
 */
package com.samsung.accessory.cache;

import text.codec.Strings;

/**
 * Writable window over a shared byte array; unusable once {@link #e()} has handed the array back.
 * The {@code key * n % key} tests below hold for any non-zero key, so the empty literal is always chosen.
 */
public final class a_2 {
    /**
     * Stored by reference, so the pool and any caller of a() share the same bytes.
     */
    public final byte[] a;
    /**
     * Limit checked by the write method against c + d + len.
     */
    public final int b_4;
    /**
     * Set only from ByteArrayPool.release's result, so a release that returns false leaves the
     * window usable.
     */
    public boolean e;
    /**
     * Count of bytes written since the start offset; only the write method increases it.
     */
    public int d;
    /**
     * Start offset of the region; writes land at c + d.
     */
    public int c;

    public a_2(final byte[] buffer, final int capacity) {
        this.a = buffer;
        this.b_4 = capacity;
        this.e = false;
        this.d = 0;
        this.c = 0;
    }

    /**
     * Moves the start offset without resetting d or range-checking it, so the region shifts: with
     * c = 0 and d = 4, a(2) makes b() copy bytes 2 to 5.
     */
    public final synchronized void a(final int offset) {
        try {
            if (this.e) {
                int key;
                throw new IllegalStateException(Strings.StringDecoder.decode(62, 2,
                        (key = Strings.StringDecoder.seed()) * 4 % key == 0 ? ""
                        : Strings.StringDecoder.unscramble("", 96, 95)));
            }
            this.c = offset;
            return;
        } catch (a$ParseException e) {
            return;
        }
    }

    /**
     * Appends len bytes from in at c + d; the capacity check runs before any copy, so a write that
     * does not fit changes nothing.
     */
    public final synchronized void a(final byte[] in, final int off, final int len) {
        try {
            try {
                if (this.e) {
                    int key;
                    throw new IllegalStateException(Strings.StringDecoder.decipher((key = Strings.StringDecoder.modulus()) * 5 % key != 0
                            ? Strings.StringDecoder.unshift("", 12) : "", 63, 1));
                }
                // With c = 2, d = 3 and b_4 = 8, len 4 gives 9 and fails, while len 3 gives 8,
                // which fits and copies into positions 5 to 7.
                if (this.c + this.d + len > this.b_4) {
                    int prefixKey;
                    // The c_2 message interleaves decoded text with c, d, len and b_4, in that
                    // order.
                    StringBuilder offsetPart = new StringBuilder(Strings.StringDecoder.decipher((prefixKey = Strings.StringDecoder.modulus()) * 5 % prefixKey != 0
                            ? Strings.StringDecoder.unshift("", 125)
                            : "", 121,
                            5)).append(this.c);
                    int sizeKey = Strings.StringDecoder.modulus();
                    StringBuilder sizePart = offsetPart.append(Strings.StringDecoder.decipher(sizeKey * 4 % sizeKey != 0 ? Strings.StringDecoder.untwist("", 78)
                            : "", 24, 3)).append(this.d);
                    int lengthKey = Strings.StringDecoder.modulus();
                    StringBuilder lengthPart = sizePart.append(Strings.StringDecoder.decipher(lengthKey * 2 % lengthKey != 0
                            ? Strings.StringDecoder.unmask(68, 121, "") : "",
                            123, 3)).append(len);
                    int capacityKey = Strings.StringDecoder.modulus();
                    String message = lengthPart.append(Strings.StringDecoder.decipher(capacityKey * 5 % capacityKey != 0
                            ? Strings.StringDecoder.decode(99, 77, "") : "", 119, 4)).append(this.b_4)
                            .append("").toString();
                    throw new c_2(message);
                }
                // System.arraycopy still throws if in or off is out of range, even when the
                // capacity check passed.
                System.arraycopy(in, off, this.a, this.c + this.d, len);
                this.d += len;
                return;
            } catch (a$ParseException e) {
                return;
            }
        } catch (Throwable thrown) {
            // Any throwable that reaches here, c_2 included, propagates unchanged without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the shared backing array rather than a copy, so writes through it change what b()
     * later returns.
     */
    public final synchronized byte[] a() {
        try {
            if (this.e) {
                int key;
                throw new IllegalStateException(Strings.StringDecoder.reveal(4, 25,
                        (key = Strings.StringDecoder.divisor()) * 5 % key != 0 ? Strings.StringDecoder.unshift("", 121)
                        : ""));
            }
            return this.a;
        } catch (a$ParseException e) {
            return null;
        }
    }

    /**
     * Copies exactly d bytes starting at c; with nothing written, d is 0 and the copy is empty.
     */
    public final synchronized byte[] b() {
        try {
            if (this.e) {
                int key;
                throw new IllegalStateException(Strings.StringDecoder.decipher((key = Strings.StringDecoder.modulus()) * 3 % key == 0
                        ? ""
                        : Strings.StringDecoder.decode(20, 25, ""), 120, 5));
            }
            final byte[] copy = new byte[this.d];
            System.arraycopy(this.a, this.c, copy, 0, this.d);
            return copy;
        } catch (a$ParseException e) {
            return null;
        }
    }

    /**
     * Current start offset as set by a(int).
     */
    public final synchronized int c() {
        try {
            if (this.e) {
                int key;
                throw new IllegalStateException(Strings.StringDecoder.decipher((key = Strings.StringDecoder.modulus()) * 4 % key == 0
                        ? ""
                        : Strings.StringDecoder.untwist("", 31), 58, 3));
            }
            return this.c;
        } catch (a$ParseException e) {
            return 0;
        }
    }

    /**
     * Number of bytes appended so far.
     */
    public final synchronized int d() {
        try {
            if (this.e) {
                int key;
                throw new IllegalStateException(Strings.StringDecoder.decipher((key = Strings.StringDecoder.modulus()) * 3 % key == 0
                        ? "" : Strings.StringDecoder.unmask(82, 54, ""), 7, 4));
            }
            return this.d;
        } catch (a$ParseException e) {
            return 0;
        }
    }

    /**
     * Returns true only on the call whose release succeeded; after that, calls return false
     * without calling the pool again.
     */
    public final synchronized boolean e() {
        try {
            if (!this.e) {
                return this.e = ByteArrayPool.release(this.a);
            }
            return false;
        } catch (a$ParseException e) {
            return false;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as-is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
