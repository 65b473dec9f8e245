/*
 * Immutable description of an edge icon: the image key, an optional tint color and an optional
 * action string.
 */
package app.ui.edgeicon;

public class IconData {
    public final String key;
    public final String action;
    public final Integer color;

    /**
     * This form leaves action null, so a tap is consumed without dispatching anything.
     */
    public IconData(String key, Integer color) {
        this.key = key;
        this.color = color;

        this.action = null;
    }

    public IconData(String key, Integer color, String action) {
        this.key = key;
        this.color = color;
        this.action = action;
    }
}
