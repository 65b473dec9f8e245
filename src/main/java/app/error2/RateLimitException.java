package app.error2;

/**
 * Exception for rate limiting errors.
 */
public class RateLimitException extends ServiceException {

    /**
     * Constructs a RateLimitException with the specified error code, message and data.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     */
    public RateLimitException(int code, String message, String data) {
        super(code, message, data);
    }
}
