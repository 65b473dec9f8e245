/*
 * Runnable that completes a service connection. Under the manager's lock it clears the connecting
 * flag and, if the owning batch sender is not connected yet, logs an error, installs the remote
 * service on the sender and runs its pending tasks.
 */
package app.measurement.internal;

import util.text.Strings;

public final class ServiceConnectionTask implements Runnable {
    public final RemoteService service;
    public final ServiceConnectionManager manager;

    public ServiceConnectionTask(ServiceConnectionManager serviceConnectionManager, RemoteService remoteService) {
        this.manager = serviceConnectionManager;
        this.service = remoteService;
    }

    @Override
    public final void run() {
        // Locking the manager keeps the flag update and the connection check together with respect
        // to other code synchronized on the same manager.
        synchronized (this.manager) {
            this.manager.connecting = false;
            // If the sender is already connected, the new service is not installed and only the
            // connecting flag is reset.
            if (!this.manager.owner.isConnected()) {
                MessageTask errorLogger = this.manager.owner.getLogger().error;
                int key = Strings.StringDecoder.keyD();
                errorLogger.log(Strings.StringDecoder.decodeSuffix(4, key * 3 % key == 0 ? ""
                        : Strings.StringDecoder.decodeBlock("", 22, 33)));
                ServiceBatchSender serviceBatchSender = this.manager.owner;
                RemoteService remoteService = this.service;
                // The order is started check, non-null check, store the service, update the
                // last-run time, then run pending tasks, so the queued tasks see the new service.
                serviceBatchSender.checkStarted();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(remoteService);
                serviceBatchSender.service = remoteService;
                serviceBatchSender.updateLastRun();
                serviceBatchSender.runPendingTasks();
            }
        }
    }
}
