/*
 * Base for background painters: each subclass takes its inputs in bind(BackgroundData) and renders
 * in draw(Canvas) using the shared Paint, stroke width and corner radius, which start at zero.
 */
package app.background.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.background.view.BackgroundData;

public abstract class BackgroundPainter {
    public RectF bounds;
    public Paint paint;
    public float strokeWidth;
    public float radius;

    public BackgroundPainter() {
        this.paint = new Paint();
        this.strokeWidth = 0;
        this.radius = 0;
    }

    public abstract void draw(Canvas canvas);

    public abstract void bind(BackgroundData data);
}
