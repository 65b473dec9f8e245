package app.collect.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

/** Schedules a job with the platform's JobScheduler and gives its result code. */
public final class JobSchedulerHelper {
    private JobSchedulerHelper() {
    }

    public static int schedule(Context context, JobInfo jobInfo, String packageName, String tag) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return JobScheduler.RESULT_FAILURE;
        }
        return scheduler.schedule(jobInfo);
    }
}
