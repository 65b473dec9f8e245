/*
 * Manages a connection to a remote service for a ServiceBatchSender by one of two paths: a direct
 * bind through ConnectionTracker, or a ServiceClient connection. The volatile connecting flag is
 * changed only under synchronized(this), and it stops either path from starting while an attempt
 * is in flight. Every binder and client callback asserts that it runs on the main thread, adjusts
 * the shared fields, and posts a task to the owner's executor for the follow-up work. Failure
 * paths clear connecting, and drop the client where one exists, so that a later attempt can start.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;
import androidx.annotation.VisibleForTesting;

import support.text.Strings.ResourceStrings;

@VisibleForTesting
public final class ServiceConnectionManager implements ServiceConnection, BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    /**
     * Created by connect(). It is set to null when the connection fails or its service cannot be
     * fetched, which lets connect() build a new one.
     */
    public volatile ServiceClient serviceClient;
    /**
     * True while a bind or client connection attempt is in progress. Every write happens inside
     * synchronized(this).
     */
    public volatile boolean connecting;
    public final ServiceBatchSender owner;

    public final void bindToService(Intent intent) {
        this.owner.checkStarted();
        Context context = this.owner.app.context;
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        // The check and the bind share one lock, so two callers cannot both pass the check and
        // bind twice.
        synchronized (this) {
            if (this.connecting) {
                MessageTask verboseLogger = this.owner.getLogger().verbose;
                int seedF = ResourceStrings.seedF();
                verboseLogger.log(ResourceStrings.decodeG(seedF * 3 % seedF == 0 ? "" : ResourceStrings.decodeM(80, 76, ""), 66, 3));
                return;
            }
            MessageTask verboseLogger = this.owner.getLogger().verbose;
            int seedF = ResourceStrings.seedF();
            verboseLogger.log(ResourceStrings.decodeG(seedF * 4 % seedF == 0 ? "" : ResourceStrings.decodeU(15, ""), 74, 4));
            this.connecting = true;
            // connecting is left true here, and the callbacks below clear it on failure.
            tracker.bindService(context, intent, this.owner.serviceBinder, 129);
        }
    }

    public final void connect() {
        this.owner.checkStarted();
        Context context = this.owner.app.context;
        synchronized (this) {
            // There are three cases. If an attempt is already running, nothing is done. If there
            // is no usable client (none at all, or one that is neither connecting nor connected),
            // a new one is built on the main looper and started. If the client is already
            // connecting or connected, only a log line is written.
            if (this.connecting) {
                MessageTask verboseLogger = this.owner.getLogger().verbose;
                int seedT = ResourceStrings.seedT();
                verboseLogger.log(ResourceStrings.decodeU(3, seedT * 3 % seedT != 0 ? ResourceStrings.decodeQ("", 45, 93) : ""));
            } else if (this.serviceClient == null || !(this.serviceClient.isConnecting() || this.serviceClient.isConnected())) {
                this.serviceClient = new ServiceClient(context, Looper.getMainLooper(), this, this);
                MessageTask verboseLogger = this.owner.getLogger().verbose;
                int seedT = ResourceStrings.seedT();
                verboseLogger.log(ResourceStrings.decodeU(4, seedT * 4 % seedT == 0 ? "" : ResourceStrings.decodeQ("", 112, 107)));
                this.connecting = true;
                // This object was passed as both callback arguments, so results come back to
                // onConnected or onConnectionFailed.
                this.serviceClient.checkAvailabilityAndConnect();
            } else {
                MessageTask verboseLogger = this.owner.getLogger().verbose;
                int seedT = ResourceStrings.seedT();
                verboseLogger.log(ResourceStrings.decodeU(4, seedT * 2 % seedT == 0 ? "" : ResourceStrings.decodeM(19, 117, "")));
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        int seedL = ResourceStrings.seedL();
        Preconditions.checkMainThread(ResourceStrings.decodeM(19, 4, seedL * 3 % seedL != 0 ? ResourceStrings.decodeS(78, "") : ""));
        AppContext appContext = this.owner.app;
        // Only log when the logger exists and has been started
        EventLogger logger = (appContext.logger == null || !appContext.logger.isInitialized()) ? null : appContext.logger;
        if (logger != null) {
            MessageTask warnLogger = logger.warning;
            int seedL2 = ResourceStrings.seedL();
            warnLogger.logArgs1(ResourceStrings.decodeM(81, 5, seedL2 * 4 % seedL2 == 0 ? "" : ResourceStrings.decodeU(13, "")), connectionResult);
        }
        // State is cleared before posting, so a later connect() builds a fresh client.
        synchronized (this) {
            this.connecting = false;
            this.serviceClient = null;
        }
        this.owner.getExecutor().post(new ServiceConnectionResetTask(this));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        int seedA = ResourceStrings.seedA();
        Preconditions.checkMainThread(ResourceStrings.decodeB(seedA * 5 % seedA == 0 ? "" : ResourceStrings.decodeM(50, 54, ""), 5));
        MessageTask debugLogger = this.owner.getLogger().debug;
        int seedA2 = ResourceStrings.seedA();
        debugLogger.log(ResourceStrings.decodeB(seedA2 * 3 % seedA2 == 0 ? "" : ResourceStrings.decodeK("", 3, 74), 4));
        // Suspension leaves connecting and serviceClient unchanged here, and the posted
        // ServiceComponentNotifier takes over.
        this.owner.getExecutor().post(new ServiceComponentNotifier(this));
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int seedN = ResourceStrings.seedN();
        Preconditions.checkMainThread(ResourceStrings.decodeO(seedN * 4 % seedN == 0 ? "" : ResourceStrings.decodeB("", 1), 5));
        synchronized (this) {
            // With no binder there is nothing to use, so connecting is cleared to allow a new
            // bind.
            if (iBinder == null) {
                this.connecting = false;
                MessageTask errorLogger = this.owner.getLogger().error;
                int seedN2 = ResourceStrings.seedN();
                errorLogger.log(ResourceStrings.decodeO(seedN2 * 4 % seedN2 == 0 ? "" : ResourceStrings.decodeQ("", 61, 28), 5));
                return;
            }
            RemoteService remoteService = null;
            try {
                String interfaceDescriptor = iBinder.getInterfaceDescriptor();
                int seedN2 = ResourceStrings.seedN();
                // The binder's descriptor must match the expected interface before the binder is
                // used. A mismatch is logged with the actual descriptor and leaves remoteService
                // null.
                if (ResourceStrings.decodeO(seedN2 * 5 % seedN2 == 0 ? "" : ResourceStrings.decodeU(106, ""), 3).equals(interfaceDescriptor)) {
                    int seedN3 = ResourceStrings.seedN();
                    IInterface queryLocalInterface = iBinder.queryLocalInterface(ResourceStrings.decodeO(seedN3 * 5 % seedN3 != 0 ? ResourceStrings.decodeM(2, 111, "") : "", 5));
                    // queryLocalInterface returns the implementing object when the service runs in
                    // the same process, which avoids IPC. Otherwise the binder is wrapped in a
                    // ServiceProxy.
                    if (queryLocalInterface instanceof RemoteService) {
                        remoteService = (RemoteService) queryLocalInterface;
                    } else {
                        remoteService = new ServiceProxy(iBinder);
                    }
                    MessageTask verboseLogger = this.owner.getLogger().verbose;
                    int seedN4 = ResourceStrings.seedN();
                    verboseLogger.log(ResourceStrings.decodeO(seedN4 * 2 % seedN4 == 0 ? "" : ResourceStrings.decodeG("", 86, 26), 3));
                } else {
                    MessageTask errorLogger = this.owner.getLogger().error;
                    int seedN3 = ResourceStrings.seedN();
                    errorLogger.logArgs1(ResourceStrings.decodeO(seedN3 * 3 % seedN3 == 0 ? "" : ResourceStrings.decodeU(66, ""), 2), interfaceDescriptor);
                }
            } catch (RemoteException e) {
                // A RemoteException while reading the descriptor also leaves remoteService null.
                MessageTask errorLogger = this.owner.getLogger().error;
                int seedN2 = ResourceStrings.seedN();
                errorLogger.log(ResourceStrings.decodeO(seedN2 * 5 % seedN2 != 0 ? ResourceStrings.decodeU(110, "") : "", 2));
            }
            // Every failure above ends here: the attempt is marked over and the binding is
            // released. An IllegalArgumentException from unbinding a connection that is not bound
            // is ignored.
            if (remoteService == null) {
                this.connecting = false;
                try {
                    ConnectionTracker.getInstance().unbindService(this.owner.app.context, this.owner.serviceBinder);
                } catch (IllegalArgumentException e2) {
                }
            } else {
                // On success, connecting is not cleared here, and the service goes to
                // ServiceConnectionTask.
                this.owner.getExecutor().post(new ServiceConnectionTask(this, remoteService));
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int seedA = ResourceStrings.seedA();
        Preconditions.checkMainThread(ResourceStrings.decodeB(seedA * 2 % seedA == 0 ? "" : ResourceStrings.decodeB("", 45), 5));
        MessageTask debugLogger = this.owner.getLogger().debug;
        int seedA2 = ResourceStrings.seedA();
        debugLogger.log(ResourceStrings.decodeB(seedA2 * 4 % seedA2 != 0 ? ResourceStrings.decodeO("", 119) : "", 3));
        this.owner.getExecutor().post(new DisconnectTask(this, componentName));
    }

    public ServiceConnectionManager(ServiceBatchSender batchSender) {
        this.owner = batchSender;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        int seedT = ResourceStrings.seedT();
        Preconditions.checkMainThread(ResourceStrings.decodeU(3, seedT * 4 % seedT == 0 ? "" : ResourceStrings.decodeQ("", 105, 31)));
        synchronized (this) {
            try {
                // getService can throw DeadObjectException if the remote process died, or
                // IllegalStateException if the client is not connected. In either case the client
                // is dropped and connecting is cleared so connect() can start over, and no task is
                // posted.
                RemoteService remoteService = (RemoteService) this.serviceClient.getService();
                this.owner.getExecutor().post(new ServiceBindTask(this, remoteService));
            } catch (DeadObjectException | IllegalStateException e) {
                this.serviceClient = null;
                this.connecting = false;
            }
        }
    }
}
