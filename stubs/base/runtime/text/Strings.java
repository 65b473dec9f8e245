/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package base.runtime.text;

import decoding.HiddenStrings;

public final class Strings {
    public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String flip(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String mask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String mix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String permute(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String rotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String scramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String shift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String swap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String xor(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
