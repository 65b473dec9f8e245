/*
 * Shows a FingerprintDialog's dialog when run; startListening posts it to the main looper only
 * after checking that the dialog exists and is hidden.
 */
package app.fingerprint;

public class ShowDialogTask implements Runnable {
    public final FingerprintDialog fingerprintDialog;

    public ShowDialogTask(FingerprintDialog fingerprintDialog) {
        this.fingerprintDialog = fingerprintDialog;
    }

    @Override
    public void run() {
        this.fingerprintDialog.dialog.show();
    }
}
