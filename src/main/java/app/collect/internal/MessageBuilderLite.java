package app.collect.internal;

/**
 * Builds a lite message ({@link AbstractBuilder}).
 */
public interface MessageBuilderLite {
}
