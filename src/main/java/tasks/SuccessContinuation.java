/*
 * Maps a successful result to a new Task whose outcome the chained task then follows.
 */
package tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult tResult);
}
