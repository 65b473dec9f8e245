/*
 * Accessors a component supplies for its logger, task executor, thread utilities, Android context
 * and clock.
 */
package app.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public interface ServiceComponent {
    EventLogger getLogger();

    TaskExecutor getExecutor();

    ThreadUtils getStats();

    Context getContext();

    Clock getClock();
}
