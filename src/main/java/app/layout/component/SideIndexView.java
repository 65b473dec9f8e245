/*
 * Handles a side index drawn onto its owner's canvas and driven by touch events passed in by the
 * owner, whose listener must be a TableGridView. Visibility is a small state machine. States 1 and
 * 3 are pending show and pending hide, and they become 2 (showing) and 0 (hidden) through a
 * delayed message. applyStyle must run before draw, and bounds must be set before drawing or touch
 * handling.
 */
package app.layout.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.cache2.FontUtil;
import app.core2.AppController;
import app.ui.component.TableGridView;

/**
 * Draws a vertical index bar with its items and, while an item is touched,
 * an enlarged copy of the selected item in the middle of the view.
 * Its visibility states are timed with delayed messages, and touched
 * items are forwarded to the {@link TableGridView} listener.
 * <p>
 * Painting is done directly rather than through a child View.
 */
public class SideIndexView {

    public interface SelectionListener {
    }

    /**
     * Always cast to TableGridView for redraws and scrolling, so any other implementation throws
     * ClassCastException.
     */
    public SelectionListener listener;
    public Paint bgPaint;
    public Paint textPaint;
    public Paint selectedTextPaint;
    /**
     * Background color; stays -1 (opaque white as an ARGB int) when parsing fails.
     */
    public int highlightColor = -1;
    public float textSize = -1;
    public boolean fullSize = true;
    /**
     * Width of the index column and base for corner radius and overlay size; set outside this
     * class.
     */
    public float itemSize = -1;
    public int state = 0;
    public RectF bounds;
    public int viewWidth;
    public int viewHeight;
    /**
     * Index of the item being touched, or -1 when no item is touched and no enlarged overlay is
     * drawn.
     */
    public int selectedIndex = -1;
    public boolean touching = false;
    public String[] items = null;

    /**
     * Created with the default constructor, so it binds to the looper of the thread that builds
     * this view. Every message uses what 0, so each scheduleHide replaces the pending one.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (state) {
                // A pending show becomes visible. The follow-up message 10 ms later finds state 2
                // and does nothing.
                case 1 -> {
                    setState(STATE_SHOWING);
                    TableGridView.class.cast(listener).invalidateHeader();
                    scheduleHide(10);
                }
                // A pending hide becomes hidden once its 3000 ms delay has passed.
                case 3 -> {
                    setState(STATE_HIDDEN);
                    TableGridView.class.cast(listener).invalidateHeader();
                    scheduleHide(10);
                }
            }
        }
    };

    public SideIndexView(SelectionListener listener) {
        int firstSeed = b.r.a_2.a_3.r();
        b.r.a_2.a_3.s(5, firstSeed * 5 % firstSeed != 0 ? b.r.a_2.a_3.q("", 25, 104) : "");
        int secondSeed = b.r.a_2.a_3.r();
        b.r.a_2.a_3.s(2, secondSeed * 3 % secondSeed != 0 ? b.r.a_2.a_3.s(39, "") : "");
        this.listener = listener;
    }

    /**
     * Values outside 0..3 are ignored. States 0 and 2 cancel any pending message, 1 fires one at
     * once, and 3 fires one after 3000 ms.
     */
    public final void setState(int state) {
        if (state < 0 || state > 3) return;
        this.state = state;
        switch (state) {
            case 0:
                handler.removeMessages(0);
                break;
            case 1:
                scheduleHide(0L);
                break;
            case 2:
                handler.removeMessages(0);
                break;
            case 3:
                scheduleHide(3000L);
                break;
        }
    }

    public final void scheduleHide(long time) {
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + time);
    }

    public void applyStyle(String bgCol, String textColorName, String textSizeName, boolean appMode, String family, String style, String weight) {
        // Falls back to text size 10 if the size can't be parsed, and to blue text if the color
        // can't be parsed. The selected item is drawn at twice the text size.
        highlightColor = -1;
        Integer col = app.maps.model.CollectionFilters.parseColor(bgCol);
        if (col != null) {
            highlightColor = col;
        }
        textSize = app.maps.model.CollectionFilters.parseDimension(AppController.getInstance().getActivity(), textSizeName, false);
        if (textSize < 0) {
            textSize = 10;
        }
        float textSizeSelected = textSize * 2;
        col = app.maps.model.CollectionFilters.parseColor(textColorName);
        int textColor = Color.BLUE;
        if (col != null) {
            textColor = col;
        }
        fullSize = appMode;
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(FontUtil.getTypeface(family, style, weight));

        boolean isCustom = FontUtil.isCustomFont(family);
        // Custom fonts get simulated bold and italic (skew -0.25), since the typeface may not
        // carry those styles.
        if (isCustom && FontUtil.isBold(weight)) {
            textPaint.setFakeBoldText(true);
        }
        if (isCustom && FontUtil.isItalic(style)) {
            textPaint.setTextSkewX(-0.25f);
        }
        textPaint.setAntiAlias(true);
        selectedTextPaint = new Paint(textPaint);
        selectedTextPaint.setTextSize(textSizeSelected);
        bgPaint = new Paint();
        bgPaint.setColor(highlightColor);
        bgPaint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        if (state == 0) return; // hidden
        if (items != null && items.length > 0) {
            // Corner radius is 0.3 of itemSize for both the bar and the overlay.
            canvas.drawRoundRect(bounds, itemSize * 0.3f, itemSize * 0.3f, bgPaint);
            if (selectedIndex >= 0) {
                int firstSeed = b.r.a_2.a_3.l();
                b.r.a_2.a_3.m(101, 3, firstSeed * 4 % firstSeed == 0 ? "" : b.r.a_2.a_3.k("", 50, 115));
                int secondSeed = b.r.a_2.a_3.l();
                b.r.a_2.a_3.m(113, 3, secondSeed * 3 % secondSeed == 0 ? "" : b.r.a_2.a_3.g("", 103, 78));
                Rect selectedTextBounds = new Rect();
                selectedTextPaint.getTextBounds(items[selectedIndex], 0, items[selectedIndex].length(), selectedTextBounds);
                // A square three items wide, centered in the view. Example: view 300x500 and
                // itemSize 20 give a 60 px square from (120,220) to (180,280).
                float selectedItemSize = itemSize * 3;
                RectF selectedItemBounds = new RectF(
                        (viewWidth - selectedItemSize) / 2, (viewHeight - selectedItemSize) / 2,
                        (viewWidth - selectedItemSize) / 2 + selectedItemSize, (viewHeight - selectedItemSize) / 2 + selectedItemSize
                );
                canvas.drawRoundRect(selectedItemBounds, itemSize * 0.3f, itemSize * 0.3f, bgPaint);
                canvas.drawText(items[selectedIndex],selectedItemBounds.left + (selectedItemSize - selectedTextBounds.width()) / 2 - 1,selectedItemBounds.top + (selectedItemBounds.height() + selectedTextBounds.height()) / 2, selectedTextPaint);
            }
            // Items split the bar height evenly. Each is centered in its slot using the paint's
            // line height, and centered across itemSize by its measured width.
            float space = bounds.height() / items.length;
            float top = (space - (textPaint.descent() - textPaint.ascent())) / 2;
            for (int i = 0; i < items.length; i++) {
                float x = (itemSize - textPaint.measureText(items[i])) / 2;
                canvas.drawText(items[i], bounds.left + x, i * space + bounds.top + top - textPaint.ascent(), textPaint);
            }
        }
    }

    /**
     * Maps y to a slot and clamps to the first or last item outside the bar. Example: top 100,
     * height 260 and 26 items give 10 px slots, so y=155 gives 5. No items gives 0.
     */
    public final int indexAt(final float y) {
        if (items == null || items.length == 0) {
            return 0;
        }
        if (y < bounds.top + 0) {
            return 0;
        }
        if (y >= bounds.top + bounds.height() - 0) {
            return items.length - 1;
        }
        int i = (int) ((y - bounds.top - 0) / ((bounds.height() - 0) / items.length));
        return i;
    }

    public boolean contains(float x, float y) {
        // x is checked only against the left edge, so any point right of it inside the vertical
        // span counts.
        return x >= bounds.left && y >= bounds.top && y <= bounds.top + bounds.height();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (touching) {
                    touching = false;
                    selectedIndex = -1;
                    TableGridView.class.cast(listener).invalidateHeader();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A press is taken only while the bar is not hidden and the press lands on it. It
                // cancels pending messages, shows the bar and scrolls to the item under the
                // finger.
                if (state != 0 && contains(ev.getX(), ev.getY())) {
                    setState(STATE_SHOWING);
                    touching = true;
                    final int index = selectedIndex = indexAt(ev.getY());
                    TableGridView.class.cast(listener).scrollToSection(items[index]);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While a press is active, moves are always consumed, but the selection follows
                // only while the finger stays within the bar.
                if (touching) {
                    if (contains(ev.getX(), ev.getY())) {
                        final int index = selectedIndex = indexAt(ev.getY());
                        TableGridView.class.cast(listener).scrollToSection(items[index]);
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Only 0 (hidden) and 2 (showing) have names; the pending states 1 and 3 are used as plain
     * numbers.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWING = 2;
}
