/*
 * Hosts the upload job and passes it to a lazily created MeasurementServiceHelper. The helper
 * reports completion back through finishJob, which calls jobFinished.
 */
package app.measurement.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/** The copy's job service (declared in the manifest): the upload job of AlarmJobScheduler runs here. */
public final class MeasurementJobService extends JobService implements JobHandler {
    private MeasurementServiceHelper<MeasurementJobService> helper;

    /**
     * The helper is created on first use and kept for the life of this service.
     */
    private MeasurementServiceHelper<MeasurementJobService> helper() {
        if (this.helper == null) {
            this.helper = new MeasurementServiceHelper<>(this);
        }
        return this.helper;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return helper().onStartJob(params);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false tells the JobScheduler not to reschedule a job that was stopped early.
        return false;
    }

    /**
     * Start ids and intents belong to the started service, so these callbacks are not valid on the
     * job path.
     */
    @Override
    public boolean finishStart(int startId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void completeIntent(Intent intent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void finishJob(JobParameters params, boolean needsReschedule) {
        jobFinished(params, needsReschedule);
    }
}
