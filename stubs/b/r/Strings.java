/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package b.r;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static String b(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String g(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int h() { return HiddenStrings.seed(); }
        public static String i(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int j() { return HiddenStrings.seed(); }
        public static String k(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String m(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String o(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int p() { return HiddenStrings.seed(); }
        public static String q(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String s(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String u(int key, String encoded) { return HiddenStrings.decode(encoded); }
    }
}
