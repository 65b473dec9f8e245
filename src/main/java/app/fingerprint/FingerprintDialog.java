/*
 * Shows a non-cancelable fingerprint dialog, runs a fingerprint authentication behind it and turns
 * the framework's result callbacks into FingerprintCallback codes. showDialog is called before
 * startListening, because startListening only posts a dialog that already exists and then arms an
 * optional timeout on retryHandler. Success, the cancel button, the timeout and framework errors
 * all arrive as onAuthenticationSucceeded or onAuthenticationError, which report to the callback
 * and dismiss the dialog. Layout, view ids, button text and background colour are looked up
 * through the session listener's StorageBridge with keys from a_3.
 */
package app.fingerprint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import app.bridge4.StorageBridge;
import app.core.AppComponents;
import app.core.session.SessionListener;
import b.r.a_2.a_3;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDialog extends FingerprintManagerCompat.AuthenticationCallback {

    public Context context;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily on the thread that first arms a timeout, so that thread needs a Looper; it
     * only ever carries timeoutTask.
     */
    public Handler retryHandler;
    public Dialog dialog;
    public FingerprintCallback callback;
    /**
     * Set after an error has been handled, so the next error report only clears it instead of
     * reaching the callback; success never touches it.
     */
    public boolean skipNextStatus = false;
    /**
     * Replaced on every startListening call; the error handler cancels the current one to stop
     * listening.
     */
    public CancellationSignal cancellationSignal;
    public FingerprintManagerCompat authManager;

    public FingerprintDialog(Context context, FingerprintCallback fingerprintCallback, FingerprintManagerCompat fingerprintManagerCompat) {
        this.context = context;
        callback = fingerprintCallback;
        authManager = fingerprintManagerCompat;
    }

    // A recognised finger ends the check with success
    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        callback.onSuccess();
        // Clearing the pending timeout keeps timeoutTask from reporting a second result, code 103,
        // after success.
        cancelTimeout();
        dismissDialog();
    }

    /**
     * Maps status codes to callback codes: 5, the platform's canceled code and also what the
     * cancel button sends, becomes 102; 7, the lockout code, becomes 101 and puts the message into
     * the dialog; 3, the timeout code that timeoutTask also sends, becomes 103; any other status
     * becomes 1.
     */
    @Override
    public void onAuthenticationError(int status, CharSequence message) {
        // After a status has been handled, the next one is ignored once
        if (!skipNextStatus) {
            if (status == 5) {
                callback.onError(102);
                cancelTimeout();
            } else if (status == 7) {
                callback.onError(101);
                AppComponents component = AppComponents.instance;
                SessionListener listener = component.sessionListener;
                int seedIdx = a_3.t();
                String key = a_3.u(5, seedIdx * 3 % seedIdx == 0 ? "" : a_3.o("", 40));
                Integer id = ((StorageBridge) listener).getInt(key);
                TextView view = this.dialog.findViewById(id);
                view.setText(message);
            } else {
                if (status == 3) {
                    callback.onError(103);
                } else {
                    callback.onError(1);
                }

                cancelTimeout();
            }

            // Every handled status dismisses the dialog, arms the skip flag and cancels listening,
            // so the next error report, for example from a timeout still pending after lockout, is
            // consumed by the else branch below.
            dismissDialog();
            skipNextStatus = true;
            cancellationSignal.cancel();
        } else {
            skipNextStatus = false;
        }

    }

    /**
     * Builds the dialog only once per instance, so later calls keep the first title and subtitle;
     * it does not show the dialog, which startListening does.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showDialog(String title, String subtitle) {
        if (dialog == null) {
            Integer theme = 5;
            if (theme == null) {
                dialog = new Dialog(context);
            } else {
                dialog = new Dialog(context, theme);
            }
            LayoutInflater inflater = dialog.getLayoutInflater();
            AppComponents component = AppComponents.instance;
            SessionListener listener = component.sessionListener;
            int layoutKey = a_3.c();
            // The layout id is read with getIntOrDefault, unlike the title, subtitle and button
            // ids below, which use getInt.
            Integer layoutId = ((StorageBridge) listener).getIntOrDefault(a_3.d(110, 5, layoutKey * 3 % layoutKey == 0 ? "" : (a_3.u(124,""))));
            View v = inflater.inflate(layoutId, null);
            AppComponents component1 = AppComponents.instance;
            SessionListener listener1 = component1.sessionListener;
            int titleKey = a_3.c();
            Integer input1 = ((StorageBridge) listener1).getInt(a_3.d(25, 2, titleKey * 3 % titleKey == 0 ? "" : (a_3.q("",109, 18))));
            ((TextView) v.findViewById(input1)).setText(title);
            AppComponents component2 = AppComponents.instance;
            SessionListener listener2 = component2.sessionListener;
            int subtitleKey = a_3.c();
            Integer input2 = ((StorageBridge) listener2).getInt(a_3.d(113, 3, subtitleKey * 4 % subtitleKey == 0 ? "" : (a_3.g("",85, 2))));
            ((TextView) v.findViewById(input2)).setText(subtitle);
            AppComponents component3 = AppComponents.instance;
            SessionListener listener3 = component3.sessionListener;
            int buttonKey = a_3.c();
            Integer input3 = ((StorageBridge) listener3).getInt(a_3.d(76, 2, buttonKey * 5 % buttonKey == 0 ? "" : (a_3.d(105, 62, ""))));
            Button button = v.findViewById(input3);
            AppComponents component4 = AppComponents.instance;
            SessionListener listener4 = component4.sessionListener;
            int buttonTextKey = a_3.c();
            // The button label is read from storage as a string rather than as an id.
            button.setText(((StorageBridge) listener4).readString(a_3.d(33, 3, buttonTextKey * 5 % buttonTextKey == 0 ? "" : (a_3.g("",106, 87)))));
            // The cancel button reuses the error path with status 5, so a tap reports 102 and
            // closes the dialog, unless the skip flag is set, in which case the tap only clears
            // it.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int cancelKey = a_3.l();
                    onAuthenticationError(5, a_3.m(35, 2, cancelKey * 5 % cancelKey == 0 ? "" : (a_3.q("",116, 105))));
                }
            });
            dialog.setContentView(v);
            int colorKey = a_3.c();
            // Color.parseColor throws IllegalArgumentException if the colour string from a_3
            // cannot be parsed.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(a_3.d(38, 1, colorKey * 5 % colorKey == 0 ? "" : (a_3.b("",87))))));
            // Non-cancelable, so Back and outside touches cannot close it; dismissDialog is what
            // closes it.
            dialog.setCancelable(false);
        }
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)
    public void startListening(FingerprintManagerCompat.CryptoObject cryptoObjectWrapper, int retryIn) {
        // A fresh signal per call, so cancelling an earlier session does not affect this one.
        cancellationSignal = new CancellationSignal();
        AppComponents component = AppComponents.instance;
        SessionListener listener = component.sessionListener;
        int seedIdx = a_3.t();
        String key = a_3.u(5, seedIdx * 3 % seedIdx == 0 ? "" : a_3.q("", 69, 3));
        // Listening starts only when the key from a_3 exists in storage; otherwise the call does
        // nothing and no callback fires.
        if (((StorageBridge) listener).hasKey(key)) {
            // Flags 0 and a null handler are passed; results come back to this object's callback
            // methods.
            authManager.authenticate(cryptoObjectWrapper, 0, cancellationSignal, this, null);
            // Showing is posted to the main looper; a dialog never built by showDialog is not
            // shown.
            if (dialog != null && !dialog.isShowing()) {
                mainHandler.post(new ShowDialogTask(this));
            }

            // retryIn is a delay in milliseconds, as produced by parseTimeout; zero or negative
            // means no timeout.
            if (retryIn > 0) {
                if (retryHandler == null) {
                    retryHandler = new Handler();
                }

                // Removing any earlier timeoutTask first keeps at most one timeout pending.
                cancelTimeout();
                retryHandler.postDelayed(timeoutTask, retryIn);
            }
        }

    }

    /**
     * Checks isShowing on the calling thread but runs cancel on the main looper.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            mainHandler.post(new Runnable() {
                public void run() {
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * Does nothing until startListening has created retryHandler.
     */
    public final void cancelTimeout() {
        if (retryHandler != null) {
            retryHandler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Example: with retryIn 30000 and no finger, this runs after 30 s, status 3 reports 103, the
     * dialog closes, the skip flag is set and the signal is cancelled.
     */
    public Runnable timeoutTask = new Runnable() {
        public void run() {
            int seed = a_3.n();
            onAuthenticationError(3, a_3.o(seed * 5 % seed == 0 ? "" : a_3.m(14, 65 , ""), 1));
        }
    };
}
