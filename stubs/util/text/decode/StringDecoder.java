/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.decode;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String interleave(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int key() { return HiddenStrings.seed(); }
    public static String mask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String offset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String reverse(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String scramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String shift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String swap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unmask(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
