/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.text.decode;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decrypt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int factor() { return HiddenStrings.seed(); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static int offset() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unshift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}
