/*
 * Runnable that applies a name to the screen tracker when it runs. With a null appId it calls
 * setAppScreenName with instanceId and a null second argument; otherwise it asserts it is on the
 * priority worker and stores instanceId as the tracker's screen name override.
 */
package app.measurement.internal;

public final class SetInstanceIdTask implements Runnable {
    public final String appId;
    public final String instanceId;
    public final String origin;
    public final AppEventStore service;
    public final long timestamp;

    public SetInstanceIdTask(AppEventStore appEventStore, String str, String str2, String str3, long j) {
        this.service = appEventStore;
        this.appId = str;
        this.instanceId = str2;
        this.origin = str3;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        if (this.appId == null) {
            this.service.service.appContext2.screenTracker().setAppScreenName(this.instanceId, null);
            return;
        }
        ScreenTracker screenTracker = this.service.service.appContext2.screenTracker();
        String str = this.instanceId;
        screenTracker.assertOnPriorityWorker();
        // The write is made while holding the tracker's own lock, so code that also synchronizes
        // on the tracker sees the old or the new value, not a partial update.
        synchronized (screenTracker) {
            if (screenTracker.screenNameOverride != null) {
                screenTracker.screenNameOverride.equals(str);
            }
            screenTracker.screenNameOverride = str;
        }
    }
}
