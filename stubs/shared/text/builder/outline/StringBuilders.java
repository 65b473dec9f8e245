/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * newBuilder starts a builder with the (undecoded) text; appendDecoded appends the (undecoded)
 * text to the builder and gives back the builder's content. Decoding hands on to HiddenStrings.
 */
package shared.text.builder.outline;

import decoding.HiddenStrings;

public final class StringBuilders {
    public static StringBuilder newBuilder(String encoded) { return new StringBuilder(HiddenStrings.decode(encoded)); }
    public static String appendDecoded(String encoded, int key, int shift, StringBuilder builder) { return builder.append(HiddenStrings.decode(encoded)).toString(); }
}
