/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static int apiSeed() { return HiddenStrings.seed(); }
        public static int base() { return HiddenStrings.seed(); }
        public static String build(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int bundleSeed() { return HiddenStrings.seed(); }
        public static int clientSeed() { return HiddenStrings.seed(); }
        public static int count() { return HiddenStrings.seed(); }
        public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeChunk(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeInterleaved(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeOne(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeOptions(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeString(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String descramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int divisor() { return HiddenStrings.seed(); }
        public static String extract(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int factor() { return HiddenStrings.seed(); }
        public static int flag() { return HiddenStrings.seed(); }
        public static int flagSeed() { return HiddenStrings.seed(); }
        public static String fold(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int guard() { return HiddenStrings.seed(); }
        public static int marker() { return HiddenStrings.seed(); }
        public static String mask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int modulus() { return HiddenStrings.seed(); }
        public static int nonce() { return HiddenStrings.seed(); }
        public static int offset() { return HiddenStrings.seed(); }
        public static int prefsSeed() { return HiddenStrings.seed(); }
        public static int requestSeed() { return HiddenStrings.seed(); }
        public static String restore(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String reveal(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int seed() { return HiddenStrings.seed(); }
        public static int seedA() { return HiddenStrings.seed(); }
        public static int seedC() { return HiddenStrings.seed(); }
        public static int seedF() { return HiddenStrings.seed(); }
        public static int seedH() { return HiddenStrings.seed(); }
        public static int seedJ() { return HiddenStrings.seed(); }
        public static int seedL() { return HiddenStrings.seed(); }
        public static int seedN() { return HiddenStrings.seed(); }
        public static int seedP() { return HiddenStrings.seed(); }
        public static int seedR() { return HiddenStrings.seed(); }
        public static int seedT() { return HiddenStrings.seed(); }
        public static String shift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String slice(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int state() { return HiddenStrings.seed(); }
        public static int step() { return HiddenStrings.seed(); }
        public static int token() { return HiddenStrings.seed(); }
        public static String trim(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unpack(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unrotate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unrotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unshift(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unshift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String untwist(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unwrap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int width() { return HiddenStrings.seed(); }
    }
}
