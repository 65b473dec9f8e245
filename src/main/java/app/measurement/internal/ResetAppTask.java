/*
 * Runnable that, when run, syncs the database version on the connectivity receiver's upload
 * controller.
 */
package app.measurement.internal;

public final class ResetAppTask implements Runnable {
    public final ConnectivityReceiver receiver;
    public final boolean connected;

    public ResetAppTask(ConnectivityReceiver connectivityReceiver, boolean z) {
        this.receiver = connectivityReceiver;
        this.connected = z;
    }

    @Override
    public final void run() {
        this.receiver.service.syncDatabaseVersion();
    }
}
