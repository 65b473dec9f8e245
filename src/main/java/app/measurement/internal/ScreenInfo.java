package app.measurement.internal;

/** The screen an activity shows: its name, class and the id it was given when it came up. */
public final class ScreenInfo {
    public final String screenName;
    public final String screenClass;
    public final long timestamp;
    public boolean pending;

    public ScreenInfo(String screenName, String screenClass, long timestamp) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.timestamp = timestamp;
        this.pending = false;
    }
}
