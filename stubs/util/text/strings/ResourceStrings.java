/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.strings;

import decoding.HiddenStrings;

public final class ResourceStrings {
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String expand(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int logSeed() { return HiddenStrings.seed(); }
    public static int packageSeed() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int tableSeed() { return HiddenStrings.seed(); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unpack(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
