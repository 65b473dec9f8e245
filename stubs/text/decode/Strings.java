/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package text.decode;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static String decodeByKeys(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeByOffsets(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSegment(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeString(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int seedFactor() { return HiddenStrings.seed(); }
        public static int seedNumber() { return HiddenStrings.seed(); }
        public static int seedValue() { return HiddenStrings.seed(); }
    }
}
