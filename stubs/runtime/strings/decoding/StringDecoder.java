/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package runtime.strings.decoding;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int blockSeed() { return HiddenStrings.seed(); }
    public static String decodeBlock(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeMix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeRotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeShift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeStride(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSwap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeXor(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int mixSeed() { return HiddenStrings.seed(); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static int rotateSeed() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static int windowSeed() { return HiddenStrings.seed(); }
}
