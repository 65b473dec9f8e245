package app.activity;

/**
 * Outcomes of a file command that are reported to the process as a number.
 */
public enum PickResult {
    FAILED(1),
    CANCELED(100),
    PERMISSION_DENIED(101),
    ABORTED(102),
    TOO_LARGE(104),
    UNSUPPORTED(105);

    public final int value;

    PickResult(int value) {
        this.value = value;
    }
}
