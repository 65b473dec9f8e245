/*
 * Fetches conditional user properties from a remote service into a shared AtomicReference and
 * wakes a waiting thread. The reference also serves as the monitor: run holds its lock during the
 * service call and calls notify in finally. A thread waiting on that object is therefore woken
 * whether the call succeeded, the service was absent, or a RemoteException occurred. An empty
 * packageName selects the per-app query using appInfo; otherwise packageName is passed explicitly.
 */
package app.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import text.codec.runtime.ResourceStrings;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class FetchTask implements Runnable {
    public final String origin;
    public final String packageName;
    public final ServiceBatchSender host;
    public final AppInfo appInfo;
    public final String eventName;
    public final AtomicReference result;

    public FetchTask(ServiceBatchSender packageManager, AtomicReference atomicReference, String str, String str2, String str3, AppInfo appInfo) {
        this.host = packageManager;
        this.result = atomicReference;
        this.packageName = str;
        this.origin = str2;
        this.eventName = str3;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                RemoteService remoteService = this.host.service;
                // When no remote service is connected, the failure is logged and an empty list is
                // stored, so the waiter never sees a stale value from this run.
                if (remoteService != null) {
                    this.result.set(TextUtils.isEmpty(this.packageName) ? remoteService.getConditionalUserPropertiesForApp(this.origin, this.eventName, this.appInfo) : remoteService.getConditionalUserProperties(this.packageName, this.origin, this.eventName));
                    // Only a successful remote call updates the host's last-run record.
                    this.host.updateLastRun();
                    return;
                }
                MessageTask errorLogger = this.host.getLogger().error;
                int key = ResourceStrings.keyF();
                errorLogger.logArgs3(ResourceStrings.decodeH(4, key * 2 % key != 0 ? ResourceStrings.decodeJ("", 100) : ""), EventLogger.wrapText(this.packageName), this.origin, this.eventName);
                this.result.set(Collections.emptyList());
            } catch (RemoteException e) {
                MessageTask errorLogger = this.host.getLogger().error;
                int key = ResourceStrings.keyF();
                errorLogger.logArgs3(ResourceStrings.decodeH(1, key * 4 % key != 0 ? ResourceStrings.decodeH(74, "") : ""), EventLogger.wrapText(this.packageName), this.origin, e);
                // A remote failure also leaves an empty list rather than null in the result.
                this.result.set(Collections.emptyList());
            } finally {
                // Wake up the thread waiting on the result in every case.
                this.result.notify();
            }
        }
    }
}
