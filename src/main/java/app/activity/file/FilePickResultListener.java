package app.activity.file;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.activity.PathResolver;
import app.activity.PickResult;
import app.bridge4.StorageBridge;
import app.core.AppComponents;
import app.commands.AppContext;
import app.core.plugin.SelectionListener;
import app.core.result.ActivityResultListener;
import app.core3.InterfaceView;
import app.maps.model.CollectionFilters;
import app.settings2.SettingsStore;

import util.text.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

public class FilePickResultListener implements ActivityResultListener {

  public final FilePickHandler handler;

  @Override
  public void onResult(int n, int j, Intent intent) {
    if(n == FilePicker.REQUEST_CODE) {
      PickResult result;
      SelectionListener state;
      if(FilePicker.cancelled) {
        state = this.handler.picker.listener;
        result = PickResult.ABORTED;
      } else if(j == -1 && intent != null)  {

        Uri uri = intent.getData();
        Cursor cursor = this.handler.picker.binder.activity.getContentResolver().query(uri, null,null, null, null);
        int nameSeed = StringDecoder.rotationSeed();
        int nameColumn = cursor.getColumnIndex(StringDecoder.decodeFrom(nameSeed * 3 % nameSeed == 0 ? "" : StringDecoder.decodeIndex(92, 62, ""), 2, 35));
        int sizeSeed = StringDecoder.rotationSeed();
        int sizeColumn = cursor.getColumnIndex(StringDecoder.decodeFrom(sizeSeed * 3 % sizeSeed != 0 ? StringDecoder.decodeShift(110, "") : "", 2, 41));

        cursor.moveToFirst();
        long size = cursor.getLong(sizeColumn);

        FilePicker.Mode mode = FilePicker.Mode.DEFAULT;
        int limitSeed = StringDecoder.rotationSeed();
        if((handler.params.get(4)).matches(StringDecoder.decodeFrom(limitSeed * 3 % limitSeed == 0 ? "" : StringDecoder.decodeMask("", 28, 4), 3, 40))) {

	        if (Float.valueOf(size) / 1024.0F / 1024.0F > Float.valueOf(handler.params.get(4))) {
	          this.handler.picker.listener.onIndexChanged(PickResult.TOO_LARGE.value);
	          return;
	        }
        }
        String fileName = cursor.getString(nameColumn);

        if(fileName.contains("")) {
          fileName = fileName.substring(0, fileName.lastIndexOf(""));
        }

        String fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(this.handler.picker.binder.activity.getContentResolver().getType(uri));
        String uriPath = (new PathResolver(this.handler.picker.binder.activity)).resolvePath(uri);
        FilePicker.Field nameField = FilePicker.Field.NAME;
        this.handler.fields.set(0, fileName);
        FilePicker.Field typeField = FilePicker.Field.EXTENSION;
        this.handler.fields.set(1, fileType);
        FilePicker.Field pathField = FilePicker.Field.PATH;
        this.handler.fields.set(2, uriPath);
        String valueString = null;
        int textSeed = StringDecoder.rotationSeed();
        if((StringDecoder.decodeFrom(textSeed * 2 % textSeed == 0 ? "" : StringDecoder.decodeIndex(16, 108, ""), 3, 34)).equals(this.handler.sourceKind)) {
          valueString = this.handler.picker.readUri(uri);
        } else{
          int binarySeed = StringDecoder.rotationSeed();
          if(StringDecoder.decodeFrom(binarySeed * 4 % binarySeed != 0 ? StringDecoder.decodeLength("", 98) : "", 3, 58).equals(this.handler.sourceKind)) {
            byte[] bytes = new byte[(int) size];
            InputStream stream = null;
            try {
              stream = this.handler.picker.binder.activity.getContentResolver().openInputStream(uri);
              int read = 0;
              int count;
              while (read < bytes.length && (count = stream.read(bytes, read, bytes.length - read)) != -1) {
                read += count;
              }
            } catch (IOException e) {
              bytes = null;
            } finally {
              if (stream != null) {
                try {
                  stream.close();
                } catch (IOException e) {
                }
              }
            }

            if (bytes != null) {
              // hex-encode the file contents, two digits per byte
              StringBuffer buffer = new StringBuffer();
              for (int index = 0; index < bytes.length; index++) {
                int high = (bytes[index] >> 4 & 0xf) << 4;
                int low = bytes[index] & 0xf;
                if (high == 0) {
                  buffer.append('0');
                }
                buffer.append(Integer.toHexString(high | low));
              }
              valueString = buffer.toString();
            }
          }else {
            this.handler.picker.listener.onIndexChanged(PickResult.UNSUPPORTED.value);
            return;
          }
        }

        if(valueString != null) {
          FilePickHandler storage = this.handler;
          StorageBridge access = (StorageBridge)AppComponents.instance.sessionListener;
          if (access == null) {
            throw new NullPointerException();
          }

          AppContext contextRef = storage.context;
          InterfaceView view = CollectionFilters.toInterfaceView(contextRef);
          SettingsStore.getInstance().save(view, storage.storeIndex, valueString);
          this.handler.picker.listener.onItemsUpdated(this.handler.fields);
        } else {
          this.handler.picker.listener.onIndexChanged(PickResult.FAILED.value);
        }

        return;
      } else if(j == 0) {
        state = this.handler.picker.listener;
        result = PickResult.CANCELED;
      } else {
        state = this.handler.picker.listener;
        result = PickResult.FAILED;
      }

      state.onIndexChanged(result.value);
    }

  }

  public FilePickResultListener(FilePickHandler handler) {
    this.handler = handler;
  }
}
