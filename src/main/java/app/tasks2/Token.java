package app.tasks2;

/**
 * Type under which ServiceLocator keeps the image loader.
 */
public interface Token {
}
