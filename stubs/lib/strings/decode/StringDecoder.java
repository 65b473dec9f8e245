/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.strings.decode;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int cutFactor() { return HiddenStrings.seed(); }
    public static String decodeCut(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeFirst(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeJoin(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeLeft(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRight(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSecond(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeTail(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeThird(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int firstFactor() { return HiddenStrings.seed(); }
    public static int joinFactor() { return HiddenStrings.seed(); }
    public static int keyFactor() { return HiddenStrings.seed(); }
    public static int leftFactor() { return HiddenStrings.seed(); }
    public static int secondFactor() { return HiddenStrings.seed(); }
    public static int sliceFactor() { return HiddenStrings.seed(); }
    public static int thirdFactor() { return HiddenStrings.seed(); }
}
