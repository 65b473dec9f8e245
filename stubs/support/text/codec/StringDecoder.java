/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package support.text.codec;

import decoding.HiddenStrings;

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
    public static String fold(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int foldSeed() { return HiddenStrings.seed(); }
    public static String lookup(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String mix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int mixSeed() { return HiddenStrings.seed(); }
    public static String permute(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int rotationSeed() { return HiddenStrings.seed(); }
    public static String scramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int seedA() { return HiddenStrings.seed(); }
    public static int seedC() { return HiddenStrings.seed(); }
    public static int seedH() { return HiddenStrings.seed(); }
    public static int seedL() { return HiddenStrings.seed(); }
    public static int seedN() { return HiddenStrings.seed(); }
    public static int seedR() { return HiddenStrings.seed(); }
    public static String shift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static String spread(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int spreadSeed() { return HiddenStrings.seed(); }
    public static String swap(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int swapSeed() { return HiddenStrings.seed(); }
    public static int tableSeed() { return HiddenStrings.seed(); }
    public static String xor(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int xorSeed() { return HiddenStrings.seed(); }
}
