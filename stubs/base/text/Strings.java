/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package base.text;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeIndexed(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePair(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRanged(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeSimple(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int guardBase() { return HiddenStrings.seed(); }
        public static int guardCount() { return HiddenStrings.seed(); }
        public static int guardSeed() { return HiddenStrings.seed(); }
        public static int guardValue() { return HiddenStrings.seed(); }
    }
}
