/*
 * Dialog button handler that cancels the dialog whose button was clicked, whichever button it was.
 */
package app.bridge4;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
