package app.collect.internal;

/**
 * Is told when a {@link ProviderFlagCache} drops its values.
 */
public interface BorderedCell {
    void onInvalidated();
}
