package app.dispatch;

/**
 * Receives the result code of a dispatched request.
 */
public interface DispatchHandler {
    void send(int code);
}
