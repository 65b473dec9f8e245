package app.ui.component;

/** Direction of a swipe on a dragged view. */
public enum DragState {
    NONE, UP, DOWN, LEFT, RIGHT
}
