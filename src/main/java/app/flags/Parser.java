package app.flags;

/** Reads a message from its bytes. */
public interface Parser {
    Object parseFrom(byte[] data) throws WireException;
}
