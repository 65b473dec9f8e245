package app.collect.internal;

/**
 * Copies a range of a byte array (app.flags.ByteCopier and {@link ByteArrayCopier}).
 */
public interface ByteCopier {
    byte[] copyRange(byte[] bytes, int from, int length);
}
