/*
 * Runnable that, on the priority worker, asks the ServiceBatchSender to run a FetchTask once the
 * service is connected. It hands the FetchTask the shared AtomicReference along with the package
 * name, event name, app id and request info.
 */
package app.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyFetchTask implements Runnable {
    public final EventManager owner;
    public final String packageName;
    public final AtomicReference reference;
    public final String eventName;
    public final String appId;

    public UserPropertyFetchTask(EventManager manager, AtomicReference reference, String packageName, String eventName, String appId) {
        this.owner = manager;
        this.reference = reference;
        this.packageName = packageName;
        this.eventName = eventName;
        this.appId = appId;
    }

    @Override
    public final void run() {
        ServiceBatchSender session = this.owner.app.serviceBatchSender();
        AtomicReference reference = this.reference;
        String packageName = this.packageName;
        String eventName = this.eventName;
        String appId = this.appId;
        // Asserts through assertOnPriorityWorker and checkStarted that it runs on that worker and
        // the sender has started, before it builds request info with a false flag.
        session.assertOnPriorityWorker();
        session.checkStarted();
        AppInfo requestInfo = session.createRequestInfo(false);
        session.runWhenConnected(new FetchTask(session, reference, packageName, eventName, appId, requestInfo));
    }
}
