/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package crypt.text.codec;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int base() { return HiddenStrings.seed(); }
    public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String deobfuscate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int factor() { return HiddenStrings.seed(); }
    public static int marker() { return HiddenStrings.seed(); }
    public static int nonce() { return HiddenStrings.seed(); }
    public static int pivot() { return HiddenStrings.seed(); }
    public static String restore(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String rotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int salt() { return HiddenStrings.seed(); }
    public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int token() { return HiddenStrings.seed(); }
    public static String transform(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String translate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
