/*
 * Draws a two-state control as a horizontal row: an indicator view supplied by a subclass, and a
 * LabelView that fills the rest of the width. A tap goes through onClick to toggle and setChecked,
 * which redraws the indicator and then calls the listener's persistValue before saveState.
 * setInitialChecked sets the state from the configuration without calling the listener. The rest
 * implements CellLayoutBase by storing the sizes, margins, position and effects that a layout sets
 * and returning them, with -1 marking a size or pixel margin as unset; onMeasure and
 * resolveMargins act on these values.
 */
package app.ui.checkbox;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.core2.BarAwareActivity;
import app.layout.component.CellLayoutBase;

/**
 * A two-state control drawn by the app: an indicator (check mark, radio dot or switch) with a label
 * beside it. A tap toggles it; the owner hears of every change of state.
 */
public abstract class IndicatorView extends LinearLayout implements CellLayoutBase, View.OnClickListener {

    /** Told when the user changes the state: the value is stored, then the state is acted on. */
    public interface CheckedChangeListener {
        /**
         * Called first on every state change made through setChecked.
         */
        void persistValue();

        void saveState(boolean value);
    }

    public LabelView label;
    public View indicatorView;
    public CheckedChangeListener listener;
    /**
     * The current state; setChecked and setInitialChecked change it together with the indicator.
     */
    public boolean checked = false;
    public float fontSize = 16f;
    /**
     * Read by arrange to order the children; false puts the indicator first.
     */
    public boolean indicatorAfterLabel = false;

    // cell
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    /**
     * A pixel margin of -1 means unset, and resolveMargins then takes the margin from the matching
     * percentage instead.
     */
    public float leftMarginPx = -1;
    public float topMarginPx = -1;
    public float rightMarginPx = -1;
    public float bottomMarginPx = -1;
    public int measuredLeftMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * With -1, onMeasure leaves the parent's measure spec unchanged; any other value forces
     * exactly that size.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute position values; -1 is their initial value, and setPositionValues sets them all
     * together.
     */
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    public String componentVerticalAlignment;
    public String componentInnerAlignment;

    /**
     * This class's field initializers have run by now, but the abstract methods called here run
     * before any subclass field initializer or constructor body. createIndicatorView,
     * getIndicatorWidth and getIndicatorHeight must therefore not depend on subclass state set
     * there.
     */
    public IndicatorView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new LabelView(context);
        indicatorView = createIndicatorView();
        arrange();
        setOnClickListener(this);
    }

    /** The view that shows the state. */
    public abstract View createIndicatorView();

    public abstract int getIndicatorWidth();

    public abstract int getIndicatorHeight();

    /** Shows the state without animation, as it is when the control is built. */
    public abstract void setInitialState(boolean isChecked);

    /** Shows the checked state after a change. */
    public void showChecked() {
        setInitialState(true);
    }

    /** Shows the unchecked state after a change. */
    public void showUnchecked() {
        setInitialState(false);
    }

    /**
     * Removes and re-adds both children, so it can be called again after the order or the font
     * size changes. The indicator gets its fixed size; the label gets width 0 with weight 1, so it
     * takes all space left in the row.
     */
    public final void arrange() {
        removeAllViews();
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(getIndicatorWidth(), getIndicatorHeight());
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        if (indicatorAfterLabel) {
            addView(label, labelParams);
            addView(indicatorView, indicatorParams);
        } else {
            addView(indicatorView, indicatorParams);
            addView(label, labelParams);
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns early when the state is unchanged, so a repeated value neither redraws nor reaches
     * the listener.
     */
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (checked) {
            showChecked();
        } else {
            showUnchecked();
        }
        // The value is persisted before saveState receives the new state.
        if (listener != null) {
            listener.persistValue();
            listener.saveState(checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void onClick(View v) {
        // A disabled control ignores taps.
        if (isEnabled()) {
            toggle();
        }
    }

    /** The state given by the configuration; no change is reported. */
    public void setInitialChecked(Boolean initial) {
        // A null value counts as unchecked. Unlike setChecked, this does not call the listener.
        checked = initial != null && initial;
        setInitialState(checked);
    }

    /** The indicator after the label for RIGHT or END (named like Gravity), before it otherwise. */
    public void setIndicatorPosition(String position) {
        // For example, " end " is trimmed, matched without regard to case, and puts the indicator
        // after the label; null or any other value puts it first. The views are rearranged only
        // when the order actually changes.
        boolean after = position != null
                && (position.trim().equalsIgnoreCase("RIGHT") || position.trim().equalsIgnoreCase("END"));
        if (after != indicatorAfterLabel) {
            indicatorAfterLabel = after;
            arrange();
        }
    }

    /** Label alignment, named like Paint.Align (LEFT, CENTER, RIGHT). */
    public void setTextAlign(String alignment) {
        // A null or unknown name leaves the alignment as it was; the label is redrawn in every
        // case.
        if (alignment != null) {
            for (Paint.Align align : Paint.Align.values()) {
                if (align.name().equalsIgnoreCase(alignment.trim())) {
                    label.textAlign = align;
                }
            }
        }
        label.invalidate();
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setFontColor(int color) {
        label.textPaint.setColor(color);
        label.invalidate();
    }

    public void setFontSize(float size) {
        this.fontSize = size;
        label.textPaint.setTextSize(size);
        // Re-adding the children lays out the row again with the new text size.
        arrange();
    }

    public float getFontSize() {
        return fontSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A gone control takes no space.
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        if (fixedWidth != -1) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        }
        if (fixedHeight != -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // ---- cell ----

    @Override
    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    @Override
    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    @Override
    public int getxPosition() {
        return xPosition;
    }

    @Override
    public int getyPosition() {
        return yPosition;
    }

    @Override
    public int getzIndex() {
        return zIndex;
    }

    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex,
                                  PositionType positionType) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = positionType;
    }

    @Override
    public PositionType getPositionType() {
        return positionType;
    }

    @Override
    public float getAleftPercentage() {
        return aleftPercentage;
    }

    @Override
    public float getAleftFixed() {
        return aleftFixed;
    }

    @Override
    public float getAtopPercentage() {
        return atopPercentage;
    }

    @Override
    public float getAtopFixed() {
        return atopFixed;
    }

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
    }

    @Override
    public float getWidthPercentage() {
        return widthPercentage;
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    @Override
    public void setWidthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    @Override
    public int getFixedHeight() {
        return fixedHeight;
    }

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        leftMarginPercentage = left;
        topMarginPercentage = top;
        rightMarginPercentage = right;
        bottomMarginPercentage = bottom;
    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        leftMarginPx = left;
        topMarginPx = top;
        rightMarginPx = right;
        bottomMarginPx = bottom;
    }

    @Override
    public void resolveMargins() {
        // Pixel margins are rounded to the nearest whole pixel by adding 0.5 and truncating: 12.6
        // becomes 13, and 12.4 becomes 12.
        measuredLeftMargin = leftMarginPx == -1 ? BarAwareActivity.percentToPx(leftMarginPercentage) : (int) (leftMarginPx + 0.5f);
        measuredRightMargin = rightMarginPx == -1 ? BarAwareActivity.percentToPx(rightMarginPercentage) : (int) (rightMarginPx + 0.5f);
        measuredTopMargin = topMarginPx == -1 ? BarAwareActivity.percentToPx(topMarginPercentage) : (int) (topMarginPx + 0.5f);
        measuredBottomMargin = bottomMarginPx == -1 ? BarAwareActivity.percentToPx(bottomMarginPercentage) : (int) (bottomMarginPx + 0.5f);
    }

    @Override
    public int getMeasuredLeftMargin() {
        return measuredLeftMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return measuredTopMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return measuredRightMargin;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return measuredBottomMargin;
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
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
        return onLoadEffectExecuted;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        this.onLoadEffectExecuted = onLoadEffectExecuted;
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
        this.componentVerticalAlignment = alignment;
    }


    @Override
    public void setComponentInnerAlignment(String alignment) {
        this.componentInnerAlignment = alignment;
    }

    @Override
    public void setComponentBackgroundDrawable(String drawable) {
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // A null color leaves the current background unchanged.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
