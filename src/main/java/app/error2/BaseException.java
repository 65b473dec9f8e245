package app.error2;

/**
 * Base of the app's checked errors: a numeric code, a message and the data it concerns.
 */
public class BaseException extends Exception {
    public int code;
    public String data;

    public BaseException(int code, String message, String data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public BaseException(int code, String message, String data, Exception cause) {
        super(message, cause);
        this.code = code;
        this.data = data;
    }
}
