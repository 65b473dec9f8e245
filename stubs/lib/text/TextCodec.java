/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.text;

import decoding.HiddenStrings;

public final class TextCodec {
    public static final class Strings {
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String deobfuscate(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String expand(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int nonce() { return HiddenStrings.seed(); }
        public static int offset() { return HiddenStrings.seed(); }
        public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int seed() { return HiddenStrings.seed(); }
        public static int stamp() { return HiddenStrings.seed(); }
        public static int token() { return HiddenStrings.seed(); }
        public static String translate(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unshift(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unwrap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    }
}
