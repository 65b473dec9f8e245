/*
 * Completes a service hand-off under the connection manager's lock. It always clears the
 * connecting flag; if the batch sender is not already connected, it installs the remote service,
 * updates its last-run time and runs its pending tasks. Because all of this happens while
 * synchronized on the manager, the flag reset and the hand-off are atomic with respect to other
 * code that locks the same manager.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import util.text.Strings.StringDecoder;

public final class ServiceBindTask implements Runnable {
    public final ServiceConnectionManager owner;
    public final RemoteService serviceInfo;

    public ServiceBindTask(ServiceConnectionManager manager, RemoteService remoteService) {
        this.owner = manager;
        this.serviceInfo = remoteService;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            this.owner.connecting = false;
            // When already connected, only the flag is cleared and the service passed in is not
            // installed.
            if (!this.owner.owner.isConnected()) {
                MessageTask debugLogger = this.owner.owner.getLogger().debug;
                int guard = StringDecoder.xorGuard();
                debugLogger.log(StringDecoder.decodeXor(guard * 4 % guard == 0 ? "" : StringDecoder.decodeKeyed(43, ""), 2, 122));
                ServiceBatchSender client = this.owner.owner;
                RemoteService service = this.serviceInfo;
                // The thread assertion means this task must run on the priority worker. The null
                // check rejects a missing service before it replaces client.service.
                client.assertOnPriorityWorker();
                Preconditions.checkNotNull(service);
                client.service = service;
                client.updateLastRun();
                client.runPendingTasks();
            }
        }
    }
}
