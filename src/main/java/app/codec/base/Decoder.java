/*
 * Generic single-method contract turning a raw byte array into a value of T.
 */
package app.codec.base;

public interface Decoder<T> {
    T decode(byte[] data);
}
