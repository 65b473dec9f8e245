package app.flags;

/**
 * What a log event carries besides its logger: the device, the event's times and code, and its payload.
 */
public final class EventMetadata {
    public DeviceInfo deviceInfo;
    public long timestampMillis;
    public long elapsedRealtimeMillis;
    public long timezoneOffsetSeconds;
    public int eventCode;
    public byte[] payload;
}
