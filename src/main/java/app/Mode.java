package app;

/** The modes that app.codes.CodeMapping numbers 0, 1 and 2. */
public enum Mode {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
