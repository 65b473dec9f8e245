/*
 * Runnable that builds and shows a yes/no alert with the stored message when run. Only the yes
 * button reaches CollectionFilters.onConfirm. The no button has a null listener, so it just closes
 * the dialog and notifies nothing.
 */
package app.bridge4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.maps.model.CollectionFilters;

public class ConfirmDialogRunnable implements Runnable{
    public final Context context;
    public final String message;

    public ConfirmDialogRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Both fields are read only here, so the message and context must already be set when the
        // runnable is posted.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        CollectionFilters.onConfirm();
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }
}
