/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.crypt;

import decoding.HiddenStrings;

public final class Strings {
    public static final class Decoder {
        public static String decodeFlip(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePair(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeShift(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeStep(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeStride(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int nonce() { return HiddenStrings.seed(); }
        public static int seed() { return HiddenStrings.seed(); }
        public static int token() { return HiddenStrings.seed(); }
    }
}
