/*
 * Runs DynamiteLoader.initialize off the main thread and reduces its outcome to an integer status:
 * 0 on success, or the error code of the thrown exception. onPostExecute then handles that status
 * on the main thread.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class InitTask extends AsyncTask<Void, Void, Integer> {
    public final DynamiteLoader.InitCallback callback;
    public final Context context;

    /**
     * Other exceptions from initialize, such as a null context, are not caught and escape the
     * background task.
     */
    @Override // android.os.AsyncTask
    public final Integer doInBackground(Void[] params) {
        int status;
        try {
            DynamiteLoader.initialize(this.context);
            status = 0;
        } catch (GooglePlayServicesRepairableException e) {
            status = e.getConnectionStatusCode();
        } catch (GooglePlayServicesNotAvailableException e) {
            // For example, when no module context is found initialize throws code 8, so the status
            // is 8.
            status = e.errorCode;
        }
        return Integer.valueOf(status);
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Integer result) {
        int intValue = result.intValue();
        // For a non-zero status the availability helper is asked for a resolution intent for that
        // code.
        if (intValue != 0) {
            int resolutionSeed = util.text.Strings.StringDecoder.seed();
            DynamiteLoader.availability.getErrorResolutionIntent(this.context, intValue, util.text.Strings.StringDecoder.decode((0 + resolutionSeed) * 4 % resolutionSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeSwapped("", 85, 26), 2));
            result.intValue();
        }
        // The callback declares no methods; only its presence is required.
        if (this.callback == null) {
            throw new NullPointerException();
        }
    }

    public InitTask(Context context, DynamiteLoader.InitCallback initCallback) {
        this.context = context;
        this.callback = initCallback;
    }
}
