/*
 * Receives a fingerprint check's outcome: an error code, a message, or success.
 */
package app.fingerprint;

public interface FingerprintCallback {
    void onError(int code);
    void onMessage(String message);
    void onSuccess();
}
