package app.dispatch.launch;

/**
 * Type under which ServiceLocator keeps the media cache; a launch session is one.
 */
public interface LaunchListener {
}
