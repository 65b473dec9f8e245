/*
 * Lays out one table row: each child cell gets a slot whose width is a percentage of the row's
 * inner width, and all cells sit at the top padding. onMeasure converts padding and margin
 * percentages to pixels, measures each cell inside its slot and takes the tallest cell plus
 * margins as the row height. If the row has no column percentages yet, it derives them from the
 * slot widths it used and stores them, and onLayout repeats the same slot rule on the final width,
 * so the two must see the same array. The row also keeps its own position, size and effect
 * properties for the panel that places it.
 */
package app.layout.component;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import app.core2.BarAwareActivity;
import f.b.s0.base64.RandomSource;

/**
 * A row of a table. Its cells take the column widths given as percentages of the row width, the
 * row is as high as its highest cell, and it draws the table's borders on its edges
 * (style 1 solid, 2 dashed, 3 dotted).
 */
public class PercentCell extends LinearLayout implements PanelComponent {

    /**
     * Column widths in whole percent, one per cell; null until set or until the first measure
     * fills it in. Cells beyond its length share the width equally.
     */
    public int[] percentagesCellsWidth;
    public int rowIndex;
    public boolean containsAbsolutePositionChildren;
    public float paddingLeftPercentage = 0;
    public float paddingTopPercentage = 0;
    public float paddingRightPercentage = 0;
    public float paddingBottomPercentage = 0;
    public int measuredLeftPadding = 0;
    public int measuredTopPadding = 0;
    public int measuredRightPadding = 0;
    public int measuredBottomPadding = 0;
    public EdgeBorders edges = new EdgeBorders();

    // cell
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    /**
     * -1 means no pixel margin, and resolveMargins then uses the matching percentage instead.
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
     * -1 means no fixed size, and the size then comes from the measure spec.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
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

    public PercentCell(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setPercentagesCellsWidth(int[] widths) {
        this.percentagesCellsWidth = widths;
    }

    public int[] getPercentagesCellsWidth() {
        return percentagesCellsWidth;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setBorderTopColor(Integer color) {
        edges.topColor = color;
    }

    public void setBorderBottomColor(Integer color) {
        edges.bottomColor = color;
    }

    public void setBorderLeftColor(Integer color) {
        edges.leftColor = color;
    }

    public void setBorderRightColor(Integer color) {
        edges.rightColor = color;
    }

    public void setBorderTopStyle(int style) {
        edges.topStyle = style;
    }

    public void setBorderBottomStyle(int style) {
        edges.bottomStyle = style;
    }

    public void setBorderLeftStyle(int style) {
        edges.leftStyle = style;
    }

    public void setBorderRightStyle(int style) {
        edges.rightStyle = style;
    }

    public void setBorderTopSize(int size) {
        edges.topSize = size;
    }

    public void setBorderBottomSize(int size) {
        edges.bottomSize = size;
    }

    public void setBorderLeftSize(int size) {
        edges.leftSize = size;
    }

    public void setBorderRightSize(int size) {
        edges.rightSize = size;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == View.GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Without a fixed width the spec size is used whatever its mode.
        int width = fixedWidth != -1 ? fixedWidth : MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A fixed height is treated as an exact height, so the children get an AT_MOST limit from
        // it.
        if (fixedHeight != -1) {
            height = fixedHeight;
            heightMode = MeasureSpec.EXACTLY;
        }
        // The row's own margins are resolved here so the parent can read them after measuring.
        resolveMargins();
        measuredLeftPadding = BarAwareActivity.percentToPx(paddingLeftPercentage);
        measuredTopPadding = BarAwareActivity.percentToPx(paddingTopPercentage);
        measuredRightPadding = BarAwareActivity.percentToPx(paddingRightPercentage);
        measuredBottomPadding = BarAwareActivity.percentToPx(paddingBottomPercentage);
        // Clamped at 0 so paddings wider than the row give empty cells rather than negative sizes.
        int innerWidth = Math.max(0, width - measuredLeftPadding - measuredRightPadding);
        int innerHeight = Math.max(0, height - measuredTopPadding - measuredBottomPadding);
        int count = getChildCount();
        int rowHeight = 0;
        int[] widths = new int[count];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cellWidth;
            if (percentagesCellsWidth != null && i < percentagesCellsWidth.length) {
                // Rounds to the nearest pixel. Example: inner width 1000 and columns {30, 70} give
                // slots of 300 and 700.
                cellWidth = (int) (percentagesCellsWidth[i] * innerWidth / 100f + 0.5f);
            } else {
                // Equal split with the remainder dropped: three cells in 1000 pixels get 333 each.
                cellWidth = count > 0 ? innerWidth / count : innerWidth;
            }
            widths[i] = cellWidth;
            int horizontalMargins = 0;
            int verticalMargins = 0;
            if (child instanceof CellLayoutBase) {
                CellLayoutBase cell = (CellLayoutBase) child;
                // Margins must be resolved before they are read, or the values from an earlier
                // pass would be used.
                cell.resolveMargins();
                horizontalMargins = cell.getMeasuredLeftMargin() + cell.getMeasuredRightMargin();
                verticalMargins = cell.getMeasuredTopMargin() + cell.getMeasuredBottomMargin();
            }
            // An unspecified parent height, as inside a vertical scroller, lets each cell take its
            // natural height; otherwise it is limited to the inner height minus its vertical
            // margins.
            int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - verticalMargins), MeasureSpec.AT_MOST);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - horizontalMargins), MeasureSpec.EXACTLY), childHeightSpec);
            // The row is as high as its tallest cell plus that cell's vertical margins.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + verticalMargins);
        }
        if (percentagesCellsWidth == null) {
            // the first row gives the column widths to the others
            percentagesCellsWidth = new int[count];
            for (int i = 0; i < count; i++) {
                // Example: three equal slots of 333 in 1000 give 33 percent each, so later passes
                // give 330-pixel slots. An inner width of 0 stores zeros.
                percentagesCellsWidth[i] = innerWidth > 0 ? (int) (widths[i] * 100f / innerWidth + 0.5f) : 0;
            }
        }
        int measuredHeight = rowHeight + measuredTopPadding + measuredBottomPadding;
        // A fixed height, or a height percentage with an exact spec, overrides the content height.
        if (fixedHeight != -1 || (heightPercentage != -1 && heightMode == MeasureSpec.EXACTLY)) {
            measuredHeight = height;
        }
        // Never smaller than the view's minimum height.
        setMeasuredDimension(width, Math.max(measuredHeight, getSuggestedMinimumHeight()));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = measuredLeftPadding;
        // Slots are recomputed from the laid-out width with the same rule as in onMeasure, not
        // taken from the measure pass.
        int innerWidth = getWidth() - measuredLeftPadding - measuredRightPadding;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cellWidth;
            if (percentagesCellsWidth != null && i < percentagesCellsWidth.length) {
                cellWidth = (int) (percentagesCellsWidth[i] * innerWidth / 100f + 0.5f);
            } else {
                cellWidth = count > 0 ? innerWidth / count : innerWidth;
            }
            int leftMargin = 0;
            int topMargin = 0;
            if (child instanceof CellLayoutBase) {
                leftMargin = ((CellLayoutBase) child).getMeasuredLeftMargin();
                topMargin = ((CellLayoutBase) child).getMeasuredTopMargin();
            }
            // Cells are aligned to the top; a shorter cell leaves empty space below it.
            int top = measuredTopPadding + topMargin;
            child.layout(childLeft + leftMargin, top, childLeft + leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // The next slot starts a full slot width on, whatever width the cell itself measured.
            childLeft += cellWidth;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the cells, so borders lie on top of cell content at the row's edges.
        edges.draw(canvas, getWidth(), getHeight());
    }

    @Override
    public void setTag(Object tag) {
        // The stored tag is the given tag's text followed by a number from RandomSource, so getTag
        // returns a String, not the object passed in, and a null tag becomes text starting with
        // null.
        super.setTag(tag + String.valueOf(RandomSource.getInstance().nextInt()));
    }

    @Override
    public int getMeasuredLeftPadding() {
        return measuredLeftPadding;
    }

    @Override
    public int getMeasuredTopPadding() {
        return measuredTopPadding;
    }

    @Override
    public int getMeasuredRightPadding() {
        return measuredRightPadding;
    }

    @Override
    public int getMeasuredBottomPadding() {
        return measuredBottomPadding;
    }

    @Override
    public boolean isAbsolutePositioned() {
        // The same field is written by setContainsAbsolutePositionChildren, so both report one
        // flag.
        return containsAbsolutePositionChildren;
    }

    @Override
    public void setContainsAbsolutePositionChildren(boolean absolutePositionInChildren) {
        this.containsAbsolutePositionChildren = absolutePositionInChildren;
    }

    @Override
    public void setAbsoluteBounds(float top, float right, float bottom, float left) {
    }

    @Override
    public void setPaddings(float left, float top, float right, float bottom) {
        paddingLeftPercentage = left;
        paddingTopPercentage = top;
        paddingRightPercentage = right;
        paddingBottomPercentage = bottom;
    }

    @Override
    public void resetMovement() {
        // Clears any drag offset, putting the row back at its laid-out place.
        setTranslationX(0);
        setTranslationY(0);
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
        // A pixel margin wins unless it is -1 and is rounded, so 7.6 becomes 8; otherwise the
        // percentage is converted by BarAwareActivity.percentToPx.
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
        // Null leaves the current background as it is.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
