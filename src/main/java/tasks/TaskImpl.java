/*
 * Implements a task that its setters complete at most once, holding a result, an exception or a
 * cancelled flag. Completion methods set state under lock and then drain the ListenerQueue outside
 * it. Each listener and continuation method enqueues an adapter and calls notifyIfComplete, so a
 * listener added after completion still fires, in FIFO order. getResult requires completion and
 * rethrows cancellation or failure.
 */
package tasks;

import util.text.Strings;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Guarded by lock; set by each completing method and never cleared.
     */
    public boolean isComplete;
    /**
     * Volatile because adapters such as CancelNotifier and ContinueWithRunnable read it without
     * taking lock.
     */
    public volatile boolean isCancelled;
    public TResult result;
    /**
     * Non-null only for a failed task; a completed, non-cancelled task with a null exception
     * counts as successful.
     */
    public Exception exception;
    public final Object lock = new Object();
    /**
     * Drained after each completion and after each registration on an already completed task.
     */
    public final ListenerQueue<TResult> listenerQueue = new ListenerQueue();

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        // Enqueuing before the completion check avoids a lost notification: either a concurrent
        // completer's drain or notifyIfComplete delivers the new adapter.
        this.listenerQueue.enqueue(new SuccessDispatcher(executor, onSuccessListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.listenerQueue.enqueue(new FailureDispatcher(executor, onFailureListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        // CancelNotifier ignores other outcomes, so this listener runs only on cancellation.
        this.listenerQueue.enqueue(new CancelNotifier(executor, onCanceledListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.listenerQueue.enqueue(new OnCompleteNotifier(executor, onCompleteListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            // Returns null while incomplete, on success and on cancellation; unlike getResult it
            // never throws.
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (this.lock) {
            // Order matters: an incomplete task throws IllegalStateException first, then
            // cancellation throws CancellationException, then failure is wrapped in
            // TaskExecutionException.
            checkComplete();
            throwIfCanceled();
            if (this.exception != null) {
                throw new TaskExecutionException(this.exception);
            }
            tResult = this.result;
        }
        return tResult;
    }

    @Override
    public final <X extends Throwable> TResult getResult(Class<X> cls) {
        TResult tResult;
        synchronized (this.lock) {
            checkComplete();
            throwIfCanceled();
            // An exception of the requested type is thrown as itself, so the caller can catch it
            // directly. Example: getResult(IOException.class) on a task failed with IOException
            // throws that IOException, while a failure with IllegalArgumentException comes wrapped
            // in TaskExecutionException.
            if (cls.isInstance(this.exception)) {
                throw sneakyThrow(cls.cast(this.exception));
            } else if (this.exception != null) {
                throw new TaskExecutionException(this.exception);
            } else {
                tResult = this.result;
            }
        }
        return tResult;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            // Cancelled and failed tasks are complete but not successful.
            z = this.isComplete && !this.isCancelled && this.exception == null;
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.isComplete;
        }
        return z;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        // Defaults to the main-thread executor, so the continuation runs on the Android main
        // thread even when this task completes on another thread.
        return continueWith(TaskExecutors.mainThreadExecutor, continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // This task is not altered; the returned task is completed later by ContinueWithRunnable.
        TaskImpl taskImpl = new TaskImpl();
        ContinueWithListener continueWithListener = new ContinueWithListener(executor, continuation, taskImpl);
        this.listenerQueue.enqueue(continueWithListener);
        notifyIfComplete();
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        TaskImpl taskImpl = new TaskImpl();
        // The returned task stays incomplete until this task finishes and the queued adapter acts
        // on it.
        ContinuationForwarder continuationForwarder = new ContinuationForwarder(executor, successContinuation, taskImpl);
        this.listenerQueue.enqueue(continuationForwarder);
        notifyIfComplete();
        return taskImpl;
    }

    public final void setException(Exception exception) {
        int key = Strings.StringDecoder.seed();
        // A null exception is rejected with NullPointerException before the lock is taken, so no
        // state changes.
        Preconditions.checkNotNull(exception, Strings.StringDecoder.decode(key * 4 % key == 0 ? "" : Strings.StringDecoder.decrypt("", 113, 98), 2));
        synchronized (this.lock) {
            // A second completion throws IllegalStateException; trySetException and trySetCanceled
            // are the non-throwing forms when a race is possible.
            checkNotComplete();
            this.isComplete = true;
            this.exception = exception;
        }
        // Draining happens after the lock is released, so listener code never runs while this
        // task's lock is held.
        this.listenerQueue.drain(this);
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            checkNotComplete();
            this.isComplete = true;
            // A null result is allowed and still counts as success.
            this.result = result;
        }
        this.listenerQueue.drain(this);
    }

    public final boolean trySetException(Exception exception) {
        int key = Strings.StringDecoder.factor();
        Preconditions.checkNotNull(exception, Strings.StringDecoder.unscramble(key * 5 % key != 0 ? Strings.StringDecoder.decode("", 67) : "", 3));
        synchronized (this.lock) {
            // Returns false without changes when the task already finished, so losing a completion
            // race is not an error.
            if (this.isComplete) {
                return false;
            }
            this.isComplete = true;
            this.exception = exception;
        }
        this.listenerQueue.drain(this);
        return true;
    }

    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            if (this.isComplete) {
                return false;
            }
            this.isComplete = true;
            // Both flags are set together while exception stays null; getResult checks isCancelled
            // before exception.
            this.isCancelled = true;
        }
        this.listenerQueue.drain(this);
        return true;
    }

    public final void checkComplete() {
        int key = Strings.StringDecoder.shift();
        // Throws IllegalStateException when the task has not finished; getResult calls it while
        // holding lock.
        Preconditions.checkState(this.isComplete, Strings.StringDecoder.translate(81, 1, key * 4 % key != 0 ? Strings.StringDecoder.deobfuscate(52, "") : ""));
    }

    public final void checkNotComplete() {
        int key = Strings.StringDecoder.seed();
        // Guards setResult and setException against a second completion.
        Preconditions.checkState(!this.isComplete, Strings.StringDecoder.decode(key * 2 % key != 0 ? Strings.StringDecoder.deobfuscate(3, "") : "", 3));
    }

    public final void throwIfCanceled() {
        // The CancellationException thrown here is what TaskExecutionRunnable catches to cancel
        // its derived task.
        if (this.isCancelled) {
            int key = Strings.StringDecoder.base();
            throw new CancellationException(Strings.StringDecoder.deobfuscate(4, key * 3 % key != 0 ? Strings.StringDecoder.restore(102, 54, "") : ""));
        }
    }

    public final void notifyIfComplete() {
        synchronized (this.lock) {
            // Only a completed task drains now; on an incomplete one the queued listeners wait for
            // a later completion method to drain them.
            if (this.isComplete) {
            } else {
                return;
            }
        }
        this.listenerQueue.drain(this);
    }

    // Rethrows any throwable without the compiler requiring a throws clause
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the declared
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
