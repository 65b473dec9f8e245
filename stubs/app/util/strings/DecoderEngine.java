/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.util.strings;

import decoding.HiddenStrings;

public final class DecoderEngine {
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int nextKey() { return HiddenStrings.seed(); }
    public static int nextSeed() { return HiddenStrings.seed(); }
    public static String permute(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}
