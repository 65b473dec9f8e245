package app.activity.file;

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
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Command that reads a file by path into a value slot, as text or as hexadecimal digits;
 * the results are the file name and extension.
 * Parameters: path, content kind (the binary kind of the file picker for hexadecimal digits), value slot.
 */
public class FileCommand implements PluginHost {
    public final ActivityBinder binder;
    public SelectionListener listener;

    public FileCommand(ActivityBinder binder) {
        this.binder = binder;
    }

    @Override
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void applySelection(AppContext context, List<String> params, List<String> fields) {
        File file = new File(params.get(0));
        if (!file.isFile()) {
            listener.onIndexChanged(PickResult.FAILED.value);
            return;
        }
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
        } catch (IOException e) {
            listener.onIndexChanged(PickResult.FAILED.value);
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // the content is read already
                }
            }
        }
        String value;
        int binarySeed = StringDecoder.rotationSeed();
        if (StringDecoder.decodeFrom(binarySeed * 4 % binarySeed != 0 ? StringDecoder.decodeLength("", 98) : "", 3, 58).equals(params.get(1))) {
            StringBuilder buffer = new StringBuilder();
            for (byte b : bytes) {
                buffer.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            value = buffer.toString();
        } else {
            value = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        }
        InterfaceView view = CollectionFilters.toInterfaceView(context);
        SettingsStore.getInstance().save(view, FilePicker.parseNumber(params.get(2), 0), value);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        fields.set(0, dot > 0 ? name.substring(0, dot) : name);
        fields.set(1, dot > 0 ? name.substring(dot + 1) : "");
        listener.onItemsUpdated(fields);
    }

    @Override
    public int getPageCount() {
        return 3;
    }

    @Override
    public int getSelectedIndex() {
        return 2;
    }
}
