/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.strings.decoding;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeBlended(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeIndexed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKeyed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSource(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithShift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int indexSeed() { return HiddenStrings.seed(); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static int sourceSeed() { return HiddenStrings.seed(); }
    public static int spanSeed() { return HiddenStrings.seed(); }
    public static int windowSeed() { return HiddenStrings.seed(); }
}
