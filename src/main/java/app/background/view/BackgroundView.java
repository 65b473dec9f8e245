/*
 * Holds one BackgroundData and three painters, and draws the layers in the order color, gradient,
 * image, each only when its inputs are set, so later layers cover earlier ones. The setters write
 * straight into the data, and every layer that is drawn reads the bounds set by setRect.
 */
package app.background.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.background.paint.BackgroundPainter;
import app.background.paint.ColorPainter;
import app.background.paint.GradientPainter;
import app.background.paint.ImagePainter;

public class BackgroundView {

    public BackgroundData data;
    public BackgroundPainter colorPainter;
    public BackgroundPainter imagePainter;
    public BackgroundPainter gradientPainter;

    /**
     * The painters are created once and rebound to the same data on every draw.
     */
    public BackgroundView() {
        this.data = new BackgroundData();
        this.colorPainter = new ColorPainter();
        this.imagePainter = new ImagePainter();
        this.gradientPainter = new GradientPainter();
    }

    public void draw(Canvas canvas){
        if (this.data.color.value != null) {
            this.colorPainter.bind(this.data);
            this.colorPainter.draw(canvas);
        }
        if (this.data.gradient.direction != null
                && this.data.gradient.startColor != null
                && this.data.gradient.endColor != null) {
            this.gradientPainter.bind(this.data);
            this.gradientPainter.draw(canvas);
        }
        // Both a bitmap and a path are required, because ImagePainter's tiled and cropped drawing
        // look up the image size by path.
        if (this.data.image.bitmap != null && this.data.image.path != null) {
            this.imagePainter.bind(this.data);
            this.imagePainter.draw(canvas);
        }
    }

    /**
     * Takes left, top, right, bottom. A new RectF replaces the old one, so a painter bound earlier
     * keeps the previous object until its next bind.
     */
    public void setRect(float x1, float y1, float x2, float y2) {
        this.data.bounds = new RectF(x1, y1, x2, y2);
    }

    public void setColor(Integer color) {
        this.data.color.value = color;
    }

    /**
     * Passing null for any argument turns the gradient layer off at the next draw.
     */
    public void setGradient(BackgroundData.GradientData.ChildEventData direction, Integer color1, Integer color2) {
        this.data.gradient.direction = direction;
        this.data.gradient.startColor = color1;
        this.data.gradient.endColor = color2;
    }

    public void setImagePath(String fileName) {
        this.data.image.path = fileName;
    }

    public void setBitmap(Bitmap bitmap) {
        this.data.image.bitmap = bitmap;
    }
}
