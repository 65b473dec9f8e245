package app.codec.base;

/**
 * Carries a checked failure of the configuration store out of code that cannot declare it.
 */
public class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
