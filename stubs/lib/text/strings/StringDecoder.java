/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.text.strings;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeKeyed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSalted(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static String restore(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static int token() { return HiddenStrings.seed(); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unpack(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unshift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String untangle(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}
