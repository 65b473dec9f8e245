/*
 * Adapts an OnCompleteListener into a CompletionListener that fires for every outcome by posting
 * an OnCompleteRunnable to the executor.
 */
package tasks;

import java.util.concurrent.Executor;

public final class OnCompleteNotifier<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener<TResult> listener;

    public OnCompleteNotifier(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The lock guards only the read of listener; the call happens on the executor, where the
        // runnable checks listener again.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new OnCompleteRunnable(this, task));
    }
}
