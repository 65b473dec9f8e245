/*
 * View click handler for a custom confirm control. It cancels the held AlertDialog first and then
 * calls CollectionFilters.onConfirm, so the dialog is already closing when the confirm logic runs.
 */
package app.bridge4;

import android.app.AlertDialog;
import android.view.View;

import app.maps.model.CollectionFilters;

public class DialogConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogConfirmClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        CollectionFilters.onConfirm();
    }
}
