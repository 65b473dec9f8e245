package tasks;

/*
 * A listener queued on a task: it is called once the task completes.
 */
public interface CompletionListener<TResult> {
    void onComplete(Task<TResult> task);
}
