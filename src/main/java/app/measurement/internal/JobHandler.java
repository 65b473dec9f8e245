package app.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

/** What the measurement service helper needs from the service or job service that hosts it. */
public interface JobHandler {
    boolean finishStart(int startId);

    void completeIntent(Intent intent);

    void finishJob(JobParameters params, boolean needsReschedule);
}
