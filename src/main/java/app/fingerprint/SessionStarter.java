package app.fingerprint;

/**
 * Run when the stored fingerprint data is from an older version (or missing): the old key state
 * is dropped, so that a key is made again for the next check.
 */
public class SessionStarter {

    public void start() {
        new FingerprintKeyStore().reset();
    }
}
