package app.collect.internal;

/**
 * Receives the fields of a message that a {@link Schema} writes.
 */
public interface FieldWriter {
}
