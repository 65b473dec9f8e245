/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.resources.strings;

import decoding.HiddenStrings;

/**
 * Each decode method ignores key and shift and passes only the encoded text to
 * HiddenStrings.decode; each of the seven seed methods returns HiddenStrings.seed().
 */
public final class Strings {
    public static int baseSeed() { return HiddenStrings.seed(); }
    public static int borderSeed() { return HiddenStrings.seed(); }
    public static int colorSeed() { return HiddenStrings.seed(); }
    public static int dashedSeed() { return HiddenStrings.seed(); }
    public static String decodeAlternate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeBaseKey(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeBorderKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeColorKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeDashedKey(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeFallback(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRadiusKey(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSolidKey(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSpare(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWidthKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int radiusSeed() { return HiddenStrings.seed(); }
    public static int solidSeed() { return HiddenStrings.seed(); }
    public static int widthSeed() { return HiddenStrings.seed(); }
}
