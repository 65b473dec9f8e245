/*
 * Fills the bounds, inset by half the stroke width, with a two-color linear gradient, and rounds
 * the corners when the radius is positive. bind picks up the gradient settings and bounds, and
 * draw builds a fresh shader from them on every call and sets it on the shared paint before
 * filling.
 */
package app.background.paint;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.background.view.BackgroundData;

public class GradientPainter extends BackgroundPainter{
    public BackgroundData.GradientData gradient;

    @Override
    public void bind(BackgroundData data){
        this.gradient = data.gradient;
        this.bounds = data.bounds;
    }

    @Override
    public void draw(Canvas canvas){
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setShader(createShader());
        if(this.radius > 0){
            // The same radius is used for both the horizontal and the vertical corner curve.
            canvas.drawRoundRect(insetBounds(), this.radius, this.radius, this.paint);
        } else {
            canvas.drawRect(insetBounds(), this.paint);
        }
    }

    /**
     * The horizontal gradient runs along the inset top from the inset left edge to the inset right
     * edge. The vertical one starts at the canvas origin rather than the bounds top and ends at
     * the inset bottom. CLAMP repeats the end colors past either end of the line.
     */
    public final Shader createShader() {
        Shader shader;
        // Direction ordinal 1 is horizontal; every other direction is vertical
        switch (this.gradient.direction.ordinal()) {
            case 1:
                shader = new LinearGradient(
                        this.bounds.left + strokeWidth / 2, this.bounds.top + strokeWidth / 2,
                        this.bounds.right - strokeWidth / 2, this.bounds.top + strokeWidth / 2,
                        this.gradient.startColor, this.gradient.endColor,
                        Shader.TileMode.CLAMP
                );
                break;

            case 0:
            default:
                shader = new LinearGradient(
                        0, 0,
                        0, this.bounds.bottom - strokeWidth / 2,
                        this.gradient.startColor, this.gradient.endColor,
                        Shader.TileMode.CLAMP
                );
        }
        return shader;
    }

    /**
     * Stroke width 6 on bounds 0, 0, 200, 100 gives 3, 3, 197, 97.
     */
    public final RectF insetBounds() {
        return new RectF(
                this.bounds.left + strokeWidth / 2,
                this.bounds.top + strokeWidth / 2,
                this.bounds.right - strokeWidth / 2,
                this.bounds.bottom - strokeWidth / 2
        );
    }
}
