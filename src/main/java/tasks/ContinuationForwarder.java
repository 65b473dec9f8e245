/*
 * Bridges a finished task to a continuation. onComplete posts a TaskExecutionRunnable, carrying
 * this forwarder and the finished task, onto the executor. The three listener methods copy the
 * continuation's outcome into the downstream task: a result goes to setResult, an exception to
 * setException, and cancellation to trySetCanceled.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinuationForwarder<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public ContinuationForwarder(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onCanceled() {
        this.task.trySetCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.task.setResult(result);
    }

    @Override
    public final void onFailure(Exception e) {
        this.task.setException(e);
    }

    @Override
    public final void onComplete(Task<TResult> completed) {
        this.executor.execute(new TaskExecutionRunnable(this, completed));
    }

    public final Executor executor;
    public final TaskImpl<TContinuationResult> task;
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
}
