package app.marker;

/**
 * Type under which ServiceLocator keeps the key reader (the keyboard manager).
 */
public interface KeyReader {
}
