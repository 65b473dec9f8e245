/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package core.text.codec;

import decoding.HiddenStrings;

public final class StringDecoder {
    public static int baseKey() { return HiddenStrings.seed(); }
    public static int cycleKey() { return HiddenStrings.seed(); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeIndexed(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSeeded(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decrypt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String descramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String expand(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int keyBase() { return HiddenStrings.seed(); }
    public static int keyOffset() { return HiddenStrings.seed(); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int keyShift() { return HiddenStrings.seed(); }
    public static int maskKey() { return HiddenStrings.seed(); }
    public static int offsetKey() { return HiddenStrings.seed(); }
    public static int primeKey() { return HiddenStrings.seed(); }
    public static String recover(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String restore(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int rotationKey() { return HiddenStrings.seed(); }
    public static int shiftKey() { return HiddenStrings.seed(); }
    public static int stepKey() { return HiddenStrings.seed(); }
    public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unshift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
}
