/*
 * Runs one call against the owner's RemoteService on whatever thread executes it, then stamps the
 * owner's last-run time. The call either drains the owner's queue or sets or clears a conditional
 * user property. If no service is bound, it only logs an error and returns before updateLastRun.
 */
package app.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

public final class ServiceCallTask implements Runnable {
    public final ServiceBatchSender owner;
    public final boolean direct;
    public final boolean omitPayload;
    public final ConditionalPropertyRecord request;
    public final AppInfo callback;
    public final ConditionalPropertyRecord response;

    public ServiceCallTask(ServiceBatchSender owner, boolean direct, boolean omitPayload, ConditionalPropertyRecord request, AppInfo callback, ConditionalPropertyRecord response) {
        this.owner = owner;
        this.direct = direct;
        this.omitPayload = omitPayload;
        this.request = request;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Read once into a local, so the null check and the calls below use the same reference.
        RemoteService detector = owner.service;
        if (detector == null) {
            MessageTask logWrapper = owner.getLogger().error;
            int i = util.text.strings.ResourceStrings.logSeed();
            logWrapper.log(util.text.strings.ResourceStrings.restore((i*5 % i == 0) ? "" : util.text.strings.ResourceStrings.unwrap("", 76), 4, 55));
            return;
        }
        if (direct) {
            // With omitPayload set, the queue is drained without this task's request.
            owner.drainQueue(detector, omitPayload ? null : request, callback);
        } else {
            try {
                // Only the name of response is consulted here. An empty or null name means set;
                // any other name means clear, which passes request and no callback.
                if (TextUtils.isEmpty(response.name)) {
                    detector.setConditionalUserProperty(request, callback);
                } else {
                    detector.clearConditionalUserProperty(request);
                }
            } catch (RemoteException e) {
                MessageTask logWrapper = owner.getLogger().error;
                int i = util.text.strings.ResourceStrings.logSeed();
                logWrapper.logArgs1(util.text.strings.ResourceStrings.restore((i*5 % i != 0) ? util.text.strings.ResourceStrings.unwrap("", 52) : "", 2, 27), e);
            }
        }
        // This is also reached after a logged RemoteException, so a failed remote call still
        // counts as a run.
        owner.updateLastRun();
    }
}
