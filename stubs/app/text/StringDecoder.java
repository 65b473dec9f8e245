/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.text;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}
