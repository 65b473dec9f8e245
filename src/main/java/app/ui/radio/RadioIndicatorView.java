/*
 * Draws a radio indicator as a stroked ring with a filled dot inside it, both centred and scaled
 * to the smaller side of the view.
 */
package app.ui.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The round indicator of a radio tab: a ring, and a dot drawn with paint while checked. */
public class RadioIndicatorView extends View {

    public Paint paint;
    public Paint ringPaint;
    public int color = 0xFF000000;

    public RadioIndicatorView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Colour 0 is fully transparent, so the dot does not show until this paint gets another
        // colour.
        paint.setColor(0);
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(color);
    }

    public void setIndicatorColor(int color) {
        this.color = color;
        ringPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundRadioColor(int color) {
        // Clears the view background to transparent; the colour given goes to the ring, not to the
        // background.
        setBackgroundColor(0);
        ringPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is 12% of the radius, at least 1 px. A 40 by 30 view gives radius 15, stroke
        // 1.8 and ring radius 13.2, which keeps the stroke inside, with a dot radius of 7.5.
        ringPaint.setStrokeWidth(Math.max(1f, radius * 0.12f));
        canvas.drawCircle(cx, cy, radius - ringPaint.getStrokeWidth(), ringPaint);
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
    }
}
