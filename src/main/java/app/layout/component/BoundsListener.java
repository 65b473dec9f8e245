/*
 * Callbacks that DragTouchListener fires during a drag and after the snap-back.
 */
package app.layout.component;

public interface BoundsListener {
    void onEndReset(float ex);

    void onNegativeDrag(float dragX);

    void onPositionReset(float y);

    void onPositiveDrag(float dragX);
}
