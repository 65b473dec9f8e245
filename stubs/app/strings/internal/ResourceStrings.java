/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.strings.internal;

import decoding.HiddenStrings;

public final class ResourceStrings {
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decrypt(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static String recover(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String unmask(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unpack(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unwrap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
