package app.keyboard.config;

/**
 * Marks the external configuration handed to the app.
 */
public interface ConfigMarker {
}
