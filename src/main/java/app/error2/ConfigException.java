package app.error2;

/**
 * Exception for configuration-related errors.
 */
public class ConfigException extends BaseException {

    /**
     * Constructs a ConfigException with the specified error code, message and data.
     *
     * @param code the error code
     * @param message the error message
     * @param data the associated data
     */
    public ConfigException(int code, String message, String data) {
        super(code, message, data);
    }
}
