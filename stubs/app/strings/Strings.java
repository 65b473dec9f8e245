/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.strings;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static int count() { return HiddenStrings.seed(); }
        public static String decodeBlock(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeHead(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeQuad(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSlice(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeTail(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWindow(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int factor() { return HiddenStrings.seed(); }
        public static int modulus() { return HiddenStrings.seed(); }
        public static int offset() { return HiddenStrings.seed(); }
        public static int seed() { return HiddenStrings.seed(); }
    }
}
