/*
 * Clips the content to a rounded rectangle and strokes that outline with the left edge's width and
 * color. The base onStart saves the canvas before the clip is set, and onStop restores it before
 * drawBorder, so the clip bounds the content but not the stroke.
 */
package app.ui.widget.player.renderer;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.player.controller.BorderAttributes;

/**
 * Rounded corners: the content is clipped to the rounded outline, and the outline is stroked with
 * the left edge's width and color.
 */
public class RadiusBorderRenderer extends Renderer {

    public RadiusBorderRenderer(BorderAttributes attributes) {
        super(attributes);
    }

    /**
     * Each radius appears twice because addRoundRect takes an x and a y radius per corner,
     * starting top-left and going clockwise.
     */
    public final Path outline(float inset) {
        float[] radii = new float[]{
                attributes.topLeftRadius, attributes.topLeftRadius,
                attributes.topRightRadius, attributes.topRightRadius,
                attributes.bottomRightRadius, attributes.bottomRightRadius,
                attributes.bottomLeftRadius, attributes.bottomLeftRadius};
        Path path = new Path();
        path.addRoundRect(new RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset),
                radii, Path.Direction.CW);
        return path;
    }

    @Override
    public void onStart() {
        super.onStart();
        canvas.clipPath(outline(0f));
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
        // A stroke is centred on its path, so an inset of half the width keeps it inside the
        // bounds; for example, a width of 4 gives an inset of 2.
        canvas.drawPath(outline(width / 2f), paint);
    }
}
