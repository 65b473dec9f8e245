/*
 * Fills the bound rectangle with a solid color after bind has supplied the color and bounds from a
 * BackgroundData.
 */
package app.background.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.background.view.BackgroundData;

public class ColorPainter extends BackgroundPainter{
    public BackgroundData.ColorData color;

    @Override
    public void draw(Canvas canvas){
        this.paint.setAntiAlias(true);
        // The color value is an Integer, so a null value would fail when unboxed; BackgroundView
        // only calls this painter when it is set.
        this.paint.setColor(this.color.value.intValue());
        this.paint.setStyle(Paint.Style.FILL);
        // Each edge moves in by half the stroke width: width 4 turns left 0 and right 100 into 2
        // and 98. The radius field is not used here.
        RectF innerBounds = new RectF(
                this.bounds.left + this.strokeWidth / 2,
                this.bounds.top + this.strokeWidth / 2,
                this.bounds.right - this.strokeWidth / 2,
                this.bounds.bottom - this.strokeWidth / 2
        );
        canvas.drawRect(innerBounds, this.paint);
    }

    @Override
    public void bind(BackgroundData data) {
        // Keeps references rather than copies, so later changes to the data's color object show on
        // the next draw.
        this.color = data.color;
        this.bounds = data.bounds;
    }
}
