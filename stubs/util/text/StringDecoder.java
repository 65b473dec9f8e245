/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeBlock(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeFrom(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeIndex(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKey(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeLength(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeMask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static int rotationSeed() { return HiddenStrings.seed(); }
}
