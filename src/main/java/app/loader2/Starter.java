package app.loader2;

import app.core2.AppController;
import app.core2.ProgressCallback;
import app.update.SyncManager;

/**
 * Runs the synchronisation with the installed package again (the router's re-enable action) and
 * frees the router for the next such action once the synchronisation has reported its end.
 */
public class Starter implements ProgressCallback {

    public void execute2() {
        SyncManager manager = SyncManager.getInstance(AppController.getInstance());
        manager.addListener(this);
        manager.start();
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        finish();
    }

    @Override
    public void onResult(String result) {
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    public void finish() {
        AppController.getInstance().busy2 = false;
        SyncManager.getInstance(AppController.getInstance()).listeners.remove(this);
    }
}
