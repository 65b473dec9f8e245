package app.plugin.channel;

import app.commands.AppContext;
import app.core.plugin.IndexedPluginHost;
import app.core.plugin.SelectionListener;
import app.maps.model.CollectionFilters;
import app.photo.capture.ImagePicker;

import java.util.List;

/**
 * Image command 1: whether the device has a camera (result 0) or not (100).
 */
public class StatusChannelHandler implements IndexedPluginHost {

    public final ImagePicker picker;

    public SelectionListener listener;

    @Override
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** The plugin's number: the image picker's label. */
    @Override
    public int getPageCount() {
        return CollectionFilters.parseIntOrMin(picker.getSubtitle());
    }

    @Override
    public int getSelectedIndex() {
        return 1;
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

    public StatusChannelHandler(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        listener.onIndexChanged(picker.hasCamera() ? 0 : 100);
    }
}
