/*
 * Adapter: the app's obfuscated name for Guava's ByteStreams (com.google.common.io.ByteStreams).
 * c = toByteArray.
 */
package a.e.b.d;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

public final class c_2 {
    public static byte[] c(InputStream in) throws IOException {
        return ByteStreams.toByteArray(in);
    }
}
