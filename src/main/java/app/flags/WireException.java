/*
 * IOException type for wire-parsing failures, with static factories that build instances whose
 * messages come from StringDecoder. Each factory reads a fresh seed and returns the exception
 * without throwing it, so callers write "throw WireException.truncatedMessage()". malformedVarint
 * alone returns the WireFormatException subtype, so callers can catch that case separately.
 */
package app.flags;

import java.io.IOException;

import util.text.decoding.StringDecoder;

public class WireException extends IOException {
    public WireException(String str) {
        super(str);
    }

    public static WireException truncatedMessage() {
        int seed;
        return new WireException(StringDecoder.decorate((seed = StringDecoder.seedOne()) * 2 % seed != 0 ? StringDecoder.mask(83, 113, "") : "", 1, 76));
    }

    public static WireException sizeExceeded() {
        int seed;
        return new WireException(StringDecoder.prefix(3, (seed = StringDecoder.seedTwo()) * 4 % seed != 0 ? StringDecoder.obscure(12, 40, "") : ""));
    }

    public static WireException negativeSize() {
        int seed;
        return new WireException(StringDecoder.prefix(2, (seed = StringDecoder.seedTwo()) * 5 % seed != 0 ? StringDecoder.obscure(31, 66, "") : ""));
    }

    public static WireFormatException malformedVarint() {
        int seed;
        return new WireFormatException(StringDecoder.scramble((seed = StringDecoder.seedThree()) * 5 % seed == 0 ? "" : StringDecoder.pad("", 23), 78, 5));
    }

    public static WireException invalidUtf8() {
        int seed;
        return new WireException(StringDecoder.transform((seed = StringDecoder.seedFour()) * 4 % seed == 0 ? "" : StringDecoder.transform("", 84, 99), 5, 79));
    }

    public static WireException recursionLimitExceeded() {
        int seed;
        return new WireException(StringDecoder.decorate((seed = StringDecoder.seedOne()) * 3 % seed != 0 ? StringDecoder.reveal(115, 37, "") : "", 3, 49));
    }
}
