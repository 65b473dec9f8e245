/*
 * Resolves the app instance id for one AppInfo request when an executor calls it, and returns null
 * if no app record exists.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

import support.text.Strings.ResourceStrings;

public final class ResultCallable implements Callable {
    public final UploadController owner;
    public final AppInfo request;

    @Override
    public final Object call() {
        AppMetadata appMetadata;
        // With measurement enabled, the record is refreshed from the request through
        // updateAppRecord. Otherwise the stored record for request.appId is only read.
        if (this.owner.appContext2.featureFlags.isMeasurementEnabled()) {
            appMetadata = this.owner.updateAppRecord(this.request);
        } else {
            appMetadata = this.owner.getPrimaryStore().findByName(this.request.appId);
        }
        if (appMetadata == null) {
            MessageTask warnLogger = this.owner.getLogger().warning;
            int seedC = ResourceStrings.seedC();
            warnLogger.log(ResourceStrings.decodeD(118, 3, seedC * 3 % seedC == 0 ? "" : ResourceStrings.decodeB("", 56)));
            return null;
        }
        return appMetadata.getAppInstanceId();
    }

    public ResultCallable(UploadController uploadController, AppInfo appInfo) {
        this.owner = uploadController;
        this.request = appInfo;
    }
}
