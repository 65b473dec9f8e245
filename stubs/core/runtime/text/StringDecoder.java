/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package core.runtime.text;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeEnd(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeHead(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMid(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodePart(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSuffix(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int nextSalt() { return HiddenStrings.seed(); }
}
