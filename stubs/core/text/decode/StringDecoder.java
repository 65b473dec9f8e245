/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package core.text.decode;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeAt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decrypt(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decryptAt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String unwrap(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
