package app.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/** The copy's receiver (declared in the manifest): hands each broadcast to BroadcastHandler. */
public final class AppMeasurementReceiver extends BroadcastReceiver implements ReceiverCallback {

    @Override
    public void onReceive(Context context, Intent intent) {
        new BroadcastHandler(this).onReceive(context, intent);
    }

    @Override
    public void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, AppMeasurementReceiver.class), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
