/*
 * Runnable that captures every argument of an event log call: origin, name, timestamp, parameter
 * bundle, three flags and an app id. On run it passes them unchanged to
 * EventManager.logEventInternal, so the logging happens later on whatever thread runs the task.
 */
package app.measurement.internal;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public final EventManager eventManager;
    public final String origin;
    public final String name;
    public final long timestamp;
    /**
     * The bundle is held by reference, so changes the caller makes before the task runs are
     * visible to logEventInternal.
     */
    public final Bundle params;
    public final boolean includeScreen;
    public final boolean dispatchNow;
    public final boolean fromApp;
    public final String appId;

    public LogEventTask(EventManager eventManager, String str, String str2, long j, Bundle bundle, boolean z, boolean z2, boolean z3, String str3) {
        this.eventManager = eventManager;
        this.origin = str;
        this.name = str2;
        this.timestamp = j;
        this.params = bundle;
        this.includeScreen = z;
        this.dispatchNow = z2;
        this.fromApp = z3;
        this.appId = str3;
    }

    @Override
    public final void run() {
        this.eventManager.logEventInternal(this.origin, this.name, this.timestamp, this.params, this.includeScreen, this.dispatchNow, this.fromApp, this.appId);
    }
}
