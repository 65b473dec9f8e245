package app.config;

/**
 * Empty body: this compiles only because every ConfigSource method has a default.
 */
public final class DefaultConfig implements ConfigSource {
}
