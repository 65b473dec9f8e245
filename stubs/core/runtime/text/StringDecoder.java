/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package core.runtime.text;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeEnd(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeHead(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMid(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodePart(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSuffix(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int nextSalt() { return HiddenStrings.seed(); }
    public static int altSeed() { return HiddenStrings.seed(); }
    public static int baseSeed() { return HiddenStrings.seed(); }
    public static String decipher(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int p1) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static String expand(int p0, String encoded) { return HiddenStrings.decode(encoded); }
    public static int mixSeed() { return HiddenStrings.seed(); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static int querySeed() { return HiddenStrings.seed(); }
    public static String recover(int p0, String encoded) { return HiddenStrings.decode(encoded); }
    public static String resolve(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static String restore(String encoded, int p1) { return HiddenStrings.decode(encoded); }
    public static String restore(int p0, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int p1) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static int token() { return HiddenStrings.seed(); }
    public static String translate(int p0, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unpack(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int p1) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unshift(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unshuffle(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
    public static String untangle(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int p1) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
}
