/*
 * Holds a start time and a required non-null Clock; startTime is a plain field that callers set
 * and read directly.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class TimeTracker {

    public long startTime;

    public final Clock clock;

    public TimeTracker(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }
}
