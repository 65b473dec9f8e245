/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.decode;

import decoding.HiddenStrings;

public final class Strings {
    public static String convert(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int currentKey() { return HiddenStrings.seed(); }
    public static int currentOffset() { return HiddenStrings.seed(); }
    public static int currentSalt() { return HiddenStrings.seed(); }
    public static int currentShift() { return HiddenStrings.seed(); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String permute(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String remap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String shift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String transform(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String translate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}
