/*
 * Clears the sender's service reference, then runs its pending tasks, so those tasks see a null
 * service.
 */
package app.measurement.internal;

public final class ServiceConnectionResetTask implements Runnable {
    public final ServiceConnectionManager owner;

    public ServiceConnectionResetTask(ServiceConnectionManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        this.owner.owner.service = null;
        this.owner.owner.runPendingTasks();
    }
}
