/*
 * Unchecked wrapper that TaskImpl.getResult throws for a failed task, carrying the original
 * exception as its cause.
 */
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
