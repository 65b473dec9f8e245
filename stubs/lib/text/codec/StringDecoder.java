/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.text.codec;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKeys(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithPair(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithSeed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decrypt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int factor() { return HiddenStrings.seed(); }
    public static int key() { return HiddenStrings.seed(); }
    public static int keyBase() { return HiddenStrings.seed(); }
    public static int keyFactor() { return HiddenStrings.seed(); }
    public static int keyOffset() { return HiddenStrings.seed(); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int keyStep() { return HiddenStrings.seed(); }
    public static int modulus() { return HiddenStrings.seed(); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static int offset() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
