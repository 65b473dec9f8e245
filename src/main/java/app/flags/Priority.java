package app.flags;

/**
 * The priority a log event is uploaded with; its number travels in {@link LoggerContext}.
 */
public enum Priority {
    DEFAULT(0);

    public final int value;

    Priority(int value) {
        this.value = value;
    }
}
