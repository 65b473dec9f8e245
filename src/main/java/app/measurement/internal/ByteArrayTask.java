/*
 * Holds an AppEventStore, an EventParcel and a path as a byte-array Callable; call() works through
 * the store's UploadController, syncing its database version and then checking its bundle manager
 * before readying that manager's app context.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

public final class ByteArrayTask implements Callable<byte[]> {
    public final AppEventStore source;
    public final EventParcel parcel;
    public final String path;

    public ByteArrayTask(AppEventStore immediateFuture, EventParcel eventParcel, String str) {
        this.source = immediateFuture;
        this.parcel = eventParcel;
        this.path = str;
    }

    @Override
    public final byte[] call() {
        this.source.service.syncDatabaseVersion();
        UploadController controller = this.source.service;
        // The initialization check comes before the worker assertion and ensureReady, which both
        // run on the bundle manager it checks.
        UploadController.checkInitialized(controller.bundleManager);
        ComponentBase componentBase = controller.bundleManager;
        componentBase.assertOnPriorityWorker();
        AppContext bundleHook = componentBase.app;
        bundleHook.ensureReady();
        throw null;
    }
}
