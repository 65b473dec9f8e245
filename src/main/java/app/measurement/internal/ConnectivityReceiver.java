/*
 * Tracks network connectivity for an UploadController by registering itself as a broadcast
 * receiver on the app context and passing changes to the controller's executor. register and
 * unregister must run on the controller's priority worker. The registered flag makes repeated
 * calls to either one do nothing. register takes a snapshot of the connected state, and onReceive
 * re-reads it on each matching broadcast. A ResetAppTask is posted only when the new value differs
 * from the snapshot.
 */
package app.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.common.internal.Preconditions;

import support.text.Strings.ResourceStrings;

public class ConnectivityReceiver extends BroadcastReceiver {
    public boolean registered;
    public boolean connected;
    public final UploadController service;

    public final void unregister() {
        this.service.ensureInitialized();
        this.service.getExecutor().assertOnPriorityWorker();
        this.service.getExecutor().assertOnPriorityWorker();
        // Skipping when not registered makes unregister idempotent. Both flags are cleared, so a
        // later register starts from a fresh snapshot.
        if (this.registered) {
            MessageTask verboseLogger = this.service.getLogger().verbose;
            int seedR = ResourceStrings.seedR();
            verboseLogger.log(ResourceStrings.decodeS(5, seedR * 4 % seedR == 0 ? "" : ResourceStrings.decodeI(102, 10, "")));
            this.registered = false;
            this.connected = false;
            Context context = this.service.appContext2.context;
            try {
                // Android throws IllegalArgumentException if this receiver is not registered with
                // the context. The exception is logged as an error instead of being thrown, and
                // the flags have already been cleared.
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                MessageTask errorLogger = this.service.getLogger().error;
                int seedR2 = ResourceStrings.seedR();
                errorLogger.logArgs1(ResourceStrings.decodeS(5, seedR2 * 5 % seedR2 == 0 ? "" : ResourceStrings.decodeO("", 76)), e);
            }
        }
    }

    public final void register() {
        this.service.ensureInitialized();
        this.service.getExecutor().assertOnPriorityWorker();
        if (!this.registered) {
            int seedL = ResourceStrings.seedL();
            this.service.appContext2.context.registerReceiver(this, new IntentFilter(ResourceStrings.decodeM(101, 2, seedL * 5 % seedL != 0 ? ResourceStrings.decodeK("", 72, 82) : "")));
            // The snapshot is taken right after registering, so onReceive compares later
            // broadcasts against the state at registration time.
            this.connected = this.service.getSessionToken().isConnected();
            MessageTask verboseLogger = this.service.getLogger().verbose;
            int seedL2 = ResourceStrings.seedL();
            verboseLogger.logArgs1(ResourceStrings.decodeM(38, 4, seedL2 * 2 % seedL2 == 0 ? "" : ResourceStrings.decodeB("", 116)), this.connected);
            this.registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.service.ensureInitialized();
        String action = intent.getAction();
        MessageTask verboseLogger = this.service.getLogger().verbose;
        int seedF = ResourceStrings.seedF();
        String str = seedF * 5 % seedF != 0 ? ResourceStrings.decodeS(109, "") : "";
        verboseLogger.logArgs1(ResourceStrings.decodeG(str, 35, 4), action);
        int seedF2 = ResourceStrings.seedF();
        // Only this one action triggers a connectivity re-check. Any other action falls through to
        // the warning below.
        if (ResourceStrings.decodeG(seedF2 * 2 % seedF2 == 0 ? "" : ResourceStrings.decodeQ("", 99, 75), 122, 4).equals(action)) {
            boolean isEnabled = this.service.getSessionToken().isConnected();
            // Posting only on a change filters out repeated broadcasts. For example, if connected
            // is true and isConnected still reads true, nothing is posted. If it reads false,
            // connected becomes false and ResetAppTask(this, false) is queued.
            if (this.connected != isEnabled) {
                this.connected = isEnabled;
                this.service.getExecutor().post(new ResetAppTask(this, isEnabled));
            }
            return;
        }
        MessageTask warnLogger = this.service.getLogger().warning;
        int seedF3 = ResourceStrings.seedF();
        String str3 = seedF3 * 5 % seedF3 == 0 ? "" : ResourceStrings.decodeU(106, "");
        warnLogger.logArgs1(ResourceStrings.decodeG(str3, 79, 5), action);
    }

    public ConnectivityReceiver(UploadController uploadController) {
        Preconditions.checkNotNull(uploadController);
        this.service = uploadController;
    }
}
