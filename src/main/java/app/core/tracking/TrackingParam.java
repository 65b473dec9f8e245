package app.core.tracking;

import java.util.Locale;

/**
 * The parameters of a tracked event; each is sent under its name in lower case.
 */
public enum TrackingParam {
    STATUS, NAME, SOURCE, SOURCE_VALUES, TARGET, TARGET_VALUES, VALUE;

    public final String key = name().toLowerCase(Locale.ROOT);
}
