/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package guard.strings.runtime;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeIndexed(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeString(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int indexSeed() { return HiddenStrings.seed(); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static int stringSeed() { return HiddenStrings.seed(); }
}
