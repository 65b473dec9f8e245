package app.keyboard.config;

/**
 * Type of the external configuration handed to ServiceLocator.setExternalConfig.
 */
public interface ConfigMarker {
}
