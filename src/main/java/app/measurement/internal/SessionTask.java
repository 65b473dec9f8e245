/*
 * Delayed task that, once its delay elapses, resets the AlarmJobScheduler, logs an info message
 * and then asks the UploadController to upload a batch.
 */
package app.measurement.internal;

import util.text.Strings;

public final class SessionTask extends DelayedTask {
    public final AlarmJobScheduler scheduler;
    public final UploadController uploader;

    public SessionTask(AlarmJobScheduler alarmJobScheduler, ServiceComponent serviceComponent, UploadController uploadController) {
        super(serviceComponent);
        this.scheduler = alarmJobScheduler;
        this.uploader = uploadController;
    }

    @Override
    public final void execute() {
        // The reset comes before the upload call on every run.
        this.scheduler.reset();
        int seed = Strings.StringDecoder.nextSeed3();
        this.scheduler.getLogger().info.log(Strings.StringDecoder.prefix(seed * 4 % seed == 0 ? "" : Strings.StringDecoder.padRight("", 105), 2, 118));
        this.uploader.uploadBatch();
    }
}
