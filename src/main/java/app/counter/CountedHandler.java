package app.counter;

/**
 * Type under which ServiceLocator keeps a storage handler.
 */
public interface CountedHandler {
}
