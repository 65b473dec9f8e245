package app.layout.scroll;

/** Axis along which a movable panel can be dragged. */
public enum ScrollDirection {
    HORIZONTAL,
    VERTICAL
}
