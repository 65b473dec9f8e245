/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.decoding;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decodeBlock(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeByIndex(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeBySeed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeSection(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSegment(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithMask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWithOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithShift(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decorate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int indexSeed() { return HiddenStrings.seed(); }
    public static String mask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int maskSeed() { return HiddenStrings.seed(); }
    public static String obscure(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static String pad(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String prefix(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String scramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int sectionSeed() { return HiddenStrings.seed(); }
    public static int seedFive() { return HiddenStrings.seed(); }
    public static int seedFour() { return HiddenStrings.seed(); }
    public static int seedOne() { return HiddenStrings.seed(); }
    public static int seedThree() { return HiddenStrings.seed(); }
    public static int seedTwo() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static String suffix(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String transform(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}
