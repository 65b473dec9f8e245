package app.error2;

/**
 * Exception for I/O operation errors.
 */
public class IoException extends BaseException {

    /**
     * Constructs an IoException with the specified error code, message and data.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     */
    public IoException(int code, String message, String data) {
        super(code, message, data);
    }
}
