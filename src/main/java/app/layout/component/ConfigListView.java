/*
 * A ListView that also stores the CellLayoutBase cell values, so a panel can size, place and
 * decorate it like its other cells. Measuring only turns a fixed width or height into an EXACTLY
 * spec and passes the rest to ListView, while a gone list measures as 0 by 0. Percentages,
 * margins, positions and effects are only stored here. resolveMargins turns the margins into
 * pixels when the parent calls it, and the parent reads everything back through the getters.
 */
package app.layout.component;

import android.content.Context;
import android.widget.ListView;

import app.core2.AppController;
import app.core2.BarAwareActivity;

/** The view of a list component: a scrolling list placed as a panel cell. */
public class ConfigListView extends ListView implements CellLayoutBase {

    // cell
    public float widthPercentage = -1;
    /**
     * -1 marks an unset size or pixel margin; onMeasure and resolveMargins compare against exactly
     * -1.
     */
    public float heightPercentage = -1;
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    public float leftMarginPx = -1;
    public float topMarginPx = -1;
    public float rightMarginPx = -1;
    public float bottomMarginPx = -1;
    /**
     * Filled by resolveMargins; zero until the parent first calls it.
     */
    public int measuredLeftMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * A value other than -1 overrides the parent's spec in onMeasure.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute offsets and z-order are stored by setPositionValues and read only by the parent.
     */
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;
    /**
     * Effect names and the executed flag are held for callers; the list runs no effect itself.
     */
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    public String componentVerticalAlignment;
    public String componentInnerAlignment;

    public ConfigListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A gone list takes no space, and ListView's own measuring is skipped.
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // A fixed size is applied as EXACTLY before ListView measures. For example, fixedHeight
        // 300 yields makeMeasureSpec(300, EXACTLY) even if the parent offered more.
        if (fixedWidth != -1) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        }
        if (fixedHeight != -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }
        // Width and height percentages are not applied here; without fixed values ListView
        // measures against the parent's spec unchanged.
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
        // Only stored; nothing in this view uses them for its own placement.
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
        // Used only for sides whose pixel margin remains -1 when resolveMargins runs.
        leftMarginPercentage = left;
        topMarginPercentage = top;
        rightMarginPercentage = right;
        bottomMarginPercentage = bottom;
    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        // Any value other than -1 overrides that side's percentage.
        leftMarginPx = left;
        topMarginPx = top;
        rightMarginPx = right;
        bottomMarginPx = bottom;
    }

    @Override
    public void resolveMargins() {
        // Each side takes its pixel value rounded half up when set, else
        // BarAwareActivity.percentToPx of its percentage. Example: 4.4 px gives (int) 4.9 = 4.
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
        // Stored for callers to read back through the getters.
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
        // A null or empty name keeps the current background; otherwise the drawable is loaded
        // through AppController's helper with this view's context.
        if (drawable != null && !drawable.equals("")) {
            setBackgroundDrawable(AppController.getInstance().getHelper().loadDrawable(getContext(), drawable));
        }
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // A null color leaves the current background unchanged.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
