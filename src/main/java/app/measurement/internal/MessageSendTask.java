/*
 * Runnable that either sends one event parcel to the remote service held by a ServiceBatchSender
 * or drains that sender's queue. With no service connected it logs an error and returns without
 * updating the last-run state. Otherwise callback chooses between drainQueue and a direct logEvent
 * call, and a RemoteException from the direct call is logged, not thrown.
 */
package app.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import util.text.Strings;

public final class MessageSendTask implements Runnable {
    public final boolean callback;

    public final EventParcel options;

    public final boolean skipVerfyCheck;

    public final AppInfo appInfo;

    public final String tag;
    public final ServiceBatchSender owner;

    public MessageSendTask(ServiceBatchSender serviceBatchSender, boolean callback, boolean skipVerfyCheck, EventParcel keyResolver, AppInfo appInfo, String str) {
        this.owner = serviceBatchSender;
        this.callback = callback;
        this.skipVerfyCheck = skipVerfyCheck;
        this.options = keyResolver;
        this.appInfo = appInfo;
        this.tag = str;
    }

    @Override
    public final void run() {
        ServiceBatchSender sender = this.owner;
        RemoteService baseDetector = sender.service;
        if (baseDetector == null) {
            int seed = Strings.StringDecoder.nextSeed4();
            sender.getLogger().error.log(Strings.StringDecoder.shift(3, seed * 4 % seed != 0 ? Strings.StringDecoder.shift(79, "") : ""));
            return;
        }
        if (this.callback) {
            // When skipVerfyCheck is set, drainQueue gets null instead of the options parcel.
            sender.drainQueue(baseDetector, this.skipVerfyCheck ? null : this.options, this.appInfo);
        } else {
            try {
                // With no tag the event goes out with appInfo; with a tag it goes out by name,
                // with the logger's stored entry taking the place of appInfo.
                if (TextUtils.isEmpty(this.tag)) {
                    baseDetector.logEvent(this.options, this.appInfo);
                } else {
                    baseDetector.logEventWithName(this.options, this.tag, this.owner.getLogger().getStoredLogEntry());
                }
            } catch (RemoteException e) {
                int seed = Strings.StringDecoder.nextSeed4();
                this.owner.getLogger().error.logArgs1(Strings.StringDecoder.shift(3, seed * 3 % seed != 0 ? Strings.StringDecoder.shift(89, "") : ""), e);
            }
        }
        // Reached after both branches, including a caught RemoteException, but not when the
        // service is null.
        this.owner.updateLastRun();
    }
}
