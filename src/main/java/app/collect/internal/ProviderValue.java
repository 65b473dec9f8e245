/*
 * Each instance reads a named string from the provider through a StringFlag and turns it into V
 * with its parser on every get call; the factories differ only in the parser they supply.
 */
package app.collect.internal;

import app.flags.StringFlag;

/**
 * A measurement flag read from its provider (through app.flags' StringFlag) and parsed to its type; the default
 * stands when the provider has no value or the value does not parse.
 */
public final class ProviderValue<V> {
    private interface Parser<V> {
        V parse(String value);
    }

    public final V defaultValue;
    private final StringFlag source;
    private final Parser<V> parser;

    private ProviderValue(ProviderHandle handle, String name, V defaultValue, Parser<V> parser) {
        this.defaultValue = defaultValue;
        // The null default makes get see a missing value as null and use defaultValue instead.
        this.source = new StringFlag(handle.options, name, null);
        this.parser = parser;
    }

    public static ProviderValue<Boolean> ofBoolean(ProviderHandle handle, String name, Boolean defaultValue) {
        return new ProviderValue<>(handle, name, defaultValue, Boolean::valueOf);
    }

    public static ProviderValue<String> ofString(ProviderHandle handle, String name, String defaultValue) {
        return new ProviderValue<>(handle, name, defaultValue, value -> value);
    }

    /**
     * The primitive default is boxed once here and returned as that same object each time it
     * stands.
     */
    public static ProviderValue<Long> ofLong(ProviderHandle handle, String name, long defaultValue) {
        return new ProviderValue<>(handle, name, defaultValue, Long::valueOf);
    }

    public static ProviderValue<Integer> ofInt(ProviderHandle handle, String name, int defaultValue) {
        return new ProviderValue<>(handle, name, defaultValue, Integer::valueOf);
    }

    public static ProviderValue<Double> ofDouble(ProviderHandle handle, String name, double defaultValue) {
        return new ProviderValue<>(handle, name, defaultValue, Double::valueOf);
    }

    /**
     * Nothing is cached, so each call reads and parses again. Integer.valueOf("3000000000")
     * overflows and throws, so ofInt returns the default; ofBoolean never throws, because
     * Boolean.valueOf gives false for any text other than true in any case.
     */
    public V get() {
        String value = this.source.get();
        if (value == null) {
            return this.defaultValue;
        }
        try {
            return this.parser.parse(value);
        } catch (NumberFormatException e) {
            return this.defaultValue;
        }
    }
}
