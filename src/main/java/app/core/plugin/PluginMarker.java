package app.core.plugin;

import app.commands.AppContext;

import java.util.List;

/**
 * A plugin that answers a command with a result code (0 when its values were written).
 */
public interface PluginMarker {
    int stop(AppContext context, List<String> values, List<String> responses);
}
