/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package text.codec;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int checkSeed() { return HiddenStrings.seed(); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeReversed(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeSegment(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKeys(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithMask(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithOffsets(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithShift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int guardSeed() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
}
