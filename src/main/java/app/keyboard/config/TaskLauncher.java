package app.keyboard.config;

/**
 * Type under which ServiceLocator keeps the network session.
 */
public interface TaskLauncher {
}
