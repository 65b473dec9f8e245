package app.dispatch.launch;

/**
 * Marker interface without methods; the type of the launch session the service locator keeps.
 */
public interface LaunchListener {
}
