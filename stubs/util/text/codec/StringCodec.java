/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.codec;

import decoding.HiddenStrings;

/**
 * Every String method passes only its encoded argument to HiddenStrings.decode and drops the key
 * and shift ints, so no result in this stub depends on them; every int method returns
 * HiddenStrings.seed().
 */
public final class StringCodec {
    public static String blend(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int guardBase() { return HiddenStrings.seed(); }
    public static int guardCode() { return HiddenStrings.seed(); }
    public static int guardKey() { return HiddenStrings.seed(); }
    public static int guardSeed() { return HiddenStrings.seed(); }
    public static int guardValue() { return HiddenStrings.seed(); }
    public static String mix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String offset(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String permute(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String scramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String swap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
}
