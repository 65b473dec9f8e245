package app.layout.component;

/**
 * A scrolling container that a movable child can stop from scrolling while the child is dragged.
 */
public interface ScrollingParent {
    void setScrollingEnabled(boolean scrollingEnabled);
}
