/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.runtime.text;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String invert(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int nextKey() { return HiddenStrings.seed(); }
    public static int nextSeed() { return HiddenStrings.seed(); }
    public static String reverse(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String shift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String transpose(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unshuffle(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String xorWith(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
