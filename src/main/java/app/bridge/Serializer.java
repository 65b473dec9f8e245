package app.bridge;

/**
 * Marker interface without methods; the type of the context provider a bridge session is built with.
 */
public interface Serializer {
}
