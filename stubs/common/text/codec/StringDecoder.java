/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.text.codec;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int altSeed() { return HiddenStrings.seed(); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String expand(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int querySeed() { return HiddenStrings.seed(); }
    public static String resolve(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String restore(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String translate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unshift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
