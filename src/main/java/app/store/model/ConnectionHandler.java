package app.store.model;

/**
 * One connection to the server: writes a request body and hands on the answer.
 */
public interface ConnectionHandler {
    enum Method {
        GET,
        POST
    }

    enum Phase {
        READY
    }

    void writeBody(byte[] body);
}
