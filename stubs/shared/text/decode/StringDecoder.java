/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package shared.text.decode;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeDual(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeIndexed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int decodeKey() { return HiddenStrings.seed(); }
    public static String decodeMasked(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMixed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWithOffset(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int indexedKey() { return HiddenStrings.seed(); }
    public static int offsetKey() { return HiddenStrings.seed(); }
    public static int rotatedKey() { return HiddenStrings.seed(); }
    public static int shiftKey() { return HiddenStrings.seed(); }
}
