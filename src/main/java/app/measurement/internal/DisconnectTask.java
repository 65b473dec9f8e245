/*
 * Runnable that forwards a disconnection for one component name to the static ServiceBatchSender
 * handler, passing the connection manager's owner as the sender to update.
 */
package app.measurement.internal;

import android.content.ComponentName;

public final class DisconnectTask implements Runnable {
    public final ComponentName componentName;
    public final ServiceConnectionManager manager;

    public DisconnectTask(ServiceConnectionManager serviceConnectionManager, ComponentName componentName) {
        this.manager = serviceConnectionManager;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        ServiceBatchSender.onServiceDisconnected(this.manager.owner, this.componentName);
    }
}
