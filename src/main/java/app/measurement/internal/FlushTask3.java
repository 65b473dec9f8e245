/*
 * When run, makes the upload controller initialize its components and then perform its first-run
 * initialization, always in that order.
 */
package app.measurement.internal;

public final class FlushTask3 implements Runnable {
    public final UploadController manager;
    public final ContextHolder helper;

    public FlushTask3(UploadController uploadController, ContextHolder contextHolder) {
        this.manager = uploadController;
        this.helper = contextHolder;
    }

    @Override
    public final void run() {
        this.manager.initializeComponents();
        this.manager.initializeFirstRun();
    }
}
