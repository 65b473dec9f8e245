/*
 * Runs fingerprint authentication for one activity: it checks availability, prepares a key and
 * cipher, then opens a FingerprintDialog and listens with the cipher wrapped as a CryptoObject. It
 * is its own FingerprintCallback: the dialog reports here, onError resets the key store on code
 * 104, and results are forwarded to the caller's callback stored by authenticate. Construction
 * also runs a SessionStarter when no stored version is found and registers three permission
 * handlers on the session token. Feature checks read keys from storage, with key names from a_3.
 */
package app.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.bridge4.ServiceBridge;
import app.bridge4.StorageBridge;
import app.core.AppComponents;
import app.commands.AppContext;
import app.core.plugin.StringSource;
import app.core.session.SessionListener;
import app.core.session.SessionToken;
import app.session.permission.BasicPermissionHandler;
import app.session.permission.SettingsPermissionHandler;
import app.session.permission.StoragePermissionHandler;
import app.session.prefs.PrefsStore;
import b.r.a_2.a_3;

public class FingerprintPlugin implements StringSource, FingerprintCallback {

    public final Activity activity;
    public FingerprintDialog dialog;

    public FingerprintManagerCompat fingerprintManager;
    public FingerprintKeyStore keyStore;
    public FingerprintAuthenticator authenticator;

    public FingerprintCallback callback;
    public FingerprintManagerCompat.CryptoObject cryptoObject;


    public FingerprintPlugin(Activity activity) {
        this.activity = activity;

        // Below Android M the manager stays null, which makes isAvailable return false and
        // authenticate report 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = FingerprintManagerCompat.from(activity);
        }

        SessionStarter sessionStarter = new SessionStarter();
        PrefsStore store = PrefsStore.getInstance();
        int versionSeed = a_3.p();
        String cryptographersNotesInit3 =  a_3.q(versionSeed * 2 % versionSeed == 0 ? "" : a_3.o("", 100),5,46) ;
        String version = store.get(cryptographersNotesInit3);
        if(version == null || Integer.parseInt(version) < Integer.parseInt("")) {
            sessionStarter.start();
        }
        PrefsStore.getInstance();
        AppComponents component3 = AppComponents.instance;
        SessionListener listener3 = component3.sessionListener;
        int resetSeed = a_3.f();
        ((StorageBridge) listener3).saveString(a_3.g( resetSeed * 5 % resetSeed != 0 ? a_3.i(51, 83, "") : "", 61, 3), "");
        keyStore = new FingerprintKeyStore();
        authenticator = new FingerprintAuthenticator();

        SessionToken storageToken = AppComponents.instance.sessionToken;
        // Each handler gets this plugin as well as the activity and is added to the session
        // token's list commands; all three casts need the token to implement ServiceBridge.
        StoragePermissionHandler permissionHandler = new StoragePermissionHandler(activity, this);
        ((ServiceBridge) storageToken).registerListCommand(permissionHandler);
        SessionToken settingsToken = AppComponents.instance.sessionToken;
        SettingsPermissionHandler permissionHandler1 = new SettingsPermissionHandler(activity, this);
        ((ServiceBridge) settingsToken).registerListCommand(permissionHandler1);
        SessionToken basicToken = AppComponents.instance.sessionToken;
        BasicPermissionHandler permissionHandler2 = new BasicPermissionHandler(activity, this);
        ((ServiceBridge) basicToken).registerListCommand(permissionHandler2);
    }

    /**
     * Reads the string at index 383 for the given context, localizes it and converts whole seconds
     * to milliseconds: "30" gives 30000, while "", "0" or "-5" give 0, which means no dialog
     * timeout.
     */
    public static int parseTimeout(AppContext context) {
        int buttontextLocalized = 383;
        AppComponents component = AppComponents.instance;
        SessionListener listener = component.sessionListener;
        String localString = ((StorageBridge) listener).getStringAt(context, buttontextLocalized);
        AppComponents component2 = AppComponents.instance;
        SessionListener listener2 = component2.sessionListener;
        String result = ((StorageBridge) listener2).localize(context, localString);
        if ( result.equals("") ) {
            return 0;
        }
        int output = Integer.valueOf(result);
        if ( output == Integer.MIN_VALUE ) {
            return 0;
        }
        if ( output > 0 ) {
            return output * 1000;
        }
        return 0;
    }

    public static String padLeft(String cardNumber, int length) {
        for (; cardNumber.length() < length; cardNumber = "" + cardNumber) {
        }
        return cardNumber;
    }

    /**
     * Checks run in order: availability, a non-null manager, API level with a stored key, then
     * enrolled fingerprints, and a failing check reports 1. The callback is stored first so that
     * results the dialog reports to this plugin reach it.
     */
    @SuppressLint("MissingPermission")
    public void authenticate(String title, String subtitle, int retryIn, FingerprintCallback fingerprintCallback) {
        this.callback = fingerprintCallback;
        if (!isAvailable()) {
            fingerprintCallback.onError(1);
            return;
        }

        if (fingerprintManager == null) {
            fingerprintCallback.onError(1);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppComponents component = AppComponents.instance;
            SessionListener listener = component.sessionListener;
            int keySeed = a_3.h();
            if (((StorageBridge) listener).hasKey(a_3.i(1, 86, keySeed * 5 % keySeed == 0 ? "" : a_3.o("", 65)))) {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    int toastSeed = a_3.h();
                    String cryptographersNotesInit11 = a_3.i(1, 94, toastSeed * 2 % toastSeed == 0 ? "" : a_3.q("", 95, 111));
                    // Toast duration 1 is Toast.LENGTH_LONG; the text comes from a_3.
                    Toast.makeText(activity, cryptographersNotesInit11, 1).show();
                    fingerprintCallback.onError(1);
                    return;
                }

                FingerprintKeyStore keyStore = this.keyStore;
                // A null store means no key has been made yet or a reset followed code 104, so the
                // key is created on demand.
                if (keyStore.keyStore == null) {
                    keyStore.createKey();
                }

                // prepare receives the loaded store and this plugin; when it returns false no
                // dialog opens and this method reports nothing itself.
                if(authenticator.prepare(this.keyStore.keyStore, this)) {
                    cryptoObject = new FingerprintManagerCompat.CryptoObject(this.authenticator.cipher);

                    // A new dialog is created on every authenticate call, so each call builds its
                    // own view.
                    dialog = new FingerprintDialog(activity, this, fingerprintManager);
                    dialog.showDialog(title, subtitle);
                    FingerprintDialog fingerprintDialog = this.dialog;
                    FingerprintManagerCompat.CryptoObject cryptoObjectWrapper = this.cryptoObject;
                    fingerprintDialog.startListening(cryptoObjectWrapper, retryIn);
                }
                return;
            }
        }

        // Reached below API M or when the stored key checked above is absent.
        fingerprintCallback.onError(1);
    }

    /**
     * Returns true only with a manager, API M or higher, a stored key from a_3 and detected
     * hardware; enrolled fingerprints are checked later, in authenticate.
     */
    public boolean isAvailable() {
        if (fingerprintManager == null) {
            return false;
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppComponents component = AppComponents.instance;
            SessionListener listener = component.sessionListener;
            int keySeed = a_3.r();
            if (((StorageBridge) listener).hasKey(a_3.s(4, keySeed * 4 % keySeed == 0 ? "" : a_3.k("",99, 113)))) {
                FingerprintManagerCompat fingerprintManagerCompat = this.fingerprintManager;
                FingerprintManager manager;
                // Available only when the platform manager exists and reports fingerprint hardware
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && fingerprintManagerCompat.isHardwareDetected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The StringSource methods return fixed values: no title, an empty subtitle, and no value
     * allowed.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isAllowed(String value) {
        return false;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /**
     * These forwarders use the callback stored by authenticate, so authenticate has to have run
     * first.
     */
    @Override
    public void onSuccess() {
        callback.onSuccess();
    }

    @Override
    public void onMessage(String message) {
        callback.onMessage(message);
    }

    @Override
    public void onError(int code) {
        // Code 104 drops the key store before forwarding, so the next authenticate creates the key
        // again.
        if (code == 104) {
            keyStore.reset();
        }

        callback.onError(code);
    }
}
