/*
 * Defines the task contract: status queries, result access, and listener registration that returns
 * the same task for chaining. The abstract members must be implemented. The cancel and complete
 * listener methods and the chaining methods have default bodies that throw
 * UnsupportedOperationException, so a subclass must override each one its callers use, as TaskImpl
 * does.
 */
package tasks;

import util.text.Strings;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract boolean isComplete();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> cls);

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    /**
     * ContinueWithTaskRunnable and TaskExecutionRunnable call this on the tasks their
     * continuations return, so a subclass keeping this default makes them throw after registering
     * the success and failure listeners.
     */
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        int key = Strings.StringDecoder.mask();
        throw new UnsupportedOperationException(Strings.StringDecoder.decipher(3, key * 2 % key != 0 ? Strings.StringDecoder.decode("", 75) : ""));
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        int key = Strings.StringDecoder.nonce();
        throw new UnsupportedOperationException(Strings.StringDecoder.restore(5, 1, key * 4 % key == 0 ? "" : Strings.StringDecoder.deobfuscate(20, "")));
    }

    /**
     * TaskImpl overrides this to run the continuation on the main-thread executor.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        int key = Strings.StringDecoder.offset();
        throw new UnsupportedOperationException(Strings.StringDecoder.decrypt(key * 5 % key != 0 ? Strings.StringDecoder.unwrap("", 25, 81) : "", 4, 93));
    }

    /**
     * TaskImpl's override queues a ContinueWithListener and returns a new derived task at once.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        int key = Strings.StringDecoder.base();
        throw new UnsupportedOperationException(Strings.StringDecoder.deobfuscate(3, key * 5 % key != 0 ? Strings.StringDecoder.unwrap("", 107, 34) : ""));
    }

    /**
     * The continuation receives only the result rather than the task; TaskImpl's override queues a
     * ContinuationForwarder and returns a new derived task.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        int key = Strings.StringDecoder.base();
        throw new UnsupportedOperationException(Strings.StringDecoder.deobfuscate(3, key * 2 % key != 0 ? Strings.StringDecoder.unscramble("", 46) : ""));
    }
}
