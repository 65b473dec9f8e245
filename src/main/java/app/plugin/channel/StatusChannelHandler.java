/*
 * Answers image command 1 straight away on the calling thread: the picker's camera check chooses
 * result 0 or 100, and that result goes to the inherited listener.
 */
package app.plugin.channel;

import app.commands.AppContext;
import app.core.plugin.PluginCommand;
import app.photo.capture.ImagePicker;

import java.util.List;

/**
 * Image command 1: whether the device has a camera (result 0) or not (100).
 */
public class StatusChannelHandler extends PluginCommand {

    public final ImagePicker picker;

    public StatusChannelHandler(ImagePicker picker) {
        super(picker, 1);
        this.picker = picker;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        // No parameter is read, so params and fields may be empty lists.
        listener.onIndexChanged(picker.hasCamera() ? 0 : 100);
    }
}
