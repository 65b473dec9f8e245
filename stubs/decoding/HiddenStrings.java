/*
 * Stand-in shared by every hidden-string decoder class that the app names (StringDecoder, Strings,
 * ResourceStrings, StringCodec, b.r.a_2.a_3 ...): it decodes nothing. A decoder call gives back
 * its encoded argument unchanged, and a seed is a fixed non-zero number.
 */
package decoding;

public final class HiddenStrings {
    private static final int SEED = 7;

    private HiddenStrings() {
    }

    public static String decode(String encoded) {
        return encoded;
    }

    public static int seed() {
        return SEED;
    }
}
