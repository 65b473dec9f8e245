package app.measurement.internal;

public final class TimingStats {

    public long begin;

    public long end;

    public long elapsed;

    public long total;

    public long count;
}
