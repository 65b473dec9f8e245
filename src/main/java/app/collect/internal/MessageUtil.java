package app.collect.internal;

/**
 * Null checks and hashes of the lite runtime; the hashes hand on to protobuf's Internal.
 */
public final class MessageUtil {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static int hashLong(long value) {
        return com.google.protobuf.Internal.hashLong(value);
    }

    public static int hashBoolean(boolean value) {
        return com.google.protobuf.Internal.hashBoolean(value);
    }
}
