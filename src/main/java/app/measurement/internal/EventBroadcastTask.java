/*
 * Runnable that finishes the work of a broadcast. It clamps the timestamp against the stored
 * limit, writes fixed entries into the extras bundle, and logs an event through the app-wide
 * EventManager. It then writes a verbose message and finally releases the receiver's pending
 * result.
 */
package app.measurement.internal;

import static base.runtime.strings.StringDecoder.decodeB;
import static base.runtime.strings.StringDecoder.decodeD;
import static base.runtime.strings.StringDecoder.decodeO;
import static base.runtime.strings.StringDecoder.decodeQ;
import static base.runtime.strings.StringDecoder.decodeS;
import static base.runtime.strings.StringDecoder.decodeU;
import static base.runtime.strings.StringDecoder.seedA;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

public final class EventBroadcastTask implements Runnable {
    public final AppContext service;
    public final long timestamp;
    public final Bundle extras;
    public final Context context;
    public final EventLogger measurement;
    public final BroadcastReceiver.PendingResult pendingResult;

    @Override
    public final void run() {
        // Keep the timestamp below the configured limit.
        long value = this.service.getAdIdPreferences().timestampLimit.getValue();
        long timestamp = this.timestamp;
        // If the limit is unset (0 or less), or the timestamp lies strictly between 0 and the
        // limit, the timestamp is kept; otherwise limit minus one is used. With a limit of 1000, a
        // timestamp of 1500 or 0 gives 999, and 400 stays 400.
        if (value <= 0 || (timestamp < value && timestamp > 0)) {
            value = timestamp;
        } else {
            value--;
        }
        // Only a positive value is written, so an unset limit together with a timestamp of 0 or
        // less adds no entry.
        if (value > 0) {
            Bundle bundle = this.extras;
            int seed = seedA();
            bundle.putLong(decodeB(seed * 4 % seed != 0 ? decodeS(99, "") : "", 6), value);
        }
        Bundle bundle = this.extras;
        int seed = seedA();
        String key = decodeB(seed * 4 % seed != 0 ? decodeS(42, "") : "", 3);
        seed = seedA();
        bundle.putString(key, decodeB(seed * 5 % seed != 0 ? decodeQ("", 45, 115) : "", 3));
        EventManager eventManager = AppContext.getInstance(this.context, null).eventManager();
        seed = seedA();
        String origin = decodeB(seed * 3 % seed == 0 ? "" : decodeD(68, 53, ""), 3);
        seed = seedA();
        // The extras bundle is changed in place before it is logged, so the caller's bundle also
        // holds the added entries.
        eventManager.logEvent(origin, decodeB(seed * 4 % seed == 0 ? "" : decodeU(60, ""), 1), this.extras);
        MessageTask messageTask = this.measurement.verbose;
        seed = seedA();
        messageTask.log(decodeB(seed * 2 % seed != 0 ? decodeO("", 61) : "", 5));
        // Finishing comes last, which keeps the asynchronous broadcast open until the event has
        // been passed to logEvent; when there is no pending result, nothing is released.
        if (this.pendingResult != null) {
            this.pendingResult.finish();
        }
    }

    public EventBroadcastTask(AppContext appContext, long timestamp, Bundle bundle, Context context, EventLogger eventLogger, BroadcastReceiver.PendingResult pendingResult) {
        this.service = appContext;
        this.timestamp = timestamp;
        this.extras = bundle;
        this.context = context;
        this.measurement = eventLogger;
        this.pendingResult = pendingResult;
    }
}
