package app.core.tracking;

import java.util.Locale;

/**
 * The events the app sends to the tracking platforms; each is sent under its name in lower case.
 */
public enum TrackingEvent {
    SEQUENCE;

    public final String key = name().toLowerCase(Locale.ROOT);
}
