/*
 * Passes a successful task's result to an OnSuccessListener on the given executor; failed and
 * cancelled tasks are ignored.
 */
package tasks;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<TResult> implements CompletionListener<TResult> {
    public SuccessDispatcher(Executor executor, OnSuccessListener<? super TResult> listener) {
        mExecutor = executor;
        mListener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()){
            // A null listener means nothing is posted; SuccessRunnable repeats this check under
            // the same lock when it runs.
            synchronized (this.mLock) {
                if (this.mListener == null) {
                    return;
                }
            }

            this.mExecutor.execute(new SuccessRunnable(this, task));
        }
    }

    public final Object mLock = new Object();

    public OnSuccessListener<? super TResult> mListener;

    public final Executor mExecutor;
}
