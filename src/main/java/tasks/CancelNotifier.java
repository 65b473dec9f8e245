/*
 * Adapts an OnCanceledListener into a CompletionListener: when the task finishes cancelled it
 * posts a CancelRunnable to the executor, and other outcomes are ignored.
 */
package tasks;

import java.util.concurrent.Executor;

public final class CancelNotifier<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCanceledListener listener;

    public CancelNotifier(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (((TaskImpl) task).isCancelled) {
            // This check only avoids a needless post; CancelRunnable checks again under the same
            // lock because listener is not final.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CancelRunnable(this));
        }
    }
}
