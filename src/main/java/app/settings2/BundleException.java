package app.settings2;

/**
 * Thrown when a component asked of ServiceLocator was not registered.
 */
public class BundleException extends RuntimeException {

    public BundleException(String message) {
        super(message);
    }
}
