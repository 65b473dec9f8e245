/*
 * Callback invoked when an observed task finishes in the cancelled state.
 */
package tasks;

public interface OnCanceledListener {
    void onCanceled();
}
