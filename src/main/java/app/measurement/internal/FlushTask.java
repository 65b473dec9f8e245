/*
 * Delayed task that, when it fires, disconnects the batch sender from its service if connected,
 * logging at verbose level first; otherwise it does nothing.
 */
package app.measurement.internal;

public final class FlushTask extends DelayedTask {
    public final ServiceBatchSender service;

    @Override
    public final void execute() {
        ServiceBatchSender serviceBatchSender = this.service;
        // The thread assertion runs before the connection check, so a call from the wrong thread
        // is caught even when already disconnected.
        serviceBatchSender.assertOnPriorityWorker();
        if (serviceBatchSender.isConnected()) {
            MessageTask messageTask = serviceBatchSender.getLogger().verbose;
            int seed = b.r.a_2.a_3.p();
            messageTask.log(b.r.a_2.a_3.q(seed * 2 % seed != 0 ? b.r.a_2.a_3.g("", 112, 120) : "", 3, 60));
            serviceBatchSender.disconnect();
        }
    }

    public FlushTask(ServiceBatchSender serviceBatchSender, ServiceComponent serviceComponent) {
        super(serviceComponent);
        this.service = serviceBatchSender;
    }
}
