/*
 * Measures and lays out a horizontal row of child views. Each child that implements CellLayoutBase
 * gets a size from its own percentage or fixed values and its resolved margins; any other child
 * gets whatever width is left. onMeasure calls resolveMargins on each such child before measuring
 * it, and onLayout then reads those stored margins, so a measure pass must run before layout for
 * the margins to be current. Children sit left to right from x = 0, each pushed down by its top
 * margin. The row is as wide as the width it was offered (or its fixed width) and as tall as its
 * tallest child plus margins, unless a fixed or percentage height overrides that.
 */
package app.layout.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.core2.BarAwareActivity;
import f.b.s0.base64.RandomSource;

/**
 * A row inside a panel: the consecutive components of one line, placed side by side. Each child
 * takes its width percentage of the row (or its fixed width, or its own width) and the row is as
 * high as its highest child.
 */
public class ChildLayout extends ViewGroupWrapper implements CellLayoutBase {

    /**
     * Sizes and pixel margins use -1 for unset, and every check here compares against exactly -1.
     */
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    /**
     * A margin percentage is used only for a side whose pixel margin is still -1.
     */
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    public float leftMarginPx = -1;
    public float topMarginPx = -1;
    public float rightMarginPx = -1;
    public float bottomMarginPx = -1;
    /**
     * Filled by resolveMargins and read back through the getters by whoever places this cell; zero
     * until the first resolve.
     */
    public int measuredLeftMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredBottomMargin = 0;
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute offsets and z-order are set by setPositionValues and only stored here; this class's
     * own measure and layout never read them.
     */
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex = 0;
    /**
     * Stored for the parent; this row's own onLayout does not use them.
     */
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;
    /**
     * Effect names and the executed flag are only held here; nothing in this class runs an effect.
     */
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * Alignment strings are stored but not read by this class's measure or layout.
     */
    public String componentVerticalAlignment;
    public String componentInnerAlignment;

    public ChildLayout(Context context) {
        super(context);
        // onMeasure and onLayout below never call the superclass versions, so children are placed
        // side by side by this class's own code.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A gone row takes no space and measures none of its children.
        if (getVisibility() == View.GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The spec size is taken whatever its mode, so the row's width and every child percentage
        // are based on that size even when the mode is UNSPECIFIED.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (fixedWidth != -1) {
            width = fixedWidth;
        }
        // A fixed height also switches the mode to EXACTLY, so children's percentage heights apply
        // against it even if the parent gave UNSPECIFIED.
        if (fixedHeight != -1) {
            height = fixedHeight;
            heightMode = MeasureSpec.EXACTLY;
        }
        // Refreshes this row's own measured margins for its parent; the sizing below does not use
        // them.
        resolveMargins();
        // widthTaken sums each measured child's width plus horizontal margins, so a child without
        // a width percentage is offered only what is left.
        int widthTaken = 0;
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            int childWidthSpec;
            int childHeightSpec;
            int horizontalMargins = 0;
            int verticalMargins = 0;
            if (view instanceof CellLayoutBase) {
                CellLayoutBase child = (CellLayoutBase) view;
                // Margins are resolved before each child is measured; onLayout relies on these
                // stored values and does not resolve them again.
                child.resolveMargins();
                horizontalMargins = child.getMeasuredLeftMargin() + child.getMeasuredRightMargin();
                verticalMargins = child.getMeasuredTopMargin() + child.getMeasuredBottomMargin();
                if (child.getWidthPercentage() != -1) {
                    // A percentage width is taken of the whole row width, not of what is left,
                    // rounded half up, and then the child's own horizontal margins come off.
                    // Example: width 1000, 30 percent and margins 10 + 10 give (int) (300 + 0.5) -
                    // 20 = 280, measured EXACTLY; a negative result is clamped to 0.
                    int desired = (int) (child.getWidthPercentage() * width / 100 + 0.5f) - horizontalMargins;
                    childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, desired), MeasureSpec.EXACTLY);
                } else {
                    // Without a percentage the child may take up to the width left after earlier
                    // children and its own margins. Example: after one 280 px child with 20 px of
                    // margins, widthTaken is 300, so a margin-free child gets at most 1000 - 300 =
                    // 700.
                    childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - widthTaken - horizontalMargins), MeasureSpec.AT_MOST);
                }
                // Percentage heights are skipped when the height is UNSPECIFIED, as there is no
                // size to take a share of. Example: height 400 at 50 percent with 8 px of vertical
                // margins gives 200 - 8 = 192, EXACTLY.
                if (child.getHeightPercentage() != -1 && heightMode != MeasureSpec.UNSPECIFIED) {
                    int desired = (int) (child.getHeightPercentage() * height / 100 + 0.5f) - verticalMargins;
                    childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, desired), MeasureSpec.EXACTLY);
                } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                    // With no height limit the child picks its own height.
                    childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                } else {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalMargins), MeasureSpec.AT_MOST);
                }
            } else {
                // A view that is not a cell gets no margins and uses the remaining width and the
                // full height only as upper bounds.
                childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - widthTaken), MeasureSpec.AT_MOST);
                childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            }
            view.measure(childWidthSpec, childHeightSpec);
            // Every measured child advances widthTaken, including one with an exact percentage
            // width, so later children without a percentage see less room.
            widthTaken += view.getMeasuredWidth() + horizontalMargins;
            // The row grows to the tallest child including that child's top and bottom margins.
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + verticalMargins);
        }
        // A fixed height wins over the children, then a percentage of the offered height rounded
        // half up; otherwise the tallest child stands.
        if (fixedHeight != -1) {
            rowHeight = fixedHeight;
        } else if (heightPercentage != -1 && heightMode != MeasureSpec.UNSPECIFIED) {
            rowHeight = (int) (heightPercentage * height / 100 + 0.5f);
        }
        // The row reports the offered (or fixed) width, not the sum of its children's widths.
        setMeasuredDimension(width, rowHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed from x = 0 in the row's own coordinates; the l, t, r and b arguments
        // are not used.
        int childLeft = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            int leftMargin = 0;
            int topMargin = 0;
            int rightMargin = 0;
            if (view instanceof CellLayoutBase) {
                CellLayoutBase child = (CellLayoutBase) view;
                leftMargin = child.getMeasuredLeftMargin();
                topMargin = child.getMeasuredTopMargin();
                rightMargin = child.getMeasuredRightMargin();
            }
            // The left margin is added before placing the child and the right margin after it, so
            // the gap between neighbours is the sum of both. Example: left 10, width 280 and right
            // 10 place the child at 10 to 290, and the next child starts from 300.
            childLeft += leftMargin;
            view.layout(childLeft, topMargin, childLeft + view.getMeasuredWidth(), topMargin + view.getMeasuredHeight());
            childLeft += view.getMeasuredWidth() + rightMargin;
        }
    }

    @Override
    public void setTag(Object tag) {
        // The stored tag is the string form of the given tag followed by the next integer from
        // RandomSource, so getTag returns a String rather than the object passed in; a null tag
        // becomes the text null plus the number.
        super.setTag(tag + String.valueOf(RandomSource.getInstance().nextInt()));
    }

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

    /**
     * Sets all absolute-position values in one call; nothing in this class interprets them.
     */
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

    /**
     * Once a side's pixel value is anything other than -1, it takes precedence over that side's
     * percentage.
     */
    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        leftMarginPx = left;
        topMarginPx = top;
        rightMarginPx = right;
        bottomMarginPx = bottom;
    }

    @Override
    public void resolveMargins() {
        // Each side uses its pixel value rounded half up when set, or else
        // BarAwareActivity.percentToPx of its percentage. Example: a left pixel margin of 12.6
        // gives (int) 13.1 = 13.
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

    /**
     * Only stores the effect names; callers read them back and record through the executed flag
     * whether the load effect has run.
     */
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

    /**
     * A null color leaves the current background unchanged.
     */
    @Override
    public void setComponentBackgroundColor(Integer color) {
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
