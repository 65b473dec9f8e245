/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.text.strings;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeIndexed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKeyed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int opaqueBase() { return HiddenStrings.seed(); }
    public static int opaqueFactor() { return HiddenStrings.seed(); }
    public static int opaqueSeed() { return HiddenStrings.seed(); }
    public static int opaqueValue() { return HiddenStrings.seed(); }
}
