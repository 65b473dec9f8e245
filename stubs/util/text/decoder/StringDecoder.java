/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.decoder;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int checkValue() { return HiddenStrings.seed(); }
    public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decipherKeyed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeBlock(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int guardValue() { return HiddenStrings.seed(); }
    public static int markerValue() { return HiddenStrings.seed(); }
    public static int noiseValue() { return HiddenStrings.seed(); }
    public static int opaqueCheck() { return HiddenStrings.seed(); }
    public static int opaqueGuard() { return HiddenStrings.seed(); }
    public static int opaqueMarker() { return HiddenStrings.seed(); }
    public static int opaqueSeed() { return HiddenStrings.seed(); }
    public static int opaqueToken() { return HiddenStrings.seed(); }
    public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int stampValue() { return HiddenStrings.seed(); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unrotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unshift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String untangle(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unwrap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
