package app.measurement.internal;

/**
 * The table of parameter names and their short forms that the log formatter and the configuration reader map
 * between. Its entries are hidden names that this commit does not hold: the table is empty, so names stay as
 * they are.
 */
public final class StringTable2 {
    public static final String[] primaryStrings = new String[0];
    public static final String[] secondaryStrings = new String[0];

    private StringTable2() {
    }
}
