/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package guard.text.codec;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeIndexed(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeReversed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSalted(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeStepped(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int keyIndex() { return HiddenStrings.seed(); }
    public static int keyOffset() { return HiddenStrings.seed(); }
    public static int keySalt() { return HiddenStrings.seed(); }
    public static int keyShift() { return HiddenStrings.seed(); }
    public static int keyStep() { return HiddenStrings.seed(); }
}
