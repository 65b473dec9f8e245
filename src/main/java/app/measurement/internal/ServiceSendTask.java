/*
 * Runnable that drains the owner's queue through the remote service with the given app info and
 * then records the run time; with no service it only logs an error. When fromClient is true the
 * attribute is withheld and null is passed in its place.
 */
package app.measurement.internal;

import util.text.codec.Strings;

public final class ServiceSendTask implements Runnable {

    public ServiceSendTask(ServiceBatchSender serviceBatchSender, boolean z, UserAttributeParcel userAttributeParcel, AppInfo appInfo) {
        this.owner = serviceBatchSender;
        this.fromClient = z;
        this.event = userAttributeParcel;
        this.request = appInfo;
    }

    @Override
    public final void run() {
        // The service is read once into a local, so the null check and the drain use the same
        // reference.
        RemoteService remoteService = this.owner.service;
        if (remoteService == null) {
            int seed = Strings.markerSeed();
            this.owner.getLogger().error.log(Strings.decodeSlice(seed * 5 % seed == 0 ? "" : Strings.decodeText("", 45), 1, 78));
        } else {
            this.owner.drainQueue(remoteService, this.fromClient ? null : this.event, this.request);
            this.owner.updateLastRun();
        }
    }

    public final UserAttributeParcel event;
    public final boolean fromClient;
    public final AppInfo request;
    public final ServiceBatchSender owner;
}
