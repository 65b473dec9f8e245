/*
 * A horizontally scrolling container sized from layout settings stored on it: margin percentages,
 * fixed margin pixels and a fixed width and height, with -1 meaning unset. Setters only record
 * values. onMeasure resolves the margins, shrinks the parent-given size by them or replaces it
 * with the fixed size, and applies the stored background color or bitmap. onLayout places children
 * in one row from the padding corner, and every scroll change is reported to SettingsStore.
 */
package app.layout.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.maps.model.CollectionFilters;
import app.settings2.SettingsStore;
import support.text.Strings.StringDecoder;

public class PercentScrollView extends HorizontalScrollView implements CellLayoutBase {

    /**
     * Size percentages, with -1 meaning not set; this class only stores and returns them and does
     * not use them when measuring.
     */
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    /**
     * Margins as percentages, turned into pixels by BarAwareActivity.percentToPx only for sides
     * whose fixed value is -1.
     */
    public float leftBase = 0;
    public float topBase = 0;
    public float rightBase = 0;
    public float bottomBase = 0;
    /**
     * Pixel margins produced by resolveMargins; they are recomputed on every visible measure pass,
     * so values written here directly are overwritten.
     */
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int topMargin = 0;
    public int bottomMargin = 0;
    /**
     * Fixed margins in pixels; any value other than -1 overrides the percentage for that side.
     */
    public float leftFixed = -1;
    public float rightFixed = -1;
    public float topFixed = -1;
    public float bottomFixed = -1;
    /**
     * Size in pixels that replaces the margin-reduced parent size when it is not -1.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute position values set through setPositionValues; this class only stores them and
     * returns them through getters.
     */
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex =0;
    public int xPosition=0;
    public int yPosition=0;
    public PositionType positionType = PositionType.DEFAULT;
    /**
     * Null means no color is applied during measuring.
     */
    public Integer componentBackgroundColor;
    /**
     * Null or empty means no background bitmap is loaded.
     */
    public String backgroundDrawableUrl;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * Item size values that are only stored and returned through their own getters; measuring does
     * not read them.
     */
    public int itemFixedWidth;
    public int fixedItemHeight;

    public PercentScrollView(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    /**
     * Called at the start of each visible onMeasure, so margin changes take effect at the next
     * measure pass.
     */
    @Override
    public void resolveMargins() {
        // A fixed value is rounded to the nearest pixel by adding 0.5 and truncating, so leftFixed
        // 12.6 gives 13; with leftFixed -1 the margin is percentToPx(leftBase) instead.
        this.leftMargin = leftFixed == -1 ? BarAwareActivity.percentToPx(leftBase) : (int) (leftFixed + 0.5f);
        this.rightMargin = rightFixed == -1 ? BarAwareActivity.percentToPx(rightBase) : (int) (rightFixed + 0.5f);
        this.topMargin = topFixed == -1 ? BarAwareActivity.percentToPx(topBase) : (int) (topFixed + 0.5f);
        this.bottomMargin = bottomFixed == -1 ? BarAwareActivity.percentToPx(bottomBase) : (int) (bottomFixed + 0.5f);
    }

    /**
     * Stores absolute position settings; nothing in this class reads them back except the matching
     * getters.
     */
    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType) {
        this.aleftPercentage=aleftPercentage;
        this.aleftFixed=aleftFixed;
        this.atopPercentage=atopPercentage;
        this.atopFixed=atopFixed;
        this.zIndex=zIndex;
        this.positionType=positionType;
    }

    @Override
    public float getAleftFixed() {
        return aleftFixed;
    }

    @Override
    public float getAleftPercentage() {
        return aleftPercentage;
    }

    @Override
    public float getAtopFixed() {
        return atopFixed;
    }

    @Override
    public float getAtopPercentage() {
        return atopPercentage;
    }

    @Override
    public int getFixedHeight() {
        return fixedHeight;
    }

    public int getFixedItemHeight() {
        return fixedItemHeight;
    }

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
    }

    public int getItemFixedWidth() {
        return itemFixedWidth;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return bottomMargin;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return rightMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return topMargin;
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    @Override
    public PositionType getPositionType() {
        return positionType;
    }

    @Override
    public float getWidthPercentage() {
        return widthPercentage;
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
     * The color is not applied here but at the end of the next visible measure pass.
     */
    @Override
    public void setComponentBackgroundColor(Integer componentBackgroundColor) {
        this.componentBackgroundColor = componentBackgroundColor;
    }

    /**
     * Only the address is kept; the bitmap is loaded at the measured size during measuring.
     */
    @Override
    public void setComponentBackgroundDrawable(String componentBackgroundDrawableUrl) {
        this.backgroundDrawableUrl = componentBackgroundDrawableUrl;
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
    }

    @Override
    public void setComponentInnerAlignment(String alignment) {
    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    /**
     * Fixed margins stored here win over the percentages at the next resolveMargins; passing -1
     * for a side falls back to that side's percentage.
     */
    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        // the decoded strings are not used
        int seed = StringDecoder.offsetSeed();
        StringDecoder.decodeAt(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeByIndex("", 62));
        seed = StringDecoder.offsetSeed();
        StringDecoder.decodeAt(4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeSpan(1, 97, ""));
        this.leftFixed = left;
        this.topFixed = top;
        this.rightFixed = right;
        this.bottomFixed = bottom;
    }

    public void setFixedItemHeight(int fixedHeight) {
        this.fixedItemHeight = fixedHeight;
    }

    /**
     * Passing -1 returns to deriving the width from the parent size minus the margins.
     */
    @Override
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    public void setItemFixedWidth(int fixedWidth) {
        this.itemFixedWidth = fixedWidth;
    }

    /**
     * These percentages only matter for sides whose fixed margin is -1.
     */
    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        this.leftBase = left;
        this.topBase = top;
        this.rightBase = right;
        this.bottomBase = bottom;
    }

    @Override
    public void setEffects(String onLoad, String onCall) {
        this.onLoadEffect = onLoad;
        this.onCallEffect = onCall;
    }

    /**
     * Only a flag reported back through isOnLoadEffectExecuted; no effect runs here.
     */
    @Override
    public void setOnLoadEffectExecuted(boolean executed) {
        this.onLoadEffectExecuted = executed;
    }
    
    @Override
    public void setWidthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    @Override
    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    @Override
    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    /**
     * Lays the children out left to right in a single row, each at its measured size, before the
     * base class layout runs.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // the decoded strings and the built text below are not used
        int seed = StringDecoder.sliceSeed();
        StringDecoder.decodeSlice(54, 2, seed * 5 % seed != 0 ? StringDecoder.decodeSlice(115, 91, "") : "");
        seed = StringDecoder.sliceSeed();
        StringDecoder.decodeSlice(59, 1, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSpan(71, 12, ""));
        getLeft();
        seed = StringDecoder.sliceSeed();
        StringDecoder.decodeSlice(98, 5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeRange(71, 36, ""));
        getTop();
        seed = StringDecoder.sliceSeed();
        StringDecoder.decodeSlice(72, 3, seed * 4 % seed == 0 ? "" : StringDecoder.decodeByPosition("", 65));
        getWidth();
        seed = StringDecoder.sliceSeed();
        StringDecoder.decodeSlice(50, 4, seed * 2 % seed != 0 ? StringDecoder.decodePart("", 40, 84) : "");
        getHeight();
        int childCount = getChildCount();
        // Children start at the padding corner, not at the left and top passed in.
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        for (int index = 0; index < childCount; ++index) {
            View child = getChildAt(index);
            seed = StringDecoder.sliceSeed();
            StringDecoder.decodeSlice(30, 1, seed * 2 % seed != 0 ? StringDecoder.decodePart("", 112, 13) : "");
            StringBuilder builder = new StringBuilder();
            seed = StringDecoder.sliceSeed();
            builder.append(StringDecoder.decodeSlice(59, 3,
                            seed * 5 % seed != 0 ? StringDecoder.decodeRange(21, 111, "") : ""))
                    .append(child.getTag());
            seed = StringDecoder.sliceSeed();
            builder.append(StringDecoder.decodeSlice(63, 4,
                            seed * 3 % seed != 0 ? StringDecoder.decodePart("", 97, 20) : ""))
                    .append(childLeft).append("").append(childTop).append("")
                    .append(child.getMeasuredWidth() + childLeft).append("")
                    .append(child.getMeasuredHeight() + childTop).append("").toString();
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // Each child starts where the previous one ended: with left padding 10 and widths 100
            // and 150, the children span 10 to 110 and 110 to 260.
            childLeft += child.getMeasuredWidth();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A gone view takes no space and skips margins, backgrounds and child measuring.
        if (getVisibility() == GONE) {
            super.setMeasuredDimension(0, 0);
        } else {
            // Clears the previous background so the color or bitmap below is chosen fresh on every
            // pass; with neither set, the view ends up with no background.
            setBackgroundDrawable(null);
            int scrollMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int scrollVerticalMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int measureHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            CollectionFilters.measureModeName(scrollMode);
            CollectionFilters.measureModeName(scrollVerticalMode);
            // Margins are resolved before they are subtracted, because they depend on the current
            // fixed and percentage values.
            resolveMargins();
            // For example, a width of 1080 with left and right margins of 20 and 40 leaves 1020.
            measureWidth -= (leftMargin + rightMargin);
            measureHeight -= (topMargin + bottomMargin);

            // A fixed size replaces the margin-reduced size entirely, so margins do not shrink it;
            // fixedWidth 500 gives 500 whatever the parent width is.
            if (fixedWidth != -1) measureWidth = fixedWidth;
            if (fixedHeight != -1) measureHeight = fixedHeight;

            super.setMeasuredDimension(measureWidth, measureHeight);
            // Children are measured against exactly the resolved size, so the parent's AT_MOST or
            // UNSPECIFIED modes do not reach them.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measureHeight, View.MeasureSpec.EXACTLY));

            if(componentBackgroundColor != null)
                setBackgroundColor(componentBackgroundColor);

            // When both are set, the bitmap replaces the color because it is applied last; it is
            // loaded again at the resolved size on each measure pass.
            if(backgroundDrawableUrl != null && !backgroundDrawableUrl.equals("")){
                Bitmap bitmap = AppController.getInstance().getHelper().loadBitmap(backgroundDrawableUrl, measureWidth, measureHeight);
                setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
            }
        }
    }

    /**
     * Every scroll offset change is reported to SettingsStore after the base class has updated its
     * own state.
     */
    @Override
    public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        SettingsStore.getInstance().notifyScrollChanged();
    }

}
