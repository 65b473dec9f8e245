/*
 * Chains a continuation that returns another Task: when the source completes it posts a
 * ContinueWithTaskRunnable to the executor, which then registers this object on the returned task
 * as success, failure and cancel listener. Those three callbacks copy the returned task's outcome
 * into the derived task.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinueWithTaskListener<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final TaskImpl<TContinuationResult> task;

    public ContinueWithTaskListener(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    }

    @Override
    public final void onCanceled() {
        this.task.trySetCanceled();
    }

    /**
     * These three callbacks are driven by the inner task returned from the continuation, not by
     * the source task.
     */
    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        this.task.setResult(tContinuationResult);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.task.setException(exception);
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // No cancel check happens here or in the runnable, so the continuation runs even for a
        // cancelled source.
        this.executor.execute(new ContinueWithTaskRunnable(this, task));
    }
}
