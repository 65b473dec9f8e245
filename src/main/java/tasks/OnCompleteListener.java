/*
 * Single-method callback that receives a Task and returns nothing.
 */
package tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
