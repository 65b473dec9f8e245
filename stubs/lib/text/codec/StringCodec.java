/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.text.codec;

import decoding.HiddenStrings;

public final class StringCodec {
    public static String decipher(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeAt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWith(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String deobfuscate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String expand(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int flowSeed() { return HiddenStrings.seed(); }
    public static int indexSeed() { return HiddenStrings.seed(); }
    public static int maskSeed() { return HiddenStrings.seed(); }
    public static int pairSeed() { return HiddenStrings.seed(); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int seed() { return HiddenStrings.seed(); }
    public static int selectSeed() { return HiddenStrings.seed(); }
    public static int switchSeed() { return HiddenStrings.seed(); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unmaskAt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmaskRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unmaskWith(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unshiftRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unshiftWith(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
