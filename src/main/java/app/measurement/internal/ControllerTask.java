package app.measurement.internal;

/** Runs a service command on the upload controller's worker once the controller is set up. */
public final class ControllerTask implements Runnable {
    public final UploadController controller;
    public final Runnable task;

    public ControllerTask(UploadController controller, Runnable task) {
        this.controller = controller;
        this.task = task;
    }

    @Override
    public final void run() {
        this.controller.syncDatabaseVersion();
        this.task.run();
    }
}
