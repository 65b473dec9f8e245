package app.core.plugin;

import app.maps.model.CollectionFilters;

import java.util.List;

/**
 * One numbered command of a plugin: the plugin's number is its label, the command's is given, and the
 * command uses the standard result and parameter entries. It reports its result to the listener.
 */
public abstract class PluginCommand implements IndexedPluginHost {

    public final StringSource owner;
    public final int command;
    public SelectionListener listener;

    public PluginCommand(StringSource owner, int command) {
        this.owner = owner;
        this.command = command;
    }

    @Override
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** The plugin's number: its label. */
    @Override
    public int getPageCount() {
        return CollectionFilters.parseIntOrMin(owner.getSubtitle());
    }

    @Override
    public int getSelectedIndex() {
        return command;
    }

    /** The standard result entries. */
    @Override
    public List<Integer> getAvailableIndices() {
        return null;
    }

    /** The standard parameter entries. */
    @Override
    public List<Integer> getSelectedIndices() {
        return null;
    }
}
