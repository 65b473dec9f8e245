package app.bridge4;

/**
 * Marker interface without methods; the type of the plugin that owns an error callback.
 */
public interface BridgeOwner {
}
