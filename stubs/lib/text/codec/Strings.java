/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static int base() { return HiddenStrings.seed(); }
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKeyed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMessage(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodePair(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeResource(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithSeed(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decrypt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int guardBase() { return HiddenStrings.seed(); }
    public static int guardOffset() { return HiddenStrings.seed(); }
    public static int guardSeed() { return HiddenStrings.seed(); }
    public static int guardStep() { return HiddenStrings.seed(); }
    public static int guardValue() { return HiddenStrings.seed(); }
    public static int layoutSeed() { return HiddenStrings.seed(); }
    public static int messageSeed() { return HiddenStrings.seed(); }
    public static int modelSeed() { return HiddenStrings.seed(); }
    public static int offset() { return HiddenStrings.seed(); }
    public static String resolve(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int rotation() { return HiddenStrings.seed(); }
    public static int routeSeed() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unpack(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unpack(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscrambleOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscrambleShifted(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String untangle(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unwrap(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
