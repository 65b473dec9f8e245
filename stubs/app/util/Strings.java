/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.util;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int key() { return HiddenStrings.seed(); }
        public static String keyDecode(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String maskDecode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String mixDecode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String offsetDecode(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String rangeDecode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String rotateDecode(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String shiftDecode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String swapDecode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String xorDecode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    }
}
