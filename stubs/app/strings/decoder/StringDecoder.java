/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.strings.decoder;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int decodeSeed() { return HiddenStrings.seed(); }
    public static String expand(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String recover(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int recoverSeed() { return HiddenStrings.seed(); }
    public static String resolve(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int resolveSeed() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int restoreSeed() { return HiddenStrings.seed(); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int revealSeed() { return HiddenStrings.seed(); }
    public static String translate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int unmaskSeed() { return HiddenStrings.seed(); }
    public static String unpack(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int unpackSeed() { return HiddenStrings.seed(); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int unscrambleSeed() { return HiddenStrings.seed(); }
}
