/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package support.text.codec;

import decoding.HiddenStrings;

public final class StringCodec {
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeEighth(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeFifth(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeFirst(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeFourth(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMixed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeNinth(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSecond(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSeventh(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSixth(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeTenth(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeThird(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int eighthKey() { return HiddenStrings.seed(); }
    public static int fifthKey() { return HiddenStrings.seed(); }
    public static int firstKey() { return HiddenStrings.seed(); }
    public static int fourthKey() { return HiddenStrings.seed(); }
    public static int key() { return HiddenStrings.seed(); }
    public static String load(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int secondKey() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static int seventhKey() { return HiddenStrings.seed(); }
    public static int sixthKey() { return HiddenStrings.seed(); }
    public static int thirdKey() { return HiddenStrings.seed(); }
}
