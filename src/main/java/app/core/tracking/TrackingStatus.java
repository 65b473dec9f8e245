package app.core.tracking;

import java.util.Locale;

/**
 * The outcomes a tracked event reports; each is sent under its name in lower case.
 */
public enum TrackingStatus {
    SUCCESS, FAILURE;

    public final String value = name().toLowerCase(Locale.ROOT);
}
