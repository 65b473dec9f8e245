/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package base.runtime.strings;

import decoding.HiddenStrings;

/**
 * Each decode method ignores key and shift and passes only the encoded text to
 * HiddenStrings.decode; each of the seven seed methods returns HiddenStrings.seed().
 */
public final class StringDecoder {
    public static String decodeB(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeD(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeG(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeI(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeK(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeM(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeO(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeQ(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeS(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeU(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int seedA() { return HiddenStrings.seed(); }
    public static int seedC() { return HiddenStrings.seed(); }
    public static int seedF() { return HiddenStrings.seed(); }
    public static int seedN() { return HiddenStrings.seed(); }
    public static int seedP() { return HiddenStrings.seed(); }
    public static int seedR() { return HiddenStrings.seed(); }
    public static int seedT() { return HiddenStrings.seed(); }
}
