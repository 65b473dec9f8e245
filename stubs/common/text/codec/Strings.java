/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static int base() { return HiddenStrings.seed(); }
    public static String decipher(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeBlock(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodePart(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSegment(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithIndex(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithShift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decrypt(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String demangle(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String descramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int factor() { return HiddenStrings.seed(); }
    public static int indexSeed() { return HiddenStrings.seed(); }
    public static int key() { return HiddenStrings.seed(); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int mask() { return HiddenStrings.seed(); }
    public static int modulus() { return HiddenStrings.seed(); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static int offset() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static int sliceSeed() { return HiddenStrings.seed(); }
    public static int spanSeed() { return HiddenStrings.seed(); }
    public static int stride() { return HiddenStrings.seed(); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}
