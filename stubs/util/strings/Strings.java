/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.strings;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static int commonKey() { return HiddenStrings.seed(); }
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeEntry(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeHead(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeLabel(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMessage(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeMid(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int decodeSeed() { return HiddenStrings.seed(); }
        public static String decodeShifted(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeSimple(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeSized(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeTail(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeToken(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeValue(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWith(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWord(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int headSeed() { return HiddenStrings.seed(); }
        public static int loaderKey() { return HiddenStrings.seed(); }
        public static int lookupKey() { return HiddenStrings.seed(); }
        public static int midSeed() { return HiddenStrings.seed(); }
        public static String padBefore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int padSeed() { return HiddenStrings.seed(); }
        public static String padSuffix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int proxyKey() { return HiddenStrings.seed(); }
        public static int shiftedSeed() { return HiddenStrings.seed(); }
        public static int sizedSeed() { return HiddenStrings.seed(); }
        public static int tailSeed() { return HiddenStrings.seed(); }
        public static int withSeed() { return HiddenStrings.seed(); }
    }
}
