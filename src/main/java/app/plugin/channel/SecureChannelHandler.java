package app.plugin.channel;

import android.app.Activity;

import app.commands.AppContext;
import app.core.plugin.PluginCommand;
import app.photo.capture.ImagePicker;
import app.photo.capture.ResultCallback;

import java.util.List;

/**
 * Image command 3: lets the user pick a picture of the gallery and saves it under the name given.
 * Parameters: name, options (format, quality, largest width and height). Result: 0, or the error
 * code of the pick (103 no permission, 102 cancelled, 1 failed).
 */
public class SecureChannelHandler extends PluginCommand implements ResultCallback {

    /** The activity the picker was made for (the picker follows the current one). */
    public final Activity activity;
    public final ImagePicker picker;

    public SecureChannelHandler(Activity activity, ImagePicker picker) {
        super(picker, 3);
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
                picker.pickFromGallery(name, options, SecureChannelHandler.this);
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
