package app.collect.internal;

/** The three field kinds that {@link EnumSwitchMaps2} maps for a switch. */
public enum FieldKind {
    ALPHA,
    BETA,
    GAMMA
}
