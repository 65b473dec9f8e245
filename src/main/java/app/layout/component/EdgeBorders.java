/*
 * Draws up to four straight border lines along the edges of a w by h area, each with its own
 * color, stroke size and style. An edge with a null color or a size of 0 or less is skipped. Later
 * edges draw over earlier ones at the corners.
 */
package app.layout.component;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * Borders drawn on the edges of a table row or a grid cell: each edge has its own color, size in
 * pixels and style (1 solid, 2 dashed, 3 dotted).
 */
public class EdgeBorders {
    public Integer topColor;
    public Integer bottomColor;
    public Integer leftColor;
    public Integer rightColor;
    public int topStyle;
    public int bottomStyle;
    public int leftStyle;
    public int rightStyle;
    public int topSize;
    public int bottomSize;
    public int leftSize;
    public int rightSize;
    /**
     * Shared by all edges, so drawEdge sets color, width, style and path effect again on each
     * call.
     */
    public final Paint paint = new Paint();

    public final void drawEdge(Canvas canvas, Integer color, int style, int size, float x1, float y1, float x2, float y2) {
        if (color == null || size <= 0) {
            return;
        }
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setStyle(Paint.Style.STROKE);
        // Style 2 dashes 3 sizes on and 2 off, so size 2 gives 6 px dashes with 4 px gaps; style 3
        // alternates equal runs of one size; any other style is solid.
        if (style == 2) {
            paint.setPathEffect(new DashPathEffect(new float[]{size * 3f, size * 2f}, 0));
        } else if (style == 3) {
            paint.setPathEffect(new DashPathEffect(new float[]{size, size}, 0));
        } else {
            paint.setPathEffect(null);
        }
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public final void draw(Canvas canvas, int w, int h) {
        // Each line sits half a stroke inside its edge so the whole stroke stays in the area:
        // topSize 4 draws at y 2, covering 0 to 4.
        drawEdge(canvas, topColor, topStyle, topSize, 0, topSize / 2f, w, topSize / 2f);
        drawEdge(canvas, bottomColor, bottomStyle, bottomSize, 0, h - bottomSize / 2f, w, h - bottomSize / 2f);
        drawEdge(canvas, leftColor, leftStyle, leftSize, leftSize / 2f, 0, leftSize / 2f, h);
        drawEdge(canvas, rightColor, rightStyle, rightSize, w - rightSize / 2f, 0, w - rightSize / 2f, h);
    }
}
