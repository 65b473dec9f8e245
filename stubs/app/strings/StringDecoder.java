/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.strings;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeAt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeChars(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKeyed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeLiteral(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeString(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeText(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeValue(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int fold() { return HiddenStrings.seed(); }
    public static int guardBase() { return HiddenStrings.seed(); }
    public static int guardFactor() { return HiddenStrings.seed(); }
    public static int guardKey() { return HiddenStrings.seed(); }
    public static int guardSeed() { return HiddenStrings.seed(); }
    public static int guardValue() { return HiddenStrings.seed(); }
    public static int mask() { return HiddenStrings.seed(); }
    public static int offset() { return HiddenStrings.seed(); }
    public static int pivot() { return HiddenStrings.seed(); }
    public static int shift() { return HiddenStrings.seed(); }
    public static int stride() { return HiddenStrings.seed(); }
    public static int twist() { return HiddenStrings.seed(); }
    public static String unfold(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unmix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unoffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unpivot(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unshift(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unstride(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String untwist(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unwrap(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int wrap() { return HiddenStrings.seed(); }
}
