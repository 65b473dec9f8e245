/*
 * Passes a task's exception to an OnFailureListener on the given executor, but only when the task
 * ended neither successfully nor cancelled. The task must be a TaskImpl, because its isCancelled
 * field is read directly through a cast.
 */
package tasks;

import java.util.concurrent.Executor;

public final class FailureDispatcher<TResult> implements CompletionListener<TResult> {
    public final Object mLock = new Object();
    public OnFailureListener mListener;
    public final Executor mExecutor;

    public FailureDispatcher(Executor executor, OnFailureListener listener) {
        this.mExecutor = executor;
        this.mListener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful() && !((TaskImpl) task).isCancelled) {
            // mListener is public and not final, so it is read under mLock; FailureRunnable checks
            // it again when it runs.
            synchronized (this.mLock) {
                if (this.mListener == null) {
                    return;
                }
            }

            this.mExecutor.execute(new FailureRunnable(this, task));
        }
    }
}
