/*
 * Checked exception that pairs a message with an int code; Request.fail delivers it.
 */
package app.connection;

public final class RequestException extends Exception {
    public final int code;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }
}
