package app.measurement.internal;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IBinder;

/** The copy's measurement service (declared in the manifest): its work is done by MeasurementServiceHelper. */
public final class MeasurementService extends Service implements JobHandler {
    private MeasurementServiceHelper<MeasurementService> helper;

    private MeasurementServiceHelper<MeasurementService> helper() {
        if (this.helper == null) {
            this.helper = new MeasurementServiceHelper<>(this);
        }
        return this.helper;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return helper().onBind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        helper().logRebind();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return helper().onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return helper().onStartCommand(intent, startId);
    }

    @Override
    public boolean finishStart(int startId) {
        return stopSelfResult(startId);
    }

    @Override
    public void completeIntent(Intent intent) {
        // The receiver starts this service without a wake lock: there is nothing to release.
    }

    @Override
    public void finishJob(JobParameters params, boolean needsReschedule) {
        throw new UnsupportedOperationException();
    }
}
