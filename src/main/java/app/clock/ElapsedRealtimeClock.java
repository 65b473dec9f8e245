package app.clock;

import android.os.SystemClock;

/**
 * Clock that is resilient to user-driven time shifts (e.g., due to manual changes
 * to the system time of a device).
 *
 * <p><strong>WARNING:</strong> Time monotonicity holds only for time intervals
 * between system boots, not across reboots.
 */
public class ElapsedRealtimeClock implements Clock2 {

    @Override
    public long currentMillis() {
        return SystemClock.elapsedRealtime();
    }
}
