/*
 * Interface for feeding bytes in slices through update, then writing the result through doFinal.
 */
package app.crypto.digest;

public interface Digest {
    int getDigestSize();

    void update(byte[] input, int offset, int length);

    void doFinal(byte[] output, int outputOffset);
}
