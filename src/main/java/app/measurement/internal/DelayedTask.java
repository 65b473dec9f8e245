/*
 * Base for work that runs once after a delay. schedule records the clock time in scheduledAt and
 * posts the shared DelayedRunner to a Handler on the main looper; cancel clears that time and
 * removes the post. Subclasses supply execute, which the runner calls off the main thread only
 * while scheduledAt is nonzero.
 */
package app.measurement.internal;

import android.os.Handler;

import throwable.suppression.LooperHandler;
import com.google.android.gms.common.internal.Preconditions;
import util.text.Strings;

public abstract class DelayedTask {
    /**
     * Shared by every instance and created lazily by getHandler.
     */
    public static volatile Handler handler;
    public final ServiceComponent host;
    public volatile long scheduledAt;
    public final Runnable task;

    public DelayedTask(ServiceComponent serviceComponent) {
        Preconditions.checkNotNull(serviceComponent);
        this.host = serviceComponent;
        this.task = new DelayedRunner(this, serviceComponent);
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        // Cancelling first leaves at most one pending post of this task, and a negative delay just
        // cancels.
        cancel();
        if (delayMillis >= 0) {
            this.scheduledAt = this.host.getClock().currentTimeMillis();
            // postDelayed returns false when the post fails; the delay is then logged as an error
            // and scheduledAt stays set.
            if (!getHandler().postDelayed(this.task, delayMillis)) {
                int seed = Strings.StringDecoder.nextSeed6();
                this.host.getLogger().error.logArgs1(Strings.StringDecoder.trimTo(5, seed * 3 % seed == 0 ? "" : Strings.StringDecoder.trimTo(71, "")), delayMillis);
            }
        }
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.task);
    }

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // Double-checked locking on the volatile field, so concurrent first calls create a single
        // handler.
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new LooperHandler(this.host.getContext().getMainLooper());
            }
            return handler;
        }
    }
}
