/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text;

import decoding.HiddenStrings;

public final class TextCodec {
    public static final class Strings {
        public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String flip(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String mix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String permute(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String rotate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String scramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int seed() { return HiddenStrings.seed(); }
        public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String swap(String encoded, int key) { return HiddenStrings.decode(encoded); }
    }
}
