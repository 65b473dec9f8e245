package app.error2;

/**
 * Exception for authentication and authorization errors.
 */
public class AuthException extends ServiceException {

    /**
     * Constructs an AuthException with the specified error code, message and data.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     */
    public AuthException(int code, String message, String data) {
        super(code, message, data);
    }

    /**
     * Constructs an AuthException with the specified error code, message, data, and cause.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     * @param cause the cause to wrap
     */
    public AuthException(int code, String message, String data, Exception cause) {
        super(code, message, data, cause);
    }


}
