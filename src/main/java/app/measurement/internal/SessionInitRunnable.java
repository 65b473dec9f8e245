/*
 * Runnable that runs on the priority worker. It checks that the batch sender has started, builds
 * request info with false, and queues a FetchEventsTask to run once connected. The shared
 * AtomicReference and the stored fields pass to that task unchanged.
 */
package app.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionInitRunnable implements Runnable {
    public final AtomicReference listenerRef;
    public final String appId;
    public final String origin;
    public final String name;
    public final boolean enabled;

    public SessionInitRunnable(EventManager owner, AtomicReference listenerRef, String appId, String origin, String name, boolean enabled) {
        this.owner = owner;
        this.listenerRef = listenerRef;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.enabled = enabled;
    }

    public final EventManager owner;

    @Override
    public final void run() {
        ServiceBatchSender sender = this.owner.app.serviceBatchSender();
        sender.assertOnPriorityWorker();
        sender.checkStarted();
        AppInfo appInfo = sender.createRequestInfo(false);
        sender.runWhenConnected(new FetchEventsTask(sender, this.listenerRef, this.appId, this.origin, this.name, this.enabled, appInfo));
    }
}
