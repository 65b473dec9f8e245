package app.collect.internal;

/**
 * Gives the stored value of a flag by its name.
 */
public interface FlagSource {
    Object getValue(String name);
}
