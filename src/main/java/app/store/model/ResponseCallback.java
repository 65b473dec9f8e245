package app.store.model;

/**
 * Receives the outcome of a request to the server. Status names why a request failed; its
 * position selects the error code reported for it.
 */
public interface ResponseCallback {
    enum Status {
        ERROR,
        BAD_STATUS,
        IO,
        TIMEOUT,
        MALFORMED_URL,
        SSL,
        TLS
    }
}
