/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package text.codec.runtime;

import decoding.HiddenStrings;

public final class ResourceStrings {
    public static String decodeA(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeB(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeC(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeD(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeF(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeG(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeH(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeI(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeJ(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeK(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int keyA() { return HiddenStrings.seed(); }
    public static int keyB() { return HiddenStrings.seed(); }
    public static int keyC() { return HiddenStrings.seed(); }
    public static int keyD() { return HiddenStrings.seed(); }
    public static int keyE() { return HiddenStrings.seed(); }
    public static int keyF() { return HiddenStrings.seed(); }
    public static int keyG() { return HiddenStrings.seed(); }
}
