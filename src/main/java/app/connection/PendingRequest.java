package app.connection;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;

/** An intent waiting to be delivered to the app's bound service, with the broadcast result it holds open. */
public final class PendingRequest {
    public final Intent request;
    public final BroadcastReceiver.PendingResult pending;
    public final ScheduledExecutorService executor;
    public boolean finished;

    public PendingRequest(Intent request, BroadcastReceiver.PendingResult pending, ScheduledExecutorService executor) {
        this.request = request;
        this.pending = pending;
        this.executor = executor;
    }

    /** Delivered: the broadcast may end. */
    public void complete() {
        finish();
    }

    /** Ends the broadcast, delivered or not; only the first call counts. */
    public synchronized void finish() {
        if (!this.finished) {
            this.finished = true;
            if (this.pending != null) {
                this.pending.finish();
            }
        }
    }
}
