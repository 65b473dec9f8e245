/*
 * Draws the border as four separate filled bands inside the bounds that the base renderer
 * receives, each band in its own width and color. An edge with a width of zero or less is skipped.
 * The edges are drawn in the order left, top, right, bottom, so where two bands meet at a corner
 * the later one paints over the earlier.
 */
package app.ui.widget.player.renderer;

import android.graphics.Paint;

import app.player.controller.BorderAttributes;

/** Square corners, each edge with its own width and color. */
public class BorderRenderer extends Renderer {

    public BorderRenderer(BorderAttributes attributes) {
        super(attributes);
    }

    @Override
    public void drawBorder() {
        // The bands are solid rectangles lying wholly inside the bounds, so no stroke width is
        // involved.
        paint.setStyle(Paint.Style.FILL);
        if (attributes.leftWidth > 0f) {
            paint.setColor(attributes.leftColor);
            canvas.drawRect(bounds.left, bounds.top, bounds.left + attributes.leftWidth, bounds.bottom, paint);
        }
        if (attributes.topWidth > 0f) {
            paint.setColor(attributes.topColor);
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + attributes.topWidth, paint);
        }
        if (attributes.rightWidth > 0f) {
            paint.setColor(attributes.rightColor);
            // The band grows inward from the right bound; for example, a right bound of 100 and a
            // width of 4 give a band from 96 to 100.
            canvas.drawRect(bounds.right - attributes.rightWidth, bounds.top, bounds.right, bounds.bottom, paint);
        }
        if (attributes.bottomWidth > 0f) {
            paint.setColor(attributes.bottomColor);
            canvas.drawRect(bounds.left, bounds.bottom - attributes.bottomWidth, bounds.right, bounds.bottom, paint);
        }
    }
}
