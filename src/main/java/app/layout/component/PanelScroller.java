/*
 * Wraps one panel view in a vertical NestedScrollView and passes most layout properties through to
 * it; border and background calls reach the panel only when it implements the matching interface.
 * Scrolling can be switched off, and the scroller then ignores touches so a dragged child keeps
 * them. A fixed height reported by the panel sets the scroller's own measured height, so taller
 * content scrolls inside it. Load and call effects, the component background color and the
 * drawable are kept on the scroller itself, and that color is applied to the scroller's own
 * background on each measure.
 */
package app.layout.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.background.view.BackgroundData;
import app.background.view.BackgroundSink;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;

/**
 * Vertical scroll container of a scrollable panel. It wraps one panel view and hands the layout
 * properties on to it; a dragged movable child can stop it from scrolling.
 */
public class PanelScroller extends NestedScrollView implements FixedHeightContainer, BorderHost, BackgroundSink, ScrollingParent {

    /**
     * Null until setPanelView; each delegating method below dereferences it, so calling one first
     * throws NullPointerException.
     */
    public PanelComponent panelView;
    /**
     * Read by both touch handlers; false makes the scroller neither intercept nor consume touches.
     */
    public boolean scrollingEnabled = true;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public Integer backgroundColor;
    public String drawable;
    public int displayWidth;
    public int displayHeight;

    public PanelScroller(Context context) {
        super(context);
        // Stretches the panel to at least the visible height when its content is shorter.
        setFillViewport(true);
    }

    @Override
    public void setPanelView(PanelComponent panelView) {
        this.panelView = panelView;
        // The panel must be a View for this cast, and NestedScrollView accepts only one direct
        // child, so a second call throws.
        addView((View) panelView);
    }

    @Override
    public PanelComponent getPanelView() {
        return panelView;
    }

    @Override
    public String getDrawable() {
        return drawable;
    }

    @Override
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void adjustSize(int displayWidth, int displayHeight) {
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        // The stored display size takes effect only through the layout pass requested here.
        requestLayout();
    }

    @Override
    public void scrollToFinalPosition(int xFinalPosition) {
        // The argument is used as the vertical target; the horizontal position is always 0.
        smoothScrollTo(0, xFinalPosition);
    }

    /** State 0 (idle) stops a running fling. */
    @Override
    public void setScrollState(int state) {
        // Any state other than 0 is ignored.
        if (state == 0) {
            stopNestedScroll();
            smoothScrollBy(0, 0);
        }
    }

    @Override
    public void scrollToPosition(int x, int y) {
        scrollTo(x, y);
    }

    @Override
    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the children, so a dragged child is not taken over by
        // the scroll.
        if (!scrollingEnabled)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event lets it return to the parent views.
        if (!scrollingEnabled)
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A hidden scroller takes no space at all.
        if (getVisibility() == View.GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The panel's fixed height, -1 when unset, replaces the measured height while the width
        // stays as NestedScrollView measured it.
        if (getFixedHeight() != -1) {
            setMeasuredDimension(getMeasuredWidth(), getFixedHeight());
        }
        if (backgroundColor != null) {
            // intValue picks View's own setBackgroundColor(int), which paints this scroller; the
            // Integer overload below would forward to the panel instead.
            setBackgroundColor(backgroundColor.intValue());
        }
    }

    @Override
    public void setBorderAttributes(BorderAttributes borderAttr) {
        // Panels without BorderHost drop the call without error; the three background setters
        // below do the same with BackgroundSink.
        if (panelView instanceof BorderHost)
            ((BorderHost) panelView).setBorderAttributes(borderAttr);
    }

    @Override
    public void setBackgroundColor(Integer color) {
        if (panelView instanceof BackgroundSink)
            ((BackgroundSink) panelView).setBackgroundColor(color);
    }

    @Override
    public void setGradient(BackgroundData.GradientData.ChildEventData type, Integer c1, Integer c2) {
        if (panelView instanceof BackgroundSink)
            ((BackgroundSink) panelView).setGradient(type, c1, c2);
    }

    @Override
    public void setBackgroundImage(String path) {
        if (panelView instanceof BackgroundSink)
            ((BackgroundSink) panelView).setBackgroundImage(path);
    }

    /**
     * Layout properties from here are read and written on the wrapped panel, not on this scroller.
     */
    @Override
    public int getMeasuredLeftPadding() {
        return panelView.getMeasuredLeftPadding();
    }

    @Override
    public int getMeasuredTopPadding() {
        return panelView.getMeasuredTopPadding();
    }

    @Override
    public int getMeasuredRightPadding() {
        return panelView.getMeasuredRightPadding();
    }

    @Override
    public int getMeasuredBottomPadding() {
        return panelView.getMeasuredBottomPadding();
    }

    @Override
    public boolean isAbsolutePositioned() {
        return panelView.isAbsolutePositioned();
    }

    @Override
    public void setContainsAbsolutePositionChildren(boolean absolutePositionInChildren) {
        panelView.setContainsAbsolutePositionChildren(absolutePositionInChildren);
    }

    @Override
    public void setAbsoluteBounds(float top, float right, float bottom, float left) {
        panelView.setAbsoluteBounds(top, right, bottom, left);
    }

    @Override
    public void setPaddings(float left, float top, float right, float bottom) {
        panelView.setPaddings(left, top, right, bottom);
    }

    @Override
    public void resetMovement() {
        panelView.resetMovement();
    }

    @Override
    public void setxPosition(int xPosition) {
        panelView.setxPosition(xPosition);
    }

    @Override
    public void setyPosition(int yPosition) {
        panelView.setyPosition(yPosition);
    }

    @Override
    public int getxPosition() {
        return panelView.getxPosition();
    }

    @Override
    public int getyPosition() {
        return panelView.getyPosition();
    }

    @Override
    public int getzIndex() {
        return panelView.getzIndex();
    }

    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex,
                                  PositionType positionType) {
        panelView.setPositionValues(aleftPercentage, aleftFixed, atopPercentage, atopFixed, zIndex, positionType);
    }

    @Override
    public PositionType getPositionType() {
        return panelView.getPositionType();
    }

    @Override
    public float getAleftPercentage() {
        return panelView.getAleftPercentage();
    }

    @Override
    public float getAleftFixed() {
        return panelView.getAleftFixed();
    }

    @Override
    public float getAtopPercentage() {
        return panelView.getAtopPercentage();
    }

    @Override
    public float getAtopFixed() {
        return panelView.getAtopFixed();
    }

    @Override
    public float getHeightPercentage() {
        return panelView.getHeightPercentage();
    }

    @Override
    public float getWidthPercentage() {
        return panelView.getWidthPercentage();
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        panelView.setHeightPercentage(heightPercentage);
    }

    @Override
    public void setWidthPercentage(float widthPercentage) {
        panelView.setWidthPercentage(widthPercentage);
    }

    @Override
    public int getFixedHeight() {
        return panelView.getFixedHeight();
    }

    @Override
    public int getFixedWidth() {
        return panelView.getFixedWidth();
    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        panelView.setFixedHeight(fixedHeight);
    }

    @Override
    public void setFixedWidth(int fixedWidth) {
        panelView.setFixedWidth(fixedWidth);
    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        panelView.setMarginPercentages(left, top, right, bottom);
    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        panelView.setMarginPixels(left, top, right, bottom);
    }

    @Override
    public void resolveMargins() {
        panelView.resolveMargins();
    }

    @Override
    public int getMeasuredLeftMargin() {
        return panelView.getMeasuredLeftMargin();
    }

    @Override
    public int getMeasuredTopMargin() {
        return panelView.getMeasuredTopMargin();
    }

    @Override
    public int getMeasuredRightMargin() {
        return panelView.getMeasuredRightMargin();
    }

    @Override
    public int getMeasuredBottomMargin() {
        return panelView.getMeasuredBottomMargin();
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        // Kept on the scroller and not forwarded, while the executed flag below lives on the
        // panel.
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return panelView.isOnLoadEffectExecuted();
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        panelView.setOnLoadEffectExecuted(onLoadEffectExecuted);
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
        panelView.setComponentVerticalAlignment(alignment);
    }

    @Override
    public void setComponentInnerAlignment(String alignment) {
        panelView.setComponentInnerAlignment(alignment);
    }

    @Override
    public void setComponentBackgroundDrawable(String drawable) {
        // Stored only; getDrawable returns it, and nothing here applies it to a view.
        this.drawable = drawable;
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // Read back by getBackgroundColor and painted on the next measure.
        this.backgroundColor = color;
    }
}
