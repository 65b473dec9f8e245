package app.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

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
}
