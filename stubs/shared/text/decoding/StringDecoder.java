/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package shared.text.decoding;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeLeading(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithBase(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKeys(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithOffset(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWithPair(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithPrefix(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWithStep(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int leadSeed() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static int stepSeed() { return HiddenStrings.seed(); }
}
