package app.ui.component;

/** How a swipe target or an item image fits the space it is given, and which item a swipe goes to. */
public enum FitMode {
    AUTO, NONE, FILL, FIT, WRAP, CENTER, STRETCH, CROP, TOP, BOTTOM, START, END, FIRST, LAST, NEXT, PREVIOUS, INDEX
}
