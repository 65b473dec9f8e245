package app.core2.scale;

/**
 * Measures of the screen found by the base activity.
 */
public class ScreenInfo {
    public static ScreenInfo instance;

    /** Height of the status bar in pixels. */
    public int statusBarHeight;

    public static synchronized ScreenInfo getInstance() {
        if (instance == null) {
            instance = new ScreenInfo();
        }
        return instance;
    }
}
