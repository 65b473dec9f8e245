/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.text;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static int checkValue() { return HiddenStrings.seed(); }
        public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithOffsets(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWithRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithShift(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String flip(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int flipSeed() { return HiddenStrings.seed(); }
        public static String fold(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int foldSeed() { return HiddenStrings.seed(); }
        public static int guardValue() { return HiddenStrings.seed(); }
        public static String mask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int maskSeed() { return HiddenStrings.seed(); }
        public static String mix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int mixSeed() { return HiddenStrings.seed(); }
        public static String rotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int rotateSeed() { return HiddenStrings.seed(); }
        public static String scramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String shift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int shiftSeed() { return HiddenStrings.seed(); }
        public static String shuffle(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String spin(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int spinSeed() { return HiddenStrings.seed(); }
        public static String swap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int swapSeed() { return HiddenStrings.seed(); }
        public static int tokenValue() { return HiddenStrings.seed(); }
    }
}
