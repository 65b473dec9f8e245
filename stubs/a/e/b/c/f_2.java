/*
 * Adapter: the app's obfuscated name for Guava's HashingInputStream (com.google.common.hash.HashingInputStream):
 * an input stream that hashes what is read. The code reads the hash as a_5.c().a(), which is hash().asBytes().
 */
package a.e.b.c;

import com.google.common.hash.HashFunction;
import com.google.common.hash.HashingInputStream;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class f_2 extends FilterInputStream {
    public final Digest a_5;

    public f_2(HashFunction hashFunction, InputStream in) {
        super(new HashingInputStream(hashFunction, in));
        this.a_5 = new Digest((HashingInputStream) this.in);
    }

    /** The running hash of the stream. */
    public static final class Digest {
        private final HashingInputStream stream;

        Digest(HashingInputStream stream) {
            this.stream = stream;
        }

        public Code c() {
            return new Code(stream.hash().asBytes());
        }
    }

    /** A finished hash. */
    public static final class Code {
        private final byte[] bytes;

        Code(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] a() {
            return bytes.clone();
        }
    }
}
