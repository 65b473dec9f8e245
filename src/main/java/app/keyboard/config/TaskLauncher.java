package app.keyboard.config;

/**
 * Marks the network session service of the app.
 */
public interface TaskLauncher {
}
