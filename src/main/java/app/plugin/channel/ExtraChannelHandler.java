package app.plugin.channel;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.PluginCommand;
import app.photo.capture.ImagePicker;
import app.photo.capture.ResultCallback;

import java.util.List;

/**
 * Image command 2: takes a photo with the camera and saves it under the name given.
 * Parameters: name, options (format, quality, largest width and height). Result: 0, or the error
 * code of the capture (100 no camera, 101 no permission, 102 cancelled, 1 failed).
 */
public class ExtraChannelHandler extends PluginCommand implements ResultCallback {

    /** The activity the picker was made for (the picker follows the current one). */
    public final Activity activity;
    public final ImagePicker picker;

    public ExtraChannelHandler(Activity activity, ImagePicker picker) {
        super(picker, 2);
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        final String name = params.get(0);
        final String options = params.get(1);
        picker.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                picker.pickFromCamera(name, options, ExtraChannelHandler.this);
            }
        });
    }

    @Override
    public void onSuccess() {
        listener.onIndexChanged(0);
    }

    @Override
    public void onError(int code) {
        listener.onIndexChanged(code);
    }
}
