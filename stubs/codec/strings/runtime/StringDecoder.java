/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package codec.strings.runtime;

import decoding.HiddenStrings;

/**
 * Each decode method ignores key and shift and passes only the encoded text to
 * HiddenStrings.decode; each of the five key methods returns HiddenStrings.seed().
 */
public final class StringDecoder {
    public static int baseKey() { return HiddenStrings.seed(); }
    public static String decodeBase(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeFlip(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeScramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeStep(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSwap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int rangeKey() { return HiddenStrings.seed(); }
    public static int rotateKey() { return HiddenStrings.seed(); }
    public static int scrambleKey() { return HiddenStrings.seed(); }
    public static int shiftKey() { return HiddenStrings.seed(); }
}
