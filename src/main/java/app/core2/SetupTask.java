/*
 * Runs app start-up off the UI thread and reports the outcome through a ProgressCallback. Before
 * the background step, onPreExecute reads a setting from the AppController defaults and passes it
 * to callback.onMessage. doInBackground calls initialize, which attaches the activity to the
 * AppController singleton and returns null on success or a (code, message) pair on failure.
 * onPostExecute then either registers the callback with SyncManager and starts it, or reports
 * completion or the error. AsyncTask fixes the order: onPreExecute and onPostExecute run on the UI
 * thread, with doInBackground between them on a worker thread.
 */
package app.core2;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Pair;

import app.update.SyncManager;
import lib.strings.decoding.StringDecoder;

public class SetupTask extends AsyncTask<Void, Integer, Pair<Integer, String>> {
    public Activity activity;
    /**
     * Receives onMessage before the work, then onComplete or onError, or is added as a SyncManager
     * listener for the sync that follows.
     */
    public ProgressCallback callback;

    @Override
    public Pair<Integer, String> doInBackground(Void... params) {
        return initialize();
    }

    public SetupTask(Activity activity, ProgressCallback callback) {
        this.activity = activity;
        this.callback = callback;
        int seed = StringDecoder.sourceSeed();
        StringDecoder.decodeSource(4, seed * 5 % seed != 0 ? StringDecoder.decodeKeyed("", 85, 53) : "");
        seed = StringDecoder.sourceSeed();
        StringDecoder.decodeSource(5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeRange(47, 72, ""));
    }

    /**
     * Null means success. A CodedException keeps its own code, and any other exception is reported
     * with code -1. Both failure pairs carry the exception message, which may be null.
     */
    public Pair<Integer, String> initialize() {
        try {
            AppController.getInstance().attachActivity(activity);
            return null;
        } catch (CodedException e) {
            int seed = StringDecoder.windowSeed();
            StringDecoder.decodeWindow(5, 110, seed * 5 % seed != 0 ? StringDecoder.decodeBlended("", 73, 76) : "");
            seed = StringDecoder.windowSeed();
            StringDecoder.decodeWindow(5, 32, seed * 3 % seed == 0 ? "" : StringDecoder.decodeBlended("", 44, 46));
            e.getMessage();
            return new Pair<>(e.code, e.getMessage());
        } catch (Exception e) {
            int seed = StringDecoder.windowSeed();
            StringDecoder.decodeWindow(1, 65, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOffset("", 80));
            seed = StringDecoder.windowSeed();
            StringDecoder.decodeWindow(5, 76, seed * 2 % seed != 0 ? StringDecoder.decodeMixed("", 108, 118) : "");
            e.getMessage();
            return new Pair<>(-1, e.getMessage());
        }
    }

    @Override
    public void onPostExecute(Pair<Integer, String> result) {
        super.onPostExecute(result);
        // A null result from initialize is the only success value, so the sync starts only when
        // attaching the activity did not throw.
        if (result == null || result.equals("")) {
            SyncManager manager = SyncManager.getInstance(AppController.getInstance());
            manager.addListener(callback);
            manager.start();
        }  else {
            // Even after an exception, if the controller already reports itself loaded, the
            // failure is ignored and the callback gets onComplete instead of onError.
            if (AppController.getInstance().loaded) {
                callback.onComplete();
            } else {
                callback.onError(result.first, result.second);
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        int seed = StringDecoder.windowSeed();
        String message = AppController.getInstance().defaults.readSetting(StringDecoder.decodeWindow(3, 61, seed * 5 % seed == 0 ? "" : StringDecoder.decodeMixed("", 21, 112)));
        callback.onMessage(message);
    }
}
