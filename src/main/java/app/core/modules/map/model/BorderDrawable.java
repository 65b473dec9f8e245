/*
 * Background drawable that fills its whole bounds with its paint and reports a fixed padding, so a
 * view using it insets its content by that rect. Alpha and color filter changes go to the paint
 * and redraw the drawable.
 */
package app.core.modules.map.model;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A background that fills its bounds with one color and keeps a padding around the content.
 */
public class BorderDrawable extends Drawable {

    public final Rect padding = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color;

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public boolean getPadding(Rect out) {
        // Returning true makes the view apply this padding, even when it is all zero.
        out.set(padding);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
