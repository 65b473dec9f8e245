/*
 * Draws the check box square in three layers: a filled rounded background, a stroked rounded
 * border and a check-mark polygon on top. onLayout recomputes the inset bounds, stroke width,
 * corner radius and check path from the current size and borderWidth. A border width change
 * therefore shows only after the next layout pass. The mark is hidden by painting it transparent,
 * not by skipping the draw, and colours are changed through the public setters.
 */
package app.ui.checkbox.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class CheckIndicatorView extends View {

    /**
     * Stroke width of the border; it is read only in onLayout.
     */
    public float borderWidth;
    public float cornerRadius;

    public Paint backgroundPaint;
    public Paint borderPaint;
    public Paint indicatorPaint;

    public RectF bounds;

    /**
     * Stored check colour, so the mark can be restored after it has been made transparent.
     */
    public int indicatorColor;

    public Path checkPath;

    public CheckIndicatorView(Context context) {
        super(context);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);

        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(android.graphics.Color.TRANSPARENT);

        bounds = new RectF();
        checkPath = new Path();
    }

    private float getBorderSquareSize(){
        // Border es centrado, Offset previene corte por canvas de dibujo
        return borderWidth / 2;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Ajustamos el bounds interior a partir del tamaño actual
        bounds.set(
                0,
                0,
                getWidth(),
                getHeight()
        );
        // With a 2 px border, the bounds shrink by 1 px on each side.
        bounds.inset(getBorderSquareSize(), getBorderSquareSize());

        borderPaint.setStrokeWidth(borderWidth);
        // The corner radius is 18.75% of the width, so a 32 px box gets 6 px corners.
        cornerRadius = getWidth() * 0.1875f;

        buildCheckPath();
    }

    public final void buildCheckPath() {
        // The width scales both axes, so the path assumes a square view; IndicatorCheckBoxElement
        // keeps width and height equal.
        float sw = getWidth();
        checkPath.reset();
        checkPath.moveTo(sw * 0.19f, sw * 0.56f);
        checkPath.lineTo(sw * 0.29f, sw * 0.45f);
        checkPath.lineTo(sw * 0.41f, sw * 0.56f);
        checkPath.lineTo(sw * 0.73f, sw * 0.25f);
        checkPath.lineTo(sw * 0.81f, sw * 0.36f);
        checkPath.lineTo(sw * 0.41f, sw * 0.75f);
        checkPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Background, then border, then mark, so the check always sits on top.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        canvas.drawPath(checkPath, indicatorPaint);
    }

    public void setBackgroundCheckColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setCheckboxBorder(float border) {
        // Takes effect only at the next onLayout, which reads borderWidth.
        borderWidth = border;
    }

    public void setCheckboxBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setIndicatorColor(int color) {
        // The paint changes at once, so the mark shows in this colour until showUnchecked makes it
        // transparent again.
        indicatorPaint.setColor(color);
        indicatorColor = color;
    }

}
