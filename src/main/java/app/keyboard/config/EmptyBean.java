package app.keyboard.config;

/**
 * Marks the logging service of the app.
 */
public interface EmptyBean {
}
