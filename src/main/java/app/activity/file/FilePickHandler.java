package app.activity.file;

import android.content.Intent;

import app.activity.PickResult;
import app.commands.AppContext;
import app.core.permission.PermissionCallback;
import app.maps.model.CollectionFilters;

import util.text.StringDecoder;

import java.util.List;

public class FilePickHandler implements PermissionCallback {

  public final FilePicker picker;
  public final String mimeType;
  public final List<String> params;
  public final List<String> fields;
  public final String sourceKind;
  public final AppContext context;
  public final int timeoutSeconds;
  public final int storeIndex;

  @Override
  public void onResult(PermissionCallback.PermissionResult result) {
    if(result == PermissionCallback.PermissionResult.GRANTED) {
      int actionSeed;
      Intent picke = new Intent(StringDecoder.decodeSlice(5, (actionSeed = StringDecoder.offsetSeed()) * 5 % actionSeed != 0 ? StringDecoder.decodeBlock("", 123) : ""));
      int categorySeed = StringDecoder.offsetSeed();
      picke.addCategory(StringDecoder.decodeSlice(1, categorySeed * 3 % categorySeed == 0 ? "" : StringDecoder.decodeRange(6, 103, "")));
      int typeSeed;
      picke.setType(this.mimeType != null ? this.mimeType : StringDecoder.decodeSlice(2, (typeSeed = StringDecoder.offsetSeed()) * 5 % typeSeed != 0 ? StringDecoder.decodeKey("", 85, 64) : ""));

      CollectionFilters.startForResult(this.picker.binder.activity, picke, new FilePickResultListener(this), FilePicker.REQUEST_CODE);

      FilePicker.timer.schedule(this.picker.timeoutTask, (long)(this.timeoutSeconds * 1000));
    } else if(result == PermissionCallback.PermissionResult.DENIED) {
      this.picker.listener.onIndexChanged(PickResult.PERMISSION_DENIED.value);
    }

  }

  public FilePickHandler(FilePicker picker, String mimeType, List<String> params, List<String> fields, String sourceKind, AppContext context, int storeIndex, int timeoutSeconds) {
    this.picker = picker;
    this.mimeType = mimeType;
    this.params = params;
    this.fields = fields;
    this.sourceKind = sourceKind;
    this.context = context;
    this.storeIndex = storeIndex;
    this.timeoutSeconds = timeoutSeconds;
  }
}
