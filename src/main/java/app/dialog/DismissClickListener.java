/*
 * Dialog button handler that just closes the dialog it was clicked in, whichever button was
 * pressed.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

  public DismissClickListener(Activity activity) {
    super();
  }

  @Override
  public void onClick(DialogInterface dialog, int item) {
    dialog.dismiss();
  }
}
