/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package secure.text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeAt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String mix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String obscure(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int opaqueKey() { return HiddenStrings.seed(); }
    public static int opaqueSeed() { return HiddenStrings.seed(); }
    public static int opaqueValue() { return HiddenStrings.seed(); }
    public static String permute(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String scramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String shuffle(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
