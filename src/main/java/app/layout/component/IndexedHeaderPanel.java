/*
 * Lays a section index over a scrolling table. The table host is the only child and sets this
 * view's size, while the SideIndexView is painted on top in dispatchDraw and gets each touch first
 * in dispatchTouchEvent. onSizeChanged stores the view size in the index and computes its bounds,
 * a strip along the right edge; the index is not drawn or offered touches until those bounds
 * exist. Each scroll of the host changes the index state through setState and redraws it, unless
 * the index is being touched. Every PanelComponent layout property is forwarded to the host, so
 * this wrapper keeps none of its own.
 */
package app.layout.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import android.widget.FrameLayout;

/**
 * A scrolling table with a side index: the index bar is drawn over the right edge of the table,
 * shows while the table scrolls (always, in full-size mode) and scrolls the table to the touched
 * section.
 */
public class IndexedHeaderPanel extends FrameLayout implements PanelComponent {

    /**
     * Shared by the host's scroll listener and the size, draw and touch paths; onSizeChanged
     * writes its viewWidth, viewHeight and bounds.
     */
    public SideIndexView sectionIndex;
    public ScrollableTableHost host;

    public IndexedHeaderPanel(Context context, SideIndexView sectionIndex, ScrollableTableHost host) {
        super(context);
        this.sectionIndex = sectionIndex;
        this.host = host;
        // FrameLayout starts with the no-draw flag set; clearing it lets this view be drawn as a
        // view with content of its own, the index painted in dispatchDraw.
        setWillNotDraw(false);
        addView(host);
        // Runs on each change of the host's scroll position.
        host.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // While a finger is on the index, the touch path sets the state, so scrolling
                // leaves it alone.
                if (!IndexedHeaderPanel.this.sectionIndex.touching) {
                    // The state is set to 1 and, in compact mode, straight on to 3, so after a
                    // scroll a compact index ends at 3 and a full-size one at 1.
                    IndexedHeaderPanel.this.sectionIndex.setState(1);
                    if (!IndexedHeaderPanel.this.sectionIndex.fullSize) {
                        IndexedHeaderPanel.this.sectionIndex.setState(3);
                    }
                }
                // Redraws even while the index is touched, so the index stays painted over the
                // moving table.
                invalidate();
            }
        });
        // A full-size index takes state 1 at once, so it is shown before the first scroll.
        if (sectionIndex.fullSize) {
            sectionIndex.setState(1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the host is measured; the index is painted rather than added as a child, so it adds
        // nothing to the size.
        measureChild(host, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(host.getMeasuredWidth(), host.getMeasuredHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sectionIndex.viewWidth = w;
        sectionIndex.viewHeight = h;
        // A zero or negative itemSize gives a zero-width strip.
        float itemSize = sectionIndex.itemSize > 0 ? sectionIndex.itemSize : 0;
        float indexHeight = h;
        // Compact index with items: height is items times itemSize, capped at the view. Example: h
        // 1920, itemSize 60 and 20 items give 1200, so top is 360 and bounds run from 360 to 1560
        // at the right 60 pixels. Full-size or with null items the strip fills the whole height
        // from top 0.
        if (!sectionIndex.fullSize && sectionIndex.items != null) {
            indexHeight = Math.min(h, sectionIndex.items.length * itemSize);
        }
        float top = (h - indexHeight) / 2;
        sectionIndex.bounds = new RectF(w - itemSize, top, w, top + indexHeight);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Bounds are still null if no size change has reached this view yet; they are computed
        // here from the current size before drawing.
        if (sectionIndex.bounds == null) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        // Without a text paint the index is not drawn, though its bounds are set.
        if (sectionIndex.textPaint != null) {
            sectionIndex.draw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The index gets every event first once its bounds exist; an event it consumes never
        // reaches the table.
        if (sectionIndex.bounds != null && sectionIndex.onTouchEvent(ev)) {
            // Releasing a compact index puts it back to state 3, as a scroll does.
            if (ev.getAction() == MotionEvent.ACTION_UP && !sectionIndex.fullSize) {
                sectionIndex.setState(3);
            }
            invalidate();
            return true;
        }
        // Events the index does not take go to the host as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * From here on each PanelComponent method is passed straight to the host.
     */
    @Override
    public int getMeasuredLeftPadding() {
        return host.getMeasuredLeftPadding();
    }

    @Override
    public int getMeasuredTopPadding() {
        return host.getMeasuredTopPadding();
    }

    @Override
    public int getMeasuredRightPadding() {
        return host.getMeasuredRightPadding();
    }

    @Override
    public int getMeasuredBottomPadding() {
        return host.getMeasuredBottomPadding();
    }

    @Override
    public boolean isAbsolutePositioned() {
        return host.isAbsolutePositioned();
    }

    @Override
    public void setContainsAbsolutePositionChildren(boolean absolutePositionInChildren) {
        host.setContainsAbsolutePositionChildren(absolutePositionInChildren);
    }

    @Override
    public void setAbsoluteBounds(float top, float right, float bottom, float left) {
        host.setAbsoluteBounds(top, right, bottom, left);
    }

    @Override
    public void setPaddings(float left, float top, float right, float bottom) {
        host.setPaddings(left, top, right, bottom);
    }

    @Override
    public void resetMovement() {
        host.resetMovement();
    }

    @Override
    public void setxPosition(int xPosition) {
        host.setxPosition(xPosition);
    }

    @Override
    public void setyPosition(int yPosition) {
        host.setyPosition(yPosition);
    }

    @Override
    public int getxPosition() {
        return host.getxPosition();
    }

    @Override
    public int getyPosition() {
        return host.getyPosition();
    }

    @Override
    public int getzIndex() {
        return host.getzIndex();
    }

    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex,
                                  PositionType positionType) {
        host.setPositionValues(aleftPercentage, aleftFixed, atopPercentage, atopFixed, zIndex, positionType);
    }

    @Override
    public PositionType getPositionType() {
        return host.getPositionType();
    }

    @Override
    public float getAleftPercentage() {
        return host.getAleftPercentage();
    }

    @Override
    public float getAleftFixed() {
        return host.getAleftFixed();
    }

    @Override
    public float getAtopPercentage() {
        return host.getAtopPercentage();
    }

    @Override
    public float getAtopFixed() {
        return host.getAtopFixed();
    }

    @Override
    public float getHeightPercentage() {
        return host.getHeightPercentage();
    }

    @Override
    public float getWidthPercentage() {
        return host.getWidthPercentage();
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        host.setHeightPercentage(heightPercentage);
    }

    @Override
    public void setWidthPercentage(float widthPercentage) {
        host.setWidthPercentage(widthPercentage);
    }

    @Override
    public int getFixedHeight() {
        return host.getFixedHeight();
    }

    @Override
    public int getFixedWidth() {
        return host.getFixedWidth();
    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        host.setFixedHeight(fixedHeight);
    }

    @Override
    public void setFixedWidth(int fixedWidth) {
        host.setFixedWidth(fixedWidth);
    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        host.setMarginPercentages(left, top, right, bottom);
    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        host.setMarginPixels(left, top, right, bottom);
    }

    @Override
    public void resolveMargins() {
        host.resolveMargins();
    }

    @Override
    public int getMeasuredLeftMargin() {
        return host.getMeasuredLeftMargin();
    }

    @Override
    public int getMeasuredTopMargin() {
        return host.getMeasuredTopMargin();
    }

    @Override
    public int getMeasuredRightMargin() {
        return host.getMeasuredRightMargin();
    }

    @Override
    public int getMeasuredBottomMargin() {
        return host.getMeasuredBottomMargin();
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        host.setEffects(onLoadEffect, onCallEffect);
    }

    @Override
    public String getOnLoadEffect() {
        return host.getOnLoadEffect();
    }

    @Override
    public String getOnCallEffect() {
        return host.getOnCallEffect();
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return host.isOnLoadEffectExecuted();
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        host.setOnLoadEffectExecuted(onLoadEffectExecuted);
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
        host.setComponentVerticalAlignment(alignment);
    }

    @Override
    public void setComponentInnerAlignment(String alignment) {
        host.setComponentInnerAlignment(alignment);
    }

    @Override
    public void setComponentBackgroundDrawable(String drawable) {
        host.setComponentBackgroundDrawable(drawable);
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        host.setComponentBackgroundColor(color);
    }
}
