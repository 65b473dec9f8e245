/*
 * Immutable record of an app's session state, identified by app id and origin. The with methods
 * return a new record with some fields replaced and the rest copied. The constructor rejects empty
 * ids and a negative creation time, last open time or session length, so every copy passes the
 * same checks.
 */
package app.measurement.internal;

public final class SessionRecord {

    public final String appId;
    public final String origin;
    public final long creationTime;
    public final long lastOpenTime;
    public final long firstOpenTime;
    public final long sessionLength;
    /**
     * These nullable boxed fields are copied unchanged by each with method unless that method
     * replaces them.
     */
    public final Long sessionCount;
    public final Long lastEventTime;
    public final Long engagementTime;
    public final Boolean measurementEnabled;

    public SessionRecord(String appId, String origin, long creationTime, long lastOpenTime, long firstOpenTime, long sessionLength, Long sessionCount, Long lastEventTime, Long engagementTime, Boolean measurementEnabled) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(origin);
        com.google.android.gms.common.internal.Preconditions.checkArgument(creationTime >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(lastOpenTime >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(sessionLength >= 0);
        this.appId = appId;
        this.origin = origin;
        this.creationTime = creationTime;
        this.lastOpenTime = lastOpenTime;
        this.firstOpenTime = firstOpenTime;
        this.sessionLength = sessionLength;
        this.sessionCount = sessionCount;
        this.lastEventTime = lastEventTime;
        this.engagementTime = engagementTime;
        this.measurementEnabled = measurementEnabled;
    }

    /**
     * Returns a copy whose sessionLength and sessionCount are the two arguments, the second boxed
     * as a Long; a negative first argument fails the constructor check.
     */
    public final SessionRecord withSessionTimes(long newSessionLength, long newLastOpenTime) {
        return new SessionRecord(appId, origin, creationTime, lastOpenTime, firstOpenTime, newSessionLength, Long.valueOf(newLastOpenTime), lastEventTime, engagementTime, measurementEnabled);
    }

    public final SessionRecord withAttributes(Long newLastEventTime, Long newEngagementTime, Boolean measurementEnabled) {
        // A false flag is stored as null, so only true or null survive: false gives null, true
        // stays true, and null stays null.
        Boolean finalMeasurementEnabled = measurementEnabled != null && !measurementEnabled.booleanValue() ? null : measurementEnabled;
        return new SessionRecord(appId, origin, creationTime, lastOpenTime, firstOpenTime, sessionLength, sessionCount, newLastEventTime, newEngagementTime, finalMeasurementEnabled);
    }

    /**
     * Returns a copy with only firstOpenTime replaced by the argument; the constructor does not
     * range-check that field, so a negative value is accepted.
     */
    public final SessionRecord withCreationTime(long firstOpenTime) {
        return new SessionRecord(appId, origin, creationTime, lastOpenTime, firstOpenTime, sessionLength, sessionCount, lastEventTime, engagementTime, measurementEnabled);
    }
}
