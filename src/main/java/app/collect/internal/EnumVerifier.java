package app.collect.internal;

/**
 * Tells whether a number belongs to an enum.
 */
public interface EnumVerifier {
    boolean isInRange(int number);
}
