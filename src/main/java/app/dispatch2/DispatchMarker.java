package app.dispatch2;

/**
 * Marker interface without methods; the type of the share helper the service locator keeps.
 */
public interface DispatchMarker {
}
