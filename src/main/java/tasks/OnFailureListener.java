/*
 * Callback invoked with the exception when an observed task fails.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
