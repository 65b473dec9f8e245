/*
 * Runnable that fetches user properties from the remote service and publishes them through a
 * shared AtomicReference, then wakes a thread waiting on that reference. With an empty app id it
 * asks using the request's app info, otherwise it asks for the named app. The whole run holds the
 * reference's monitor, so a waiter blocked on it resumes only after the result is set. A missing
 * service or a RemoteException yields an empty list, and notify runs in finally on every exit.
 */
package app.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import util.text.codec.Strings;

public final class FetchEventsTask implements Runnable {

    public FetchEventsTask(ServiceBatchSender serviceBatchSender, AtomicReference atomicReference, String str, String str2, String str3, boolean z, AppInfo appInfo) {
        this.owner = serviceBatchSender;
        this.resultHolder = atomicReference;
        this.appId = str;
        this.origin = str2;
        this.eventName = str3;
        this.includeDebug = z;
        this.request = appInfo;
    }

    @Override
    public final void run() {
        // notify in the finally block requires holding this monitor; without it notify throws
        // IllegalMonitorStateException.
        synchronized (this.resultHolder) {
            try {
                RemoteService remoteService = this.owner.service;
                if (remoteService == null) {
                    int seed = Strings.keySeed();
                    this.owner.getLogger().error.logArgs3(Strings.decodeSpan(seed * 4 % seed == 0 ? "" : Strings.decodeMasked(37, 80, ""), 67, 1), EventLogger.wrapText(this.appId), this.origin, this.eventName);
                    this.resultHolder.set(Collections.emptyList());
                } else {
                    AtomicReference resultHolder;
                    List<UserAttributeParcel> list;
                    // An empty or null app id selects the call that takes the request's app info;
                    // otherwise the app id is passed and the request is not used.
                    if (TextUtils.isEmpty(this.appId)) {
                        resultHolder = this.resultHolder;
                        list = remoteService.getUserProperties(this.origin, this.eventName, this.includeDebug, this.request);
                    } else {
                        resultHolder = this.resultHolder;
                        list = remoteService.getUserPropertiesForApp(this.appId, this.origin, this.eventName, this.includeDebug);
                    }
                    resultHolder.set(list);
                    // Reached only after a call returned without throwing, so failed fetches do
                    // not update the last run.
                    this.owner.updateLastRun();
                }
            } catch (RemoteException e) {
                int seed = Strings.keySeed();
                this.owner.getLogger().error.logArgs3(Strings.decodeSpan(seed * 5 % seed != 0 ? Strings.decodeShifted(56, 50, "") : "", 102, 6), EventLogger.wrapText(this.appId), this.origin, e);
                this.resultHolder.set(Collections.emptyList());
            } finally {
                // Wakes one waiter even when an unchecked exception escapes, in which case the
                // reference keeps whatever value it held before.
                this.resultHolder.notify();
            }
        }
    }

    public final AtomicReference resultHolder;
    public final AppInfo request;
    public final ServiceBatchSender owner;
    public final String appId;
    public final String eventName;
    public final boolean includeDebug;
    public final String origin;
}
