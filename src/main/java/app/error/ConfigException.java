/*
 * Checked exception whose message is built by buildMessage, which puts a prefix from StringDecoder
 * ahead of the caller's text.
 */
package app.error;

import util.text.codec.StringDecoder;

public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(buildMessage(message));
    }

    private static String buildMessage(String message) {
        StringBuilder sb = new StringBuilder();
        int seed = StringDecoder.rotationSeed();
        sb.append(StringDecoder.decodeRotated(seed * 5 % seed != 0 ? StringDecoder.decodeRange(56, 120, "") : "", 1, 76));
        // The caller's text is appended last, so it always ends the final message.
        sb.append(message);
        return sb.toString();
    }
}
