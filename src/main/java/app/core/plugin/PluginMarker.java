package app.core.plugin;

/**
 * A marker interface.
 */
public interface PluginMarker {}
