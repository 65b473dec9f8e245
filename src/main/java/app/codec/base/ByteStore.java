/*
 * Looks up a byte array by string name through one method, find.
 */
package app.codec.base;

public interface ByteStore {
    byte[] find(String name);
}
