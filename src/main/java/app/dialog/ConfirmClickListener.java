/*
 * Dialog button handler that exits the whole app through the shared AppController, whatever dialog
 * or button index triggered it.
 */
package app.dialog;

import android.content.DialogInterface;

import app.core2.AppController;
import app.core2.BarAwareActivity;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

  public ConfirmClickListener(BarAwareActivity activity) {
    super();
  }

  @Override
  public void onClick(DialogInterface dialog, int item) {
    AppController.getInstance().exitApp();
  }
}
