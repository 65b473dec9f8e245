/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package obfuscation.runtime.strings;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int baseSeed() { return HiddenStrings.seed(); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String interleave(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String mask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int nextKey() { return HiddenStrings.seed(); }
    public static String reverse(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String rotate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int sessionSeed() { return HiddenStrings.seed(); }
    public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String shuffle(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String stride(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String xorWith(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
