/*
 * Measures one line of text and draws it vertically centred, placed left, right or centred by
 * textAlign; setText stores the text and asks for a new measure and a redraw, since the size
 * depends on the text.
 */
package app.ui.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** The text beside the indicator of a check box, radio or switch. */
public class LabelView extends View {

    public String text = "";
    public Paint textPaint;
    public Paint.Align textAlign = Paint.Align.LEFT;
    public Rect textBounds = new Rect();

    public LabelView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Width is the text's advance rounded to the nearest pixel plus the horizontal padding, so
        // an advance of 47.6 gives 48; height is descent minus ascent (ascent is negative) plus
        // the vertical padding.
        int wanted = (int) (textPaint.measureText(text) + 0.5f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (textPaint.descent() - textPaint.ascent() + 0.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = textPaint.measureText(text);
        float x;
        if (textAlign == Paint.Align.RIGHT) {
            // x is the left end of the text, which holds only while the paint keeps its default
            // LEFT alignment; RIGHT ends the text at the right padding, and CENTER centres it in
            // the full width.
            x = getWidth() - getPaddingRight() - width;
        } else if (textAlign == Paint.Align.CENTER) {
            x = (getWidth() - width) / 2;
        } else {
            x = getPaddingLeft();
        }
        // Baseline that centres the ascent-to-descent box: height 40, ascent -12 and descent 4
        // give (40 + 8) / 2 = 24, so the text spans 12 to 28.
        float y = (getHeight() - (textPaint.ascent() + textPaint.descent())) / 2;
        canvas.drawText(text, x, y, textPaint);
    }
}
