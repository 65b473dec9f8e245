/*
 * Adapter: the app's obfuscated name for Guava's Hashing (com.google.common.hash.Hashing).
 * a = sha256().
 */
package a.e.b.c;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

public final class e_2 {
    public static HashFunction a() {
        return Hashing.sha256();
    }
}
