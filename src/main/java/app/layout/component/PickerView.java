/*
 * Draws a horizontal bar split into rangeCount equal slots, with a dot at each slot and the label
 * of the matching entry, and turns touches into a selected slot. computeSlots runs from both
 * onDraw and onTouchEvent, so slot centers always follow the current width. selectedIndex drives
 * the drawing, and value is copied from the chosen entry only when the finger lifts. The remaining
 * members hold cell-layout values (sizes, margins, absolute position, z order, effects, alignment)
 * that the layout reads through CellLayoutBase. resolveMargins must run before the measured-margin
 * getters report anything but 0.
 */
package app.layout.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.ui.component.BaseComponent;
import app.ui.component.SelectorItem;

/**
 * The view of a selector component: a bar with one slot per item. The label of each item is drawn
 * at its slot (the selected one with its own paint); touching or dragging along the bar selects the
 * nearest slot, stores the item value and runs it (ReportRunnable).
 */
public class PickerView extends View implements CellLayoutBase {

    /**
     * The component this view belongs to; its activity is the context passed to the superclass.
     */
    public BaseComponent component;
    /**
     * Only the first rangeCount entries are drawn. With fewer entries than slots, the extra slots
     * get no dot or label, though the bar still spans them.
     */
    public ArrayList<SelectorItem> entries = new ArrayList<SelectorItem>();
    /**
     * Highlighted slot, drawn with a dot 1.5 times larger and with selectedTextPaint; a value
     * outside 0..rangeCount-1 highlights no slot.
     */
    public int selectedIndex = 0;
    /**
     * Stays null until setAutoDump stores a key.
     */
    public Integer pendingKey;
    public String value = "";
    /**
     * Number of slots; zero or less makes onDraw draw nothing and onTouchEvent ignore touches. It
     * may differ from entries.size().
     */
    public int rangeCount;
    /**
     * Slot centers in pixels; computeSlots rewrites them on every draw and touch, so values given
     * through setSlotPositions are replaced at the next one.
     */
    public float[] slotPositions;
    /**
     * When false, onDraw draws only what the superclass draws.
     */
    public boolean doOnDraw = true;
    public int barColor = 0xFF808080;
    public String textPosition;
    public int textColor = 0xFF000000;
    public int fontSize;
    public Typeface textTypeface;
    /**
     * Paint for the labels of unselected slots; setTextPaint replaces the whole object.
     */
    public Paint textPaint = new Paint();
    public int selectedTextColor = 0xFF000000;
    public int selectedFontSize;
    public Typeface selectedTextTypeface;
    public Paint selectedTextPaint = new Paint();
    /**
     * Paint for the bar line and dots; each draw resets its color from barColor and its stroke
     * width from the view height.
     */
    public Paint barPaint = new Paint();

    // cell
    public float widthPercentage = -1;
    /**
     * -1 means no height percentage was given, as for the width above.
     */
    public float heightPercentage = -1;
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    /**
     * A pixel margin of -1 means none was given, so resolveMargins falls back to the percentage
     * margin of that side.
     */
    public float leftMarginPx = -1;
    public float topMarginPx = -1;
    public float rightMarginPx = -1;
    public float bottomMarginPx = -1;
    /**
     * Results of resolveMargins; they stay 0 until it runs.
     */
    public int measuredLeftMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * -1 lets onMeasure take the size from the parent's spec instead.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute position values, each -1 until setPositionValues stores them.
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

    public PickerView(BaseComponent component) {
        super(component.activity);
        this.component = component;
        // Anti-aliasing smooths the dot edges and the ends of the bar line.
        barPaint.setAntiAlias(true);
    }

    /**
     * Setters other than setCurrentIndex neither relayout nor redraw, so callers use this after
     * changing items, fonts or slot count. requestLayout is needed because an unfixed height
     * depends on the font sizes.
     */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void setBarcolor(int color) {
        this.barColor = color;
    }

    /** Labels above the bar for TOP (named like Gravity), below it otherwise. */
    public void setTextPosition(String textPosition) {
        this.textPosition = textPosition;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setFontSize(int size) {
        this.fontSize = size;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setTextTypeface(Typeface typeface) {
        this.textTypeface = typeface;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public void setTextPaint(Paint paint) {
        this.textPaint = paint;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedFontSize(int size) {
        this.selectedFontSize = size;
    }

    public int getSelectedFontSize() {
        return selectedFontSize;
    }

    public void setSelectedTextTypeface(Typeface typeface) {
        this.selectedTextTypeface = typeface;
    }

    public Typeface getSelectedTextTypeface() {
        return selectedTextTypeface;
    }

    public void setSelectedTextPaint(Paint paint) {
        this.selectedTextPaint = paint;
    }

    /** The parameter that receives the selected value. */
    public void setAutoDump(int key) {
        this.pendingKey = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setSelectorItems(ArrayList<SelectorItem> items) {
        this.entries = items;
    }

    public ArrayList<SelectorItem> getSelectorItems() {
        return entries;
    }

    public void setRangeCount(int rangeCount) {
        this.rangeCount = rangeCount;
    }

    public int getRangeCount() {
        return rangeCount;
    }

    public void setSlotPositions(float[] slotPositions) {
        this.slotPositions = slotPositions;
    }

    public void setDoOnDraw(boolean doOnDraw) {
        this.doOnDraw = doOnDraw;
    }

    /**
     * Redraws, but does not check the index against rangeCount or entries and leaves value
     * unchanged.
     */
    public void setCurrentIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    /**
     * Splits the current width into rangeCount equal slots and stores each slot's center. For
     * width 300 and rangeCount 3 the slot is 100 and the centers are 50, 150 and 250. The array is
     * reallocated only when its length differs from rangeCount, and with rangeCount 0 it becomes
     * empty.
     */
    public final void computeSlots() {
        if (slotPositions == null || slotPositions.length != rangeCount) {
            slotPositions = new float[rangeCount];
        }
        // Avoids dividing by zero; before layout getWidth() is 0, which puts every center at 0.
        float slot = rangeCount > 0 ? (float) getWidth() / rangeCount : 0;
        for (int i = 0; i < rangeCount; i++) {
            slotPositions[i] = slot * i + slot / 2;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also keeps slotPositions[rangeCount - 1] below from being read when there
        // are no slots.
        if (!doOnDraw || rangeCount <= 0) {
            return;
        }
        computeSlots();
        // Surrounding spaces and case are ignored, so " top" counts; null or any other value puts
        // labels below the bar.
        boolean above = textPosition != null && textPosition.trim().equalsIgnoreCase("TOP");
        // For height 100, text above puts the bar at 75 and the label baseline at 40; text below
        // puts the bar at 25 and the baseline at 80.
        float barY = above ? getHeight() * 0.75f : getHeight() * 0.25f;
        float textY = above ? getHeight() * 0.4f : getHeight() * 0.8f;
        barPaint.setColor(barColor);
        // Stroke and dot radius scale with height but have floors. At height 100 the stroke is 5
        // and the radius 10 (15 for the selected dot); at height 30 they are 2 and 4.
        barPaint.setStrokeWidth(Math.max(2f, getHeight() / 20f));
        // The line runs from the first slot center to the last, leaving half a slot empty at each
        // end; with one slot both ends coincide.
        canvas.drawLine(slotPositions[0], barY, slotPositions[rangeCount - 1], barY, barPaint);
        float radius = Math.max(4f, getHeight() / 10f);
        // Stops at the smaller of rangeCount and entries.size(), so the loop never reads past
        // either.
        for (int i = 0; i < rangeCount && i < entries.size(); i++) {
            boolean selected = i == selectedIndex;
            canvas.drawCircle(slotPositions[i], barY, selected ? radius * 1.5f : radius, barPaint);
            String label = entries.get(i).label;
            // A null label skips the text but the dot is still drawn.
            if (label != null) {
                canvas.drawText(label, slotPositions[i], textY, selected ? selectedTextPaint : textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the parent while disabled or with no slots.
        if (!isEnabled() || rangeCount <= 0) {
            return false;
        }
        int action = event.getAction();
        // DOWN must return true for MOVE and UP to arrive here; other actions, such as cancel, go
        // to the superclass.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            computeSlots();
            // Linear search for the slot center closest to the touch x. The strict < keeps the
            // lower index on ties, so with centers 50, 150 and 250 a touch at x 100 selects slot
            // 0. Touches beyond the bar snap to the first or last slot.
            int nearest = 0;
            for (int i = 1; i < rangeCount; i++) {
                if (Math.abs(slotPositions[i] - event.getX()) < Math.abs(slotPositions[nearest] - event.getX())) {
                    nearest = i;
                }
            }
            // While dragging, a redraw happens only when the slot changes.
            if (nearest != selectedIndex) {
                setCurrentIndex(nearest);
            }
            // The value is taken and reported only when the finger lifts, even if the slot did not
            // change, so dragging alone reports nothing. The size check skips slots that have no
            // entry.
            if (action == MotionEvent.ACTION_UP && selectedIndex < entries.size()) {
                value = entries.get(selectedIndex).value;
                // post queues the report on the view's message queue, so it runs after this event
                // has been handled.
                post(new ReportRunnable(this));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Without a fixed width, the spec size is used whatever its mode.
        int width = fixedWidth != -1 ? fixedWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (fixedHeight != -1) {
            height = fixedHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // With no fixed or exact height, the height is three times the larger font size: fonts
            // 14 and 18 give 54, cut to the AT_MOST limit if that is smaller. With both sizes 0
            // the height is 0.
            height = (int) (Math.max(fontSize, selectedFontSize) * 3f);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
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
        // Each side uses its pixel margin, rounded half up by adding 0.5 and truncating (12.6
        // becomes 13), unless it is -1; then BarAwareActivity.percentToPx converts that side's
        // percentage.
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
        // A null or empty name keeps the current background.
        if (drawable != null && !drawable.equals("")) {
            setBackgroundDrawable(AppController.getInstance().getHelper().loadDrawable(getContext(), drawable));
        }
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // Null keeps the current background.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
