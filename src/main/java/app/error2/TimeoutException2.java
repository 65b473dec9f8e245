package app.error2;

/**
 * Exception for timeout errors.
 */
public class TimeoutException2 extends ServiceException {

    /**
     * Constructs a TimeoutException2 with the specified error code, message and data.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     */
    public TimeoutException2(int code, String message, String data) {
        super(code, message, data);
    }
}
