/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package base.runtime;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeMask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePair(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSimple(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int primaryGuard() { return HiddenStrings.seed(); }
        public static int secondaryGuard() { return HiddenStrings.seed(); }
    }
}
