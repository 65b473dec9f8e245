package app.activity.file;

import android.os.Environment;

import app.activity.ActivityBinder;
import app.activity.PickResult;
import app.commands.AppContext;
import app.core.plugin.PluginHost;
import app.core.plugin.SelectionListener;
import app.core3.InterfaceView;
import app.maps.model.CollectionFilters;
import app.settings2.SettingsStore;

import util.text.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Command that saves the content of a value slot as a file in the app's download folder,
 * as text or from hexadecimal digits; the result is the path of the file.
 * Parameters: file name, content kind (the binary kind of the file picker for hexadecimal digits), value slot.
 */
public class FileSaveCommand implements PluginHost {
    public final ActivityBinder binder;
    public SelectionListener listener;

    public FileSaveCommand(ActivityBinder binder) {
        this.binder = binder;
    }

    @Override
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        InterfaceView view = CollectionFilters.toInterfaceView(context);
        String value = SettingsStore.getInstance().lookup(view, FilePicker.parseNumber(params.get(2), 0));
        if (value == null) {
            listener.onIndexChanged(PickResult.FAILED.value);
            return;
        }
        byte[] bytes;
        int binarySeed = StringDecoder.rotationSeed();
        if (StringDecoder.decodeFrom(binarySeed * 4 % binarySeed != 0 ? StringDecoder.decodeLength("", 98) : "", 3, 58).equals(params.get(1))) {
            if (value.length() % 2 != 0) {
                listener.onIndexChanged(PickResult.UNSUPPORTED.value);
                return;
            }
            bytes = new byte[value.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                int high = Character.digit(value.charAt(2 * i), 16);
                int low = Character.digit(value.charAt(2 * i + 1), 16);
                if (high < 0 || low < 0) {
                    listener.onIndexChanged(PickResult.UNSUPPORTED.value);
                    return;
                }
                bytes[i] = (byte) ((high << 4) | low);
            }
        } else {
            bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        File folder = binder.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = binder.activity.getFilesDir();
        }
        folder.mkdirs();
        File file = new File(folder, new File(params.get(0)).getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (IOException e) {
            listener.onIndexChanged(PickResult.FAILED.value);
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // the content is written already
                }
            }
        }
        fields.set(0, file.getAbsolutePath());
        listener.onItemsUpdated(fields);
    }

    @Override
    public int getPageCount() {
        return 3;
    }

    @Override
    public int getSelectedIndex() {
        return 1;
    }
}
