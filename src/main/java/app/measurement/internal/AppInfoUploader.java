/*
 * Runnable that sends one screen event to the remote service held by the owning sender. If no
 * service is bound it logs an error and returns without retrying. On success it records the run
 * time on the owner; a RemoteException is logged and swallowed, so the last-run time stays as it
 * was.
 */
package app.measurement.internal;

import android.os.RemoteException;

import util.strings.Strings;

public final class AppInfoUploader implements Runnable {
    public final ScreenInfo info;
    public final ServiceBatchSender owner;

    public AppInfoUploader(ServiceBatchSender owner, ScreenInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        RemoteService client = this.owner.service;
        if (client == null) {
            int seed = Strings.StringDecoder.headSeed();
            this.owner.getLogger().error.log(Strings.StringDecoder.decodeHead(seed * 3 % seed != 0
                    ? Strings.StringDecoder.decodeTail("", 94, 110) : "", 3, 126));
            return;
        }
        try {
            long timestamp;
            String packageName;
            String infoPackageName;
            String infoName;
            ScreenInfo appInfo = this.info;
            // With no screen info the event still goes out, with timestamp 0 and null class and
            // name; the package name is sent in both branches.
            if (appInfo == null) {
                timestamp = 0;
                infoName = null;
                infoPackageName = null;
                packageName = this.owner.app.context.getPackageName();
            } else {
                long infoTimestamp = appInfo.timestamp;
                String infoPackage = appInfo.screenClass;
                infoName = appInfo.screenName;
                packageName = this.owner.app.context.getPackageName();
                infoPackageName = infoPackage;
                timestamp = infoTimestamp;
            }
            client.logEventAtTime(timestamp, infoPackageName, infoName, packageName);
            // Reached only when the remote call returned without throwing.
            this.owner.updateLastRun();
        } catch (RemoteException e) {
            int seed = Strings.StringDecoder.headSeed();
            this.owner.getLogger().error.logArgs1(Strings.StringDecoder.decodeHead(seed * 3 % seed == 0 ? ""
                    : Strings.StringDecoder.padBefore(108, 14, ""), 2, 115), e);
        }
    }
}
