/*
 * Supplies random int and long values from one SecureRandom held by a lazily created shared
 * instance; each call fills a fresh byte array and reads it back as a big-endian number.
 */
package f.b.s0.base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public class RandomSource {
    public SecureRandom random = new SecureRandom();
    public static RandomSource instance;

    public static RandomSource getInstance() {
        if (instance == null) {
            instance = new RandomSource();
        }
        return instance;
    }

    public int nextInt() {
        byte[] bytes = new byte[4]; // 32 bits for an integer
        random.nextBytes(bytes);
        // Any of the 2^32 int values can result, negatives included.
        return ByteBuffer.wrap(bytes).getInt();
    }

    public long nextLong() {
        byte[] bytes = new byte[8]; // 64 bits for a long
        random.nextBytes(bytes);
        return ByteBuffer.wrap(bytes).getLong();
    }
}
