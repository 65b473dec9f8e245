/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.text.strings;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int base() { return HiddenStrings.seed(); }
    public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWith(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String deobfuscate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int factor() { return HiddenStrings.seed(); }
    public static int key() { return HiddenStrings.seed(); }
    public static int mask() { return HiddenStrings.seed(); }
    public static int modulus() { return HiddenStrings.seed(); }
    public static int offset() { return HiddenStrings.seed(); }
    public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String unmask(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unpack(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
