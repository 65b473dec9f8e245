package app.bridge.tags;

/**
 * Marker interface without methods; the type of the call-API handler a bridge session is built with.
 */
public interface ApiTag {
}
