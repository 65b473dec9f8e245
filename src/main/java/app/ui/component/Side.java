package app.ui.component;

/** Edge of the screen that a swipeable view is attached to. */
public enum Side {
    NONE, TOP, BOTTOM, LEFT, RIGHT
}
