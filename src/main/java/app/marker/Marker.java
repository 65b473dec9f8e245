package app.marker;

/**
 * Marker interface without methods; the type of the key reader plugin (the keyboard manager) the
 * service locator keeps, which StateSync reads as a KeyReader.
 */
public interface Marker extends KeyReader {
}
