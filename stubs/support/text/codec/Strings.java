/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package support.text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int decipherKey() { return HiddenStrings.seed(); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int decodeKey() { return HiddenStrings.seed(); }
    public static String decrypt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int decryptKey() { return HiddenStrings.seed(); }
    public static String expand(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int restoreKey() { return HiddenStrings.seed(); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unpack(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int unpackKey() { return HiddenStrings.seed(); }
    public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int unscrambleKey() { return HiddenStrings.seed(); }
    public static String unwrap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
