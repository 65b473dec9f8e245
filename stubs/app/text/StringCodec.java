/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.text;

import decoding.HiddenStrings;

public final class StringCodec {
    public static int base() { return HiddenStrings.seed(); }
    public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int offset() { return HiddenStrings.seed(); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static int shift() { return HiddenStrings.seed(); }
    public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
