package app.background.view;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

/**
 * State shared by the background painters: bounds plus one record per layer (color, gradient,
 * image). BackgroundView owns one and binds each painter to it before drawing.
 */
public class BackgroundData {
    public RectF bounds;
    public ColorData color;
    public GradientData gradient;
    public ImageData image;

    public BackgroundData() {
        this.bounds = new RectF();
        this.color = new ColorData();
        this.gradient = new GradientData();
        this.image = new ImageData();
    }

    public static class ColorData {
        public Integer value;
    }

    public static class GradientData {
        public ChildEventData direction;
        public Integer startColor;
        public Integer endColor;

        /**
         * Gradient direction. GradientPainter draws ordinal 1 horizontally and every other one
         * vertically, so the declaration order matters.
         */
        public enum ChildEventData {
            VERTICAL,
            HORIZONTAL;

            /** The constant whose name equals the value, ignoring case; null when none does. */
            public static ChildEventData fromValue(String value) {
                if (value == null) {
                    return null;
                }
                for (ChildEventData direction : values()) {
                    if (direction.name().equalsIgnoreCase(value.trim())) {
                        return direction;
                    }
                }
                return null;
            }
        }
    }

    public static class ImageData {
        public Bitmap bitmap;
        public String path;
        public boolean visible;
        public boolean tiled;
        public boolean cropped;
        public String horizontalAlign;
        public String verticalAlign;
        public Host host;
    }

    /** The view that shows the background; ImagePainter invalidates it after a cropped draw. */
    public static class Host {
        public View view;

        public Host(View view) {
            this.view = view;
        }
    }
}
