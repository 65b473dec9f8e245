/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.text.decoding;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeBlock(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeInvert(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeMix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodePairs(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeReverse(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRotate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSwap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeXor(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int invertSeed() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static int reverseSeed() { return HiddenStrings.seed(); }
    public static int rotateSeed() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static int swapSeed() { return HiddenStrings.seed(); }
    public static int xorSeed() { return HiddenStrings.seed(); }
}
