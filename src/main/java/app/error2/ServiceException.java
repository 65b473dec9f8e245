package app.error2;

/**
 * Exception for service-layer errors.
 */
public class ServiceException extends BaseException {

    // The view a failed service call names to go to instead.
    public String target;

    /**
     * Constructs a ServiceException with the specified error code, message and data.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     */
    public ServiceException(int code, String message, String data) {
        super(code, message, data);
    }

    /**
     * Constructs a ServiceException with the specified error code, message, data, and cause.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     * @param cause the cause to wrap
     */
    public ServiceException(int code, String message, String data, Exception cause) {
        super(code, message, data, cause);
    }

    public ServiceException(int code, String message, String data, String target) {
        super(code, message, data);
        this.target = target;
    }

}
