/*
 * Callback invoked with the result when an observed task succeeds.
 */
package tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult tResult);
}
