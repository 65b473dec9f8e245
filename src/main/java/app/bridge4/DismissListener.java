/*
 * Dialog button handler that cancels its dialog and then asks the AppController singleton to exit
 * the app.
 */
package app.bridge4;

import android.content.DialogInterface;

import app.core2.AppController;

public class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        AppController.getInstance().exitApp();
    }
}
