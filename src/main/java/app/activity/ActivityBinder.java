package app.activity;

import android.app.Activity;

import app.activity.file.FileCommand;
import app.activity.file.FilePicker;
import app.activity.file.FileSaveCommand;
import app.bridge4.ServiceBridge;
import app.core.AppComponents;
import app.core.plugin.StringSource;

public class ActivityBinder implements StringSource {
  public Activity activity;

  @Override
  public String getSubtitle() {
    return "" + 3;
  }

  @Override
  public boolean isAllowed(String value) {
    return false;
  }

  @Override
  public String getTitle() {
    return null;
  }

  public ActivityBinder(Activity act) {
    this.activity = act;

    FileSaveCommand saveCmd = new FileSaveCommand(this);
    ((ServiceBridge)AppComponents.instance.sessionToken).registerSimpleCommand(saveCmd);
    FileCommand fileCmd = new FileCommand(this);
    ((ServiceBridge)AppComponents.instance.sessionToken).registerSimpleCommand(fileCmd);
    FilePicker pickCmd = new FilePicker(this);
    ((ServiceBridge)AppComponents.instance.sessionToken).registerSimpleCommand(pickCmd);
  }
}
