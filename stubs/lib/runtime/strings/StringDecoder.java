/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.runtime.strings;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int baseSeed() { return HiddenStrings.seed(); }
    public static int checkSeed() { return HiddenStrings.seed(); }
    public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKeyed(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unshift(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String untangle(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
