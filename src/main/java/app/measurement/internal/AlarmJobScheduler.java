/*
 * Schedules a delayed wake-up in up to three ways at once: a job through JobScheduler on API 24
 * and above, an inexact repeating AlarmManager broadcast below that, and an in-process delayed
 * task for short delays. Each call to schedule first cancels all of them through reset, so only
 * the newest request stays pending. The job id is a hash of a prefix and the package name, cached
 * for the life of the object, and the alarm is found again by rebuilding an identical
 * PendingIntent. schedule and reset call checkStarted, so the component must be started first.
 */
package app.measurement.internal;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import app.collect.internal.JobSchedulerHelper;

import util.strings.Strings;

public final class AlarmJobScheduler extends StartableComponent {
    public final AlarmManager alarmManager;
    /**
     * Null until the first getJobId call, then holds the hash reused by every later schedule and
     * cancel.
     */
    public Integer cachedJobId;
    public final DelayedTask alarmHelper;

    public AlarmJobScheduler(UploadController controller) {
        super(controller);
        int seed = Strings.StringDecoder.sizedSeed();
        this.alarmManager = (AlarmManager) this.app.context.getSystemService(Strings.StringDecoder.decodeSized(3,
                seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeWith(124, "")));
        this.alarmHelper = new SessionTask(this, controller.appContext2, controller);
    }

    public final int getJobId() {
        // Joins the decoded prefix to the package name and takes String.hashCode, so the id is any
        // int and may be negative; with an empty package name only the prefix is hashed.
        if (this.cachedJobId == null) {
            int seed = Strings.StringDecoder.decodeSeed();
            String prefix = Strings.StringDecoder.decode(67, 3, seed * 4 % seed != 0 ? Strings.StringDecoder.decodeTail("", 71, 35) : "");
            String packageName = String.valueOf(this.app.context.getPackageName());
            this.cachedJobId = Integer.valueOf((packageName.length() != 0 ? prefix.concat(packageName) : new String(prefix)).hashCode());
        }
        return this.cachedJobId.intValue();
    }

    /**
     * Uses request code 0 and flags 0 and a fixed class and action, so every call yields a
     * matching PendingIntent; that is what lets cancel remove the alarm set by schedule.
     */
    public final PendingIntent createPendingIntent() {
        Context context = this.app.context;
        int classSeed = Strings.StringDecoder.shiftedSeed();
        Intent intent = new Intent().setClassName(context, Strings.StringDecoder.decodeShifted(classSeed * 3 % classSeed != 0
                ? Strings.StringDecoder.decodeSized(12, "") : "", 5));
        int actionSeed = Strings.StringDecoder.shiftedSeed();
        return PendingIntent.getBroadcast(context, 0, intent.setAction(Strings.StringDecoder.decodeShifted(actionSeed * 3 % actionSeed == 0
                ? "" : Strings.StringDecoder.decodeMid(69, 31, ""), 2)), 0);
    }

    @Override
    public final boolean onStart() {
        this.alarmManager.cancel(createPendingIntent());
        if (Build.VERSION.SDK_INT >= 24) {
            cancelJob();
        }
        return false;
    }

    @TargetApi(24)
    public final void cancelJob() {
        int serviceSeed = Strings.StringDecoder.sizedSeed();
        JobScheduler jobScheduler = (JobScheduler) this.app.context.getSystemService(Strings.StringDecoder.decodeSized(2,
                serviceSeed * 4 % serviceSeed == 0 ? "" : Strings.StringDecoder.padSuffix("", 106, 38)));
        int jobId = getJobId();
        int logSeed = Strings.StringDecoder.sizedSeed();
        getLogger().verbose.logArgs1(Strings.StringDecoder.decodeSized(2,
                logSeed * 4 % logSeed != 0 ? Strings.StringDecoder.decodeSimple("", 22) : ""), jobId);
        jobScheduler.cancel(jobId);
    }

    /**
     * timerTime is the delay in milliseconds from now. A disabled receiver or service is only
     * logged, and scheduling goes on anyway.
     */
    public final void schedule(long timerTime) {
        checkStarted();
        ThreadUtils statsReceiver = this.app.threadUtils;
        if (!BroadcastHandler.isReceiverEnabled(this.app.context)) {
            int seed = Strings.StringDecoder.decodeSeed();
            getLogger().debug.log(Strings.StringDecoder.decode(77, 1,
                    seed * 3 % seed != 0 ? Strings.StringDecoder.decodeHead("", 84, 12) : ""));
        }
        if (!EventValidator.isMeasurementServiceEnabled(this.app.context)) {
            int seed = Strings.StringDecoder.decodeSeed();
            getLogger().debug.log(Strings.StringDecoder.decode(93, 3,
                    seed * 2 % seed != 0 ? Strings.StringDecoder.decodeMid(26, 61, "") : ""));
        }
        // Cancels the alarm, delayed task and job first, so repeated calls replace rather than
        // stack requests.
        reset();
        // Target time on the elapsed-realtime clock; only the alarm path uses it.
        long elapsedRealtime = this.app.clock.elapsedRealtime() + timerTime;
        // Short delays also get the in-process delayed task when it is not already pending
        if (timerTime < Math.max(0, FlagRegistry.longFlagL.getValue().longValue()) && this.alarmHelper.scheduledAt == 0L) {
            int seed = Strings.StringDecoder.decodeSeed();
            getLogger().verbose.log(Strings.StringDecoder.decode(87, 1,
                    seed * 5 % seed != 0 ? Strings.StringDecoder.decodeMid(89, 88, "") : ""));
            // The delayed task is added on top of the job or alarm below, not in place of it. The
            // flag is clamped to at least 0; with flag 30000 and timerTime 5000 it is scheduled,
            // with timerTime 60000 it is not.
            this.alarmHelper.schedule(timerTime);
        }
        statsReceiver = this.app.threadUtils;
        if (Build.VERSION.SDK_INT >= 24) {
            int seed = Strings.StringDecoder.decodeSeed();
            getLogger().verbose.log(Strings.StringDecoder.decode(1, 1,
                    seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decode(6, 47, "")));
            Context context = this.app.context;
            int componentSeed = Strings.StringDecoder.decodeSeed();
            ComponentName componentName = new ComponentName(context, Strings.StringDecoder.decode(63, 2,
                    componentSeed * 2 % componentSeed == 0 ? "" : Strings.StringDecoder.decodeTail("", 55, 118)));
            int jobId = getJobId();
            PersistableBundle persistableBundle = new PersistableBundle();
            int keySeed = Strings.StringDecoder.decodeSeed();
            String extraKey = Strings.StringDecoder.decode(7, 2,
                    keySeed * 2 % keySeed != 0 ? Strings.StringDecoder.padBefore(80, 44, "") : "");
            int valueSeed = Strings.StringDecoder.decodeSeed();
            persistableBundle.putString(extraKey, Strings.StringDecoder.decode(91, 3,
                    valueSeed * 4 % valueSeed == 0 ? "" : Strings.StringDecoder.decodeShifted("", 67)));
            // The job may run no earlier than timerTime and must run by twice that, e.g. 60000
            // gives a window of 60 to 120 seconds.
            JobInfo jobInfo = new JobInfo.Builder(jobId, componentName).setMinimumLatency(timerTime).setOverrideDeadline(timerTime << 1).setExtras(persistableBundle).build();
            int logSeed = Strings.StringDecoder.decodeSeed();
            getLogger().verbose.logArgs1(Strings.StringDecoder.decode(115, 1,
                    logSeed * 4 % logSeed != 0 ? Strings.StringDecoder.padBefore(98, 123, "") : ""), jobId);
            int tagSeed = Strings.StringDecoder.decodeSeed();
            String tag = Strings.StringDecoder.decode(63, 3,
                    tagSeed * 5 % tagSeed == 0 ? "" : Strings.StringDecoder.decodeSimple("", 69));
            int nameSeed = Strings.StringDecoder.decodeSeed();
            // Submitted through the helper with a tag and a name rather than directly to
            // JobScheduler; the return skips the alarm path.
            JobSchedulerHelper.schedule(context, jobInfo, tag, Strings.StringDecoder.decode(75, 3,
                    nameSeed * 2 % nameSeed != 0 ? Strings.StringDecoder.decodeTail("", 21, 71) : ""));
            return;
        }
        int seed = Strings.StringDecoder.decodeSeed();
        getLogger().verbose.log(Strings.StringDecoder.decode(107, 5,
                seed * 2 % seed == 0 ? "" : Strings.StringDecoder.padSuffix("", 67, 123)));
        // Type 2 is ELAPSED_REALTIME, which does not wake the device. The interval is the larger
        // of the flag and timerTime: flag 3600000 with timerTime 60000 fires about a minute from
        // now, then about hourly.
        this.alarmManager.setInexactRepeating(2, elapsedRealtime, Math.max(FlagRegistry.longFlagH.getValue().longValue(), timerTime), createPendingIntent());
    }

    public final void reset() {
        // Needs the component started; clears all three mechanisms, the job only on API 24 and
        // above.
        checkStarted();
        this.alarmManager.cancel(createPendingIntent());
        this.alarmHelper.cancel();
        if (Build.VERSION.SDK_INT >= 24) {
            cancelJob();
        }
    }
}
