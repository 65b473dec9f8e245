package app.collect.internal;

/**
 * Gives the fields of a message that a {@link Schema} parses.
 */
public interface FieldReader {
}
