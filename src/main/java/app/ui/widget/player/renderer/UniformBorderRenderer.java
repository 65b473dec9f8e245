/*
 * Strokes one rectangle with the left edge's width and color for all four edges, and draws nothing
 * when that width is zero or less.
 */
package app.ui.widget.player.renderer;

import android.graphics.Paint;
import android.graphics.RectF;

import app.player.controller.BorderAttributes;

/** One width and one color on all four edges, square corners. */
public class UniformBorderRenderer extends Renderer {

    public UniformBorderRenderer(BorderAttributes attributes) {
        super(attributes);
    }

    @Override
    public void drawBorder() {
        float width = attributes.leftWidth;
        if (width <= 0f) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(attributes.leftColor);
        // The stroke is centred on the rectangle, so a width of 6 needs an inset of 3 to stay
        // inside the bounds.
        float half = width / 2f;
        canvas.drawRect(new RectF(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half), paint);
    }
}
