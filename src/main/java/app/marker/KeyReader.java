package app.marker;

/**
 * The key reader as StateSync names it; the service locator keeps it as a Marker.
 */
public interface KeyReader {
}
