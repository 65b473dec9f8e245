/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package shared.text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static String convert(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decipher(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String mix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int opaqueValue() { return HiddenStrings.seed(); }
    public static String restore(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String shuffle(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String transform(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String translate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
