/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.codec;

import decoding.HiddenStrings;

/**
 * Every String method passes only its encoded argument to HiddenStrings.decode, whatever the order
 * of its int and String parameters, and every int getter returns HiddenStrings.seed(). The nested
 * StringDecoder does the same with its p0, p1 and p2 ints. By Java name scoping, inside Strings,
 * or where util.text.codec.Strings.StringDecoder is imported, the simple name StringDecoder means
 * this nested class rather than the top-level StringDecoder in the same package. Both classes
 * return the same results in this stub. Overloads such as decodeKeyed(String, int) and
 * decodeKeyed(int, String) are told apart only by parameter order.
 */
public final class Strings {
    public static int base() { return HiddenStrings.seed(); }
    public static int baseSeed() { return HiddenStrings.seed(); }
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKeyed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodePair(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeText(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithShift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decrypt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int divisor() { return HiddenStrings.seed(); }
    public static String expand(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int factor() { return HiddenStrings.seed(); }
    public static String fold(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int guardSeed() { return HiddenStrings.seed(); }
    public static String interleave(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int key() { return HiddenStrings.seed(); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int markerSeed() { return HiddenStrings.seed(); }
    public static String mask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String mix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int modulus() { return HiddenStrings.seed(); }
    public static int offset() { return HiddenStrings.seed(); }
    public static int opaqueBase() { return HiddenStrings.seed(); }
    public static int opaqueCount() { return HiddenStrings.seed(); }
    public static int opaqueIndex() { return HiddenStrings.seed(); }
    public static int opaqueLevel() { return HiddenStrings.seed(); }
    public static int opaqueSeed() { return HiddenStrings.seed(); }
    public static int period() { return HiddenStrings.seed(); }
    public static String permute(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int primaryKey() { return HiddenStrings.seed(); }
    public static int radix() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int scale() { return HiddenStrings.seed(); }
    public static String scramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int secondaryKey() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String shuffle(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int streamSeed() { return HiddenStrings.seed(); }
    public static int stride() { return HiddenStrings.seed(); }
    public static int tertiaryKey() { return HiddenStrings.seed(); }
    public static int textSeed() { return HiddenStrings.seed(); }
    public static String translate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unshift(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static final class StringDecoder {
        public static String decode(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeIndexed(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String decodeMask(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeMixed(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePrimary(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRanged(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeSecondary(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeShift(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String decodeSimple(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String decodeTertiary(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String flip(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static int guardBase() { return HiddenStrings.seed(); }
        public static int guardCount() { return HiddenStrings.seed(); }
        public static int guardValue() { return HiddenStrings.seed(); }
        public static String mix(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static int primaryGuard() { return HiddenStrings.seed(); }
        public static int primarySeed() { return HiddenStrings.seed(); }
        public static String rotate(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String scramble(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static int secondaryGuard() { return HiddenStrings.seed(); }
        public static int secondarySeed() { return HiddenStrings.seed(); }
        public static int tertiarySeed() { return HiddenStrings.seed(); }
        public static String transpose(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePair(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static int guardSeed() { return HiddenStrings.seed(); }
        public static String interleave(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String shuffle(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    }
}
