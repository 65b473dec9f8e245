package app.settings2;

/**
 * Type under which ServiceLocator keeps the store factory (the device information).
 */
public interface Marker {
}
