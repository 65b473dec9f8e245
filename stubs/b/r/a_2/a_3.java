/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package b.r.a_2;

import decoding.HiddenStrings;

public final class a_3 {
    public static int a() { return HiddenStrings.seed(); }
    public static String b(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int c() { return HiddenStrings.seed(); }
    public static String d(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int f() { return HiddenStrings.seed(); }
    public static String g(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int h() { return HiddenStrings.seed(); }
    public static String i(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int j() { return HiddenStrings.seed(); }
    public static String k(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int l() { return HiddenStrings.seed(); }
    public static String m(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int n() { return HiddenStrings.seed(); }
    public static String o(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int p() { return HiddenStrings.seed(); }
    public static String q(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int r() { return HiddenStrings.seed(); }
    public static String s(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int t() { return HiddenStrings.seed(); }
    public static String u(int key, String encoded) { return HiddenStrings.decode(encoded); }
}
