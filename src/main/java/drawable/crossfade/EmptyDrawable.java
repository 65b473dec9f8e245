/*
 * A single shared drawable that draws nothing, ignores alpha and color filters, reports itself as
 * transparent, and gives the same constant state to every caller.
 */
package drawable.crossfade;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable that draws nothing: the missing side of a cross-fade. */
public final class EmptyDrawable extends Drawable {

    public static final EmptyDrawable instance = new EmptyDrawable();

    public static final EmptyConstantState state = new EmptyConstantState(new EmptyStateArg());

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSPARENT marks the drawable as having no visible pixels.
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
