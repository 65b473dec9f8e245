/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package base.util.strings;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int baseSeed() { return HiddenStrings.seed(); }
    public static String decodeMasked(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int mixSeed() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static String recover(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String restore(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unshuffle(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
