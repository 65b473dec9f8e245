package app.collect.internal;

/**
 * Receives a range of a byte array.
 */
public abstract class ByteWriter {
    public abstract void write(byte[] data, int Offset, int Length);
}
