/*
 * Queued on a source task by TaskImpl.continueWith; when the source completes, it posts a
 * ContinueWithRunnable to its executor, which runs the continuation and completes the derived task
 * held here.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinueWithListener<TResult, TContinuationResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> task;

    public ContinueWithListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Fires for every outcome, including failure and cancel, so the continuation can inspect
        // the finished task.
        this.executor.execute(new ContinueWithRunnable(this, task));
    }
}
