/*
 * Runs a DelayedTask's work when its posted callback fires. On the main thread it re-posts itself
 * to the host's executor; on any other thread it calls execute only while the task is still
 * scheduled.
 */
package app.measurement.internal;

public final class DelayedRunner implements Runnable {
    public final DelayedTask delayedTask;
    public final ServiceComponent host;

    public DelayedRunner(DelayedTask delayedTask, ServiceComponent serviceComponent) {
        this.delayedTask = delayedTask;
        this.host = serviceComponent;
    }

    @Override
    public final void run() {
        this.host.getStats();
        if (!ThreadUtils.isMainThread()) {
            // A zero scheduledAt means cancel ran or this posting already ran; clearing it before
            // execute means a second run of the same posting does nothing.
            boolean wasScheduled = this.delayedTask.scheduledAt != 0;
            this.delayedTask.scheduledAt = 0;
            if (wasScheduled) {
                this.delayedTask.execute();
                return;
            }
            return;
        }
        // Hand the work off to the host's executor instead of running it here
        this.host.getExecutor().post(this);
    }
}
