/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.text.codec;

import decoding.HiddenStrings;

public final class Strings {
    public static int inheritSeed() { return HiddenStrings.seed(); }
    public static String inheritText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int layoutSeed() { return HiddenStrings.seed(); }
    public static String layoutText(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int optionSeed() { return HiddenStrings.seed(); }
    public static String optionText(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int paddingSeed() { return HiddenStrings.seed(); }
    public static String paddingText(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int sizeSeed() { return HiddenStrings.seed(); }
    public static String sizeText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String spareText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int stateSeed() { return HiddenStrings.seed(); }
    public static String stateText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int styleSeed() { return HiddenStrings.seed(); }
    public static String styleText(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int transformSeed() { return HiddenStrings.seed(); }
    public static String transformText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int valueSeed() { return HiddenStrings.seed(); }
    public static String valueText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
