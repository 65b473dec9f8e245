package app.measurement.internal;

/** A text that a log message carries as it is (EventLogger.wrapText), set apart from values that are masked. */
public final class ReplyTask {
    public final String text;

    public ReplyTask(String text) {
        this.text = text;
    }
}
