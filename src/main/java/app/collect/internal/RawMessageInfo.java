package app.collect.internal;

import app.flags.MessageInfo;

/**
 * Implementation of {@link MessageInfo} that's stored in a String. The leading characters of the
 * string encode the flags: a character below {@code 0xD800} ends the value, every other one
 * contributes 13 more bits.
 */
public final class RawMessageInfo implements MessageInfo {
    public final MessageLite2 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(
            MessageLite2 defaultInstance,
            String info,
            Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int position = 0;
        char c = info.charAt(position++);
        if (c < '\ud800') {
            // A single character holds the whole value.
            flags = c;
            return;
        }

        int result = c & 0x1fff;
        int shift = 13;
        while ((c = info.charAt(position++)) >= '\ud800') {
            result |= (c & 0x1fff) << shift;
            shift += 13;
        }

        result |= c << shift;

        flags = result;
    }

    @Override
    public int getSyntax() {
        // Bit 0 of the flags selects syntax 1, otherwise 2.
        return (flags & 0x1) == 0x1 ? 1 : 2;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (flags & 0x2) == 0x2;
    }

    @Override
    public MessageLite2 getDefaultInstance() {
        return defaultInstance;
    }
}
