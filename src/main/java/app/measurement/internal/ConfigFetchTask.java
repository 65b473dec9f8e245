/*
 * Fetches the app instance id from the remote service and hands it to a waiting caller through a
 * shared AtomicReference. The whole run holds that reference's monitor, and the finally block
 * notifies it whether the fetch succeeded, no service was bound or a RemoteException occurred. A
 * waiter on the same object therefore always wakes. On success a non-null id is written to the
 * ad-id preferences and the sender's last-run time is updated.
 */
package app.measurement.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import util.text.Strings.ResourceStrings;

public final class ConfigFetchTask implements Runnable {
    public final ServiceBatchSender sender;
    public final AtomicReference result;
    public final AppInfo appInfo;

    public ConfigFetchTask(ServiceBatchSender serviceBatchSender, AtomicReference atomicReference, AppInfo appInfo) {
        this.sender = serviceBatchSender;
        this.result = atomicReference;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                RemoteService remoteService = this.sender.service;
                // With no bound service the reference keeps its previous value and only an error
                // is logged.
                if (remoteService != null) {
                    this.result.set(remoteService.fetchAppInstanceId(this.appInfo));
                    String str = (String) this.result.get();
                    if (str != null) {
                        this.sender.getAdIdPreferences().settingsHolder.setValue(str);
                        this.sender.getAdIdPreferences().settingsHolder.setValue(str);
                    }
                    // Runs even when the fetched id is null, so a completed call counts as a run.
                    this.sender.updateLastRun();
                    return;
                }
                MessageTask error = this.sender.getLogger().error;
                int h3 = ResourceStrings.rangeSeed();
                error.log(ResourceStrings.decodeRange(3, 50, (h3 * 3) % h3 == 0 ? "" : ResourceStrings.decodeIndexed("", 18)));
            } catch (RemoteException e) {
                MessageTask error = this.sender.getLogger().error;
                int h4 = ResourceStrings.rangeSeed();
                error.logArgs1(ResourceStrings.decodeRange(3, 98, (h4 * 2) % h4 != 0 ? ResourceStrings.decodePrefixed(90, "") : ""), e);
            } finally {
                // notify must run while holding the monitor of the same object, which the
                // enclosing synchronized block guarantees; it wakes one waiter.
                this.result.notify();
            }
        }
    }
}
