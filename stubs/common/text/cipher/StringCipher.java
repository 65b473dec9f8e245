/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.text.cipher;

import decoding.HiddenStrings;

public final class StringCipher {
    public static int baseValue() { return HiddenStrings.seed(); }
    public static int guardValue() { return HiddenStrings.seed(); }
    public static int levelValue() { return HiddenStrings.seed(); }
    public static int offsetValue() { return HiddenStrings.seed(); }
    public static int rangeValue() { return HiddenStrings.seed(); }
    public static int shiftValue() { return HiddenStrings.seed(); }
    public static int stepValue() { return HiddenStrings.seed(); }
    public static String decodeAt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String restoreAt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeIndexed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String restoreIndexed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmaskIndexed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String restoreRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unmaskRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWith(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String restoreWith(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
