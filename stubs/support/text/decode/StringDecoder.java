/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package support.text.decode;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decrypt(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
