package app.task;

/**
 * Interface for a class that runs tasks.
 */
public interface TaskRunner {

    public <T> T run(final Task<T> task);

    /**
     * Base interface for tasks that can be executed by a {@link TaskRunner}.
     */
    public interface Task<T> {
        public T get();
    }
}
