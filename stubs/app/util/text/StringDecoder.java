/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.util.text;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int baseSeed() { return HiddenStrings.seed(); }
    public static String decodeBase(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeIndexed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKey(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMixed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRotation(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeStep(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static int rotationSeed() { return HiddenStrings.seed(); }
    public static int stepSeed() { return HiddenStrings.seed(); }
}
