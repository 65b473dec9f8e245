/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package support.strings;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String mix(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int nonce() { return HiddenStrings.seed(); }
        public static String rotate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int seed() { return HiddenStrings.seed(); }
        public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String slide(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unpack(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String xor(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    }
}
