/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package crypt.text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static String decodeIndex(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMask(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeReverse(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRotate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeSwap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeXor(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int indexSeed() { return HiddenStrings.seed(); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int mixSeed() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static int rotateSeed() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static int swapSeed() { return HiddenStrings.seed(); }
    public static int xorSeed() { return HiddenStrings.seed(); }
}
