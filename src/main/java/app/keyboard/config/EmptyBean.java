package app.keyboard.config;

/**
 * Type under which ServiceLocator keeps the logger.
 */
public interface EmptyBean {
}
