package app.core2.scale;

/**
 * Text sizes in pixels for the named size steps, set from the usable screen height.
 */
public final class Storage {
    public static float tinySize;
    public static float smallerSize;
    public static float smallSize;
    public static float mediumSize;
    public static float largeSize;
    public static float largerSize;
    public static float hugeSize;

    private Storage() {
    }
}
