package app.ui.component;

/** How a swipeable view is sized (to its parent or its content) and the axis it moves along. */
public enum Edge {
    AUTO, PARENT, CONTENT, HORIZONTAL, VERTICAL, RIGHT
}
