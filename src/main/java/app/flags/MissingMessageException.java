/*
 * Runtime exception whose message StringDecoder builds from a seed; MessageParser copies that
 * message into a WireException.
 */
package app.flags;

import util.text.decoding.StringDecoder;

public final class MissingMessageException extends RuntimeException {
    public MissingMessageException() {
        super(buildMessage());
    }

    // Reads the seed once before decoding the message.
    private static String buildMessage() {
        int seed = StringDecoder.seedOne();
        return StringDecoder.decorate(seed * 3 % seed != 0 ? StringDecoder.reveal(100, 95, "") : "", 4, 85);
    }
}
