package app.collect.internal;

/** The three forms that {@link EnumSwitchMaps2} maps for a switch. */
public enum WireFormat {
    FIRST,
    SECOND,
    THIRD
}
