/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package obfuscation.runtime;

import decoding.HiddenStrings;

public final class Strings {
    public static final class StringDecoder {
        public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int decipherGuard() { return HiddenStrings.seed(); }
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int decodeGuard() { return HiddenStrings.seed(); }
        public static String decrypt(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int decryptGuard() { return HiddenStrings.seed(); }
        public static String deobfuscate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int deobfuscateGuard() { return HiddenStrings.seed(); }
        public static String descramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int descrambleGuard() { return HiddenStrings.seed(); }
        public static String restore(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int restoreGuard() { return HiddenStrings.seed(); }
        public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int revealGuard() { return HiddenStrings.seed(); }
        public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int unmaskGuard() { return HiddenStrings.seed(); }
        public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int unscrambleGuard() { return HiddenStrings.seed(); }
        public static String unshuffle(String encoded, int key) { return HiddenStrings.decode(encoded); }
    }
}
