package app.task;

/**
 * Unchecked exception carrying a message and a cause.
 */
public class TaskException extends RuntimeException {

    public TaskException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
