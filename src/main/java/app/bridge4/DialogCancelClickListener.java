/*
 * View click handler that cancels the AlertDialog given at construction, so a custom control
 * inside that dialog can close it.
 */
package app.bridge4;

import android.app.AlertDialog;
import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
