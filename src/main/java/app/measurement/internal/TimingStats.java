/*
 * Plain mutable holder for duration statistics: sum, minimum, maximum, last value and count.
 */
package app.measurement.internal;

public final class TimingStats {

    public long sumDuration;

    public long minDuration;

    public long maxDuration;

    public long lastValue;

    public long count;
}
