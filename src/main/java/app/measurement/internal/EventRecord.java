/*
 * Immutable record of a named value together with its app id, origin and timestamp.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class EventRecord {
    public final String appId;
    public final String origin;
    public final String name;
    public final Object value;
    public final long timestamp;

    /**
     * Construction fails unless the app id and name are non-empty and the value is non-null. The
     * origin is not checked and may be null.
     */
    public EventRecord(String appId, String origin, String eventName, long timestamp, Object value) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(eventName);
        Preconditions.checkNotNull(value);
        this.appId = appId;
        this.origin = origin;
        this.name = eventName;
        this.timestamp = timestamp;
        this.value = value;
    }
}
