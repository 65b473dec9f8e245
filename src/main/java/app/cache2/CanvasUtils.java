package app.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen based sizes of drawn elements, and the drawing of the cover image.
 */
public final class CanvasUtils {

    public static final float BORDER_WIDTH_DP = 2f;
    public static final float UNIT_SIZE_DP = 1f;
    public static final float CORNER_RADIUS_DP = 4f;

    private CanvasUtils() {
    }

    public static int getMaxPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getMinPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The width of a highlighted border on this screen, in pixels. */
    public static Float getBorderWidth(Context context) {
        return dpToPixels(context, BORDER_WIDTH_DP);
    }

    /** The width of a plain border on this screen, in pixels. */
    public static Float getUnitSize(Context context) {
        return dpToPixels(context, UNIT_SIZE_DP);
    }

    /** The radius of rounded corners on this screen, in pixels. */
    public static Float getCornerRadius(Context context) {
        return dpToPixels(context, CORNER_RADIUS_DP);
    }

    public static float dpToPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Draws, over the canvas, the strip of the cover image that the page background leaves out at
     * its top (the helper's state, in view pixels of a page of the helper's height).
     */
    public static void drawCoverImage(Canvas canvas) {
        UiHelper helper = UiHelper.getInstance();
        Bitmap bitmap = helper.bitmap;
        if (bitmap == null || helper.height <= 0) {
            return;
        }
        int stripHeight = Math.min(helper.state * bitmap.getHeight() / helper.height, bitmap.getHeight());
        if (stripHeight <= 0) {
            return;
        }
        Rect source = new Rect(0, 0, bitmap.getWidth(), stripHeight);
        Rect target = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, source, target, paint);
    }
}
