/*
 * Supplies the Formatter an implementation uses for its input.
 */
package app.provider;

public interface FormatProvider {
    Formatter getFormatter();
}
