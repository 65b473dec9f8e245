package app.core.plugin;

import java.util.List;

public interface IndexedPluginHost extends PluginHost {
    List<Integer> getAvailableIndices();
    List<Integer> getSelectedIndices();
}
