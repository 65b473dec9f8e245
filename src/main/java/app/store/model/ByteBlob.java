package app.store.model;

/**
 * What a TLS peer presented: its public key, and whether it was read.
 */
public class ByteBlob {
    public boolean valid;
    public byte[] publicKey;
}
