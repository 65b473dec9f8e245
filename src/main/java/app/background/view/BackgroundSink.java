/*
 * Receives a background as a color, a two-color gradient, or an image path.
 */
package app.background.view;

public interface BackgroundSink {
    void setBackgroundColor(Integer color);
    void setGradient(BackgroundData.GradientData.ChildEventData type, Integer c1, Integer c2);
    void setBackgroundImage(String path);
}
