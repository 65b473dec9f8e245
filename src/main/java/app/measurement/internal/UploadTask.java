/*
 * Registers the app with the bound remote service, then drains the sender's queue through that
 * same service and records the run time. With no service bound it only logs an error. A
 * RemoteException from either call is logged and skips updateLastRun.
 */
package app.measurement.internal;

import android.os.RemoteException;

import util.text.Strings.ResourceStrings;

public final class UploadTask implements Runnable {
    public final ServiceBatchSender service;
    public final AppInfo request;

    public UploadTask(ServiceBatchSender serviceBatchSender, AppInfo appInfo) {
        this.service = serviceBatchSender;
        this.request = appInfo;
    }

    @Override
    public final void run() {
        ServiceBatchSender serviceBatchSender = this.service;
        // The service is read once into a local, so both remote calls below use the same instance.
        RemoteService remoteService = serviceBatchSender.service;
        if (remoteService == null) {
            MessageTask error = serviceBatchSender.getLogger().error;
            int f = ResourceStrings.mixedSeed();
            error.log(ResourceStrings.decodeMixed((f * 4) % f == 0 ? "" : ResourceStrings.decodeRange(81, 17, ""), 94, 5));
            return;
        }
        try {
            remoteService.registerApp(this.request);
            // Runs only after registerApp returns without throwing.
            this.service.drainQueue(remoteService, null, this.request);
            this.service.updateLastRun();
        } catch (RemoteException e) {
            MessageTask error2 = this.service.getLogger().error;
            int f2 = ResourceStrings.mixedSeed();
            error2.logArgs1(ResourceStrings.decodeMixed((f2 * 5) % f2 == 0 ? "" : ResourceStrings.decodeRange(67, 2, ""), 104, 5), e);
        }
    }
}
