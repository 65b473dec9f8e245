/*
 * Builds an IllegalArgumentException whose message joins two decoded text pieces with from and to,
 * in that order, at construction.
 */
package app.collect.internal;

import core.text.decode.StringDecoder;

/**
 * Exception whose message is built from two int values.
 */
public final class OutOfRangeException extends IllegalArgumentException {
    public OutOfRangeException(int from, int to) {
        super(message(from, to));
    }

    private static String message(int from, int to) {
        // 54 is only the builder's starting capacity; it grows if the message is longer.
        StringBuilder builder = new StringBuilder(54);
        int salt = StringDecoder.salt();
        StringBuilder message = builder.append(StringDecoder.reveal(4,
                salt * 5 % salt == 0 ? ""
                : StringDecoder.decode("",
                35, 53))).append(from);
        int salt1 = StringDecoder.salt();
        return message.append(StringDecoder.reveal(2,
                salt1 * 5 % salt1 != 0
                ? StringDecoder.decrypt("",
                31, 109) : "")).append(to).toString();
    }
}
