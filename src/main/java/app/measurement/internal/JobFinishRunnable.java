/*
 * Finishes a job for the measurement service. It logs a verbose message, then tells the helper's
 * context, which must be a JobHandler, that the job with these parameters is done, passing false.
 */
package app.measurement.internal;

import android.app.job.JobParameters;

import common.text.Strings.StringDecoder;

public final class JobFinishRunnable implements Runnable {
    public final MeasurementServiceHelper jobService;
    public final EventLogger jobHost;
    public final JobParameters params;

    public JobFinishRunnable(MeasurementServiceHelper jobService, EventLogger jobHost, JobParameters params) {
        this.jobService = jobService;
        this.jobHost = jobHost;
        this.params = params;
    }

    @Override
    public final void run() {
        MeasurementServiceHelper helper = this.jobService;
        EventLogger logger = this.jobHost;
        JobParameters params = this.params;
        MessageTask verbose = logger.verbose;
        int seed = StringDecoder.seed();
        // The message is logged before finishJob, so it appears even if the cast below fails with
        // ClassCastException.
        verbose.log(StringDecoder.decode(2, 61, seed * 2 % seed == 0 ? "" : StringDecoder.resolve("", 15, 11)));
        ((JobHandler) helper.context).finishJob(params, false);
    }
}
