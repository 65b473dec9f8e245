/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package decoding.strings;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static int baseKey() { return HiddenStrings.seed(); }
        public static int currentKey() { return HiddenStrings.seed(); }
        public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decipherText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int nextKey() { return HiddenStrings.seed(); }
        public static String restore(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String revealText(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int shiftKey() { return HiddenStrings.seed(); }
        public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscrambleText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    }
}
