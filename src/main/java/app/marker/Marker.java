package app.marker;

/**
 * Marker interface without methods; the type of the key reader plugin the service locator keeps.
 */
public interface Marker {
}
