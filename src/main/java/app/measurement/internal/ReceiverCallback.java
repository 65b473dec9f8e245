/*
 * Separates the two receiver actions a caller uses: taking a pending result to finish
 * asynchronously and starting a service.
 */
package app.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract interface ReceiverCallback {
  public abstract BroadcastReceiver.PendingResult goAsync();
  public abstract void startService(Context context, Intent intent);
}
