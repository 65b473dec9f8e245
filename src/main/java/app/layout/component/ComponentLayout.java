/*
 * Measures and draws a LinearLayout-based container whose own size and whose children's sizes come
 * from percentages, fixed sizes and margin values held in public fields. Setters from
 * CellLayoutBase fill those fields, resolveMargins turns margin percentages or pixel overrides
 * into pixel margins, and onMeasure reads them to compute a content box. It then measures
 * CellLayoutBase children in two passes, height-percentage children first and then the rest
 * sharing what is left, sums their heights and settles its own size. When flagEnabled is set,
 * LayoutUtils.measureAbsolute does the child sizing instead. While drawing, a PlayerController
 * given border attributes wraps the children's drawing once its renderer is set, and -1 marks an
 * unset size, percentage or override throughout.
 */
package app.layout.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.ui.component.BaseComponent;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;
import app.player.controller.PlayerController;
import app.cache2.SizeKey;
import app.maps.model.CollectionFilters;
import lib.runtime.text.StringDecoder;

import java.util.HashMap;

public class ComponentLayout extends LinearLayout implements CellLayoutBase, BorderHost {
    /**
     * When false, onMeasure ignores this view's own widthPercentage and heightPercentage and uses
     * the incoming or fixed sizes unchanged; children's percentages are applied regardless of this
     * flag.
     */
    public boolean usePercentages = false;
    /**
     * Selects the measureAbsolute path in onMeasure in place of the two-pass child measurement.
     */
    public boolean flagEnabled = false;
    /**
     * Share of the available width or height, on a 0 to 100 scale, that this view takes; -1 means
     * unset. For example 25 of a 400 px width gives 100 px.
     */
    public float widthPercentage = -1.0f;
    public float heightPercentage = -1.0f;
    /**
     * Margins as percentages, converted by BarAwareActivity.percentToPx in resolveMargins whenever
     * the matching override below is -1.
     */
    public float leftMarginBase = 0.0f;
    public float topMarginBase = 0.0f;
    public float rightMarginBase = 0.0f;
    public float bottomMarginBase = 0.0f;
    /**
     * Margin overrides set by setMarginPixels; any value other than exactly -1 replaces the
     * matching percentage-based margin after rounding.
     */
    public float leftMarginOverride = -1.0f;
    public float rightMarginOverride = -1.0f;
    public float topMarginOverride = -1.0f;
    public float bottomMarginOverride = -1.0f;
    /**
     * Pixel margins written by resolveMargins and read by onMeasure and by a parent that measures
     * this view as a child; they are stale until resolveMargins runs.
     */
    public int measuredLeftMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * Fixed sizes; -1 means unset. A parent may also write fixedHeight during its own measure pass
     * when this view is its only child.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Position inputs stored by setPositionValues and only handed back through the getters;
     * onMeasure does not read them.
     */
    public float aleftPercentage = -1.0f;
    public float atopPercentage = -1.0f;
    public float aleftFixed = -1.0f;
    public float atopFixed = -1.0f;
    /**
     * Stacking order and x/y position are stored and returned as given; nothing in this class
     * computes them.
     */
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    /**
     * Starts as DEFAULT until setPositionValues replaces it.
     */
    public PositionType positionType = PositionType.DEFAULT;
    /**
     * Effect names stored by setEffects; onLoadEffectExecuted lets a caller record that the load
     * effect has already run, and this class never resets it.
     */
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * Draws the border around the children; configured through setBorderAttributes and used in
     * dispatchDraw.
     */
    public PlayerController borderHelper;

    /**
     * Uses the component's activity as the view context, so baseComponent and its activity must be
     * available when the view is created.
     */
    public ComponentLayout(BaseComponent baseComponent) {
        super(baseComponent.activity);
        new Paint();
        // Clears the flag a ViewGroup sets by default, so the framework does not treat this layout
        // as one that draws nothing of its own.
        setWillNotDraw(false);
        // Starts with no border source; dispatchDraw skips the border until a renderer is present.
        this.borderHelper = new PlayerController();
    }

    /**
     * Draws the children between borderHelper.start and borderHelper.stop when a renderer exists,
     * so the border setup applies to the whole child pass at this view's current size. Without a
     * renderer the children are drawn as a plain LinearLayout would draw them.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if ((this.borderHelper.renderer != null ? 1 : 0) != 0) {
            this.borderHelper.start(canvas, getWidth(), getHeight());
            super.dispatchDraw(canvas);
            this.borderHelper.stop();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return this.onLoadEffectExecuted;
    }

    /**
     * Computes each pixel margin on its own: an override of exactly -1 falls back to percentToPx
     * of the percentage, and any other override is rounded half up by adding 0.5 and truncating.
     * For example an override of 12.6 gives 13 and 12.4 gives 12. onMeasure calls this on itself
     * and on every CellLayoutBase child before reading their margins.
     */
    @Override
    public void resolveMargins() {
        this.measuredLeftMargin = ((double) this.leftMarginOverride) == -1.0d ? BarAwareActivity.percentToPx(this.leftMarginBase) : (int) (this.leftMarginOverride + 0.5f);
        this.measuredRightMargin = ((double) this.rightMarginOverride) == -1.0d ? BarAwareActivity.percentToPx(this.rightMarginBase) : (int) (this.rightMarginOverride + 0.5f);
        this.measuredTopMargin = ((double) this.topMarginOverride) == -1.0d ? BarAwareActivity.percentToPx(this.topMarginBase) : (int) (this.topMarginOverride + 0.5f);
        this.measuredBottomMargin = ((double) this.bottomMarginOverride) == -1.0d ? BarAwareActivity.percentToPx(this.bottomMarginBase) : (int) (this.bottomMarginOverride + 0.5f);
    }

    /**
     * Replaces all six position values at once; no checks are made on ranges or on the type.
     */
    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = positionType;
    }

    @Override
    public float getAleftFixed() {
        return this.aleftFixed;
    }

    @Override
    public float getAleftPercentage() {
        return this.aleftPercentage;
    }

    @Override
    public float getAtopFixed() {
        return this.atopFixed;
    }

    @Override
    public float getAtopPercentage() {
        return this.atopPercentage;
    }

    @Override
    public int getFixedHeight() {
        return this.fixedHeight;
    }

    @Override
    public int getFixedWidth() {
        return this.fixedWidth;
    }

    @Override
    public float getHeightPercentage() {
        return this.heightPercentage;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return this.measuredBottomMargin;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return this.measuredLeftMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return this.measuredRightMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return this.measuredTopMargin;
    }

    @Override
    public String getOnCallEffect() {
        return this.onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return this.onLoadEffect;
    }

    @Override
    public PositionType getPositionType() {
        return this.positionType;
    }

    @Override
    public float getWidthPercentage() {
        return this.widthPercentage;
    }

    @Override
    public int getxPosition() {
        return this.xPosition;
    }

    @Override
    public int getyPosition() {
        return this.yPosition;
    }

    @Override
    public int getzIndex() {
        return this.zIndex;
    }

    /**
     * Stores pixel margin overrides without converting them; they only take effect on the next
     * resolveMargins call, which onMeasure makes. Passing -1 for a side returns that side to its
     * percentage margin.
     */
    @Override
    public void setMarginPixels(float leftOverride, float topOverride, float rightOverride, float bottomOverride) {
        int seed = StringDecoder.nextSeed();
        StringDecoder.unshuffle(seed * 2 % seed == 0 ? "" : StringDecoder.unscramble("", 11, 58), 4, 4);
        int seed2 = StringDecoder.nextSeed();
        StringDecoder.unshuffle(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.rotate(61, 20, ""), 4, 61);
        this.leftMarginOverride = leftOverride;
        this.topMarginOverride = topOverride;
        this.rightMarginOverride = rightOverride;
        this.bottomMarginOverride = bottomOverride;
    }

    public final boolean isFlagEnabled() {
        return this.flagEnabled;
    }

    /**
     * The first argument becomes the load effect and the second the call effect; either may be
     * null.
     */
    @Override
    public void setEffects(String effect1, String effect2) {
        this.onLoadEffect = effect1;
        this.onCallEffect = effect2;
    }

    /**
     * Stores percentages only; the pixel margins are not updated until resolveMargins runs.
     */
    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        this.leftMarginBase = left;
        this.topMarginBase = top;
        this.rightMarginBase = right;
        this.bottomMarginBase = bottom;
    }

    /**
     * Computes this view's size and measures its children in several steps: it resolves the
     * incoming specs with fixed sizes, derives a content box from percentages and margins, and
     * measures the children to find their total height. It then picks its final height from that
     * total or from the fixed height and measures every child again at exactly the final width and
     * height. GONE views report 0 by 0 and skip all of this.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == View.GONE) {
            super.setMeasuredDimension(0, 0);
            return;
        }
        // The string builders below assemble debug messages whose results are never used.
        int key = StringDecoder.nextKey();
        StringDecoder.decode(110, 2, key * 2 % key != 0 ? StringDecoder.transpose(39, 14, "") : "");
        key = StringDecoder.nextKey();
        StringDecoder.decode(96, 2, key * 5 % key != 0 ? StringDecoder.rotate(84, 84, "") : "");
        key = StringDecoder.nextKey();
        StringDecoder.decode(34, 2, key * 2 % key == 0 ? "" : StringDecoder.transpose(15, 125, ""));
        StringBuilder sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(101, 2, key * 4 % key == 0 ? "" : StringDecoder.unscramble("", 99, 27)))
                .append(widthMeasureSpec).append("").append(heightMeasureSpec).append("").toString();
        if (this.usePercentages) {
            key = StringDecoder.nextKey();
            StringDecoder.decode(124, 4, key * 2 % key != 0 ? StringDecoder.unscramble("", 76, 83) : "");
            key = StringDecoder.nextKey();
            StringDecoder.decode(74, 4, key * 5 % key != 0 ? StringDecoder.unshuffle("", 83, 105) : "");
        }
        // Every measure pass clears the view's background, so a background set through the View
        // API does not survive the next measure.
        setBackgroundDrawable(null);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Turns the measure modes into names through CollectionFilters.measureModeName; the names
        // only feed the string builders below.
        String widthModeName = CollectionFilters.measureModeName(widthMode);
        String heightModeName = CollectionFilters.measureModeName(heightMode);
        key = StringDecoder.nextKey();
        StringDecoder.decode(98, 2, key * 5 % key == 0 ? "" : StringDecoder.xorWith(115, ""));
        sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(51, 3, key * 2 % key == 0 ? "" : StringDecoder.transpose(42, 47, ""))).append(widthModeName);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(16, 4, key * 5 % key == 0 ? "" : StringDecoder.decode(9, 93, ""))).append(widthSize);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(126, 5, key * 2 % key == 0 ? "" : StringDecoder.unshuffle("", 36, 36))).append(heightModeName);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(33, 2, key * 5 % key == 0 ? "" : StringDecoder.decode(113, 21, ""))).append(heightSize).toString();
        // A fixed width replaces the width size but keeps the incoming width mode.
        if (this.fixedWidth != -1) {
            widthSize = this.fixedWidth;
        }
        // A fixed height replaces the height size and forces EXACTLY mode (1073741824 is
        // MeasureSpec.EXACTLY), except when the controller's mode is 5, where the incoming height
        // spec is kept.
        if (this.fixedHeight != -1 && 5 != AppController.getInstance().getMode()) {
            heightSize = this.fixedHeight;
            heightMode = 1073741824;
        }
        // True only when the direct parent is a ScrollingParent that is also a ViewGroup; this
        // changes how children's heights are bounded and how the final height is chosen.
        boolean inEventParent = getParent() instanceof ScrollingParent && getParent() instanceof ViewGroup;
        // An UNSPECIFIED height spec with size 0 gives no height to work from, so the size becomes
        // 16777215 (0xFFFFFF, View.MEASURED_SIZE_MASK) and percentages and remaining height are
        // taken from that large value.
        if (heightMode == 0 && heightSize == 0) {
            heightSize = 16777215;
            key = StringDecoder.nextKey();
            StringDecoder.decode(57, 5, key * 3 % key != 0 ? StringDecoder.unmask("", 52, 82) : "");
            sb = new StringBuilder().append(getTag());
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(16, 4, key * 3 % key == 0 ? "" : StringDecoder.decode(111, 54, ""))).append(widthModeName);
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(53, 1, key * 5 % key == 0 ? "" : StringDecoder.unmask("", 23, 78))).append(widthSize);
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(57, 4, key * 3 % key != 0 ? StringDecoder.transpose(69, 7, "") : "")).append(heightModeName);
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(106, 4, key * 5 % key != 0 ? StringDecoder.decode(8, 25, "") : "")).append(16777215).toString();
        }
        // Margins must be resolved before the content box below subtracts them.
        resolveMargins();
        key = StringDecoder.nextKey();
        StringDecoder.decode(14, 5, key * 3 % key != 0 ? StringDecoder.decode(44, 92, "") : "");
        sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(43, 4, key * 4 % key == 0 ? "" : StringDecoder.shift("", 47))).append(this.measuredLeftMargin);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(69, 5, key * 4 % key == 0 ? "" : StringDecoder.shift("", 14))).append(this.measuredTopMargin);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(78, 2, key * 5 % key == 0 ? "" : StringDecoder.unmask("", 51, 18))).append(this.measuredRightMargin);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(122, 3, key * 3 % key != 0 ? StringDecoder.unmask("", 14, 90) : "")).append(this.measuredBottomMargin).toString();
        // With usePercentages set, width is a rounded percentage of widthSize; for example 400 at
        // 33.3 gives 133.2 plus 0.5, which truncates to 133. Otherwise the full widthSize is used.
        int targetWidth;
        if (this.widthPercentage != -1.0f && this.usePercentages) {
            double scaledWidth = widthSize * this.widthPercentage / 100.0f;
            targetWidth = (int) (scaledWidth + 0.5d);
        } else {
            targetWidth = widthSize;
        }
        key = StringDecoder.nextKey();
        StringDecoder.decode(105, 4, key * 3 % key == 0 ? "" : StringDecoder.shift("", 126));
        sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(112, 2, key * 4 % key == 0 ? "" : StringDecoder.unshuffle("", 96, 25))).append(targetWidth).toString();
        int widthWithoutLeft = targetWidth - this.measuredLeftMargin;
        key = StringDecoder.nextKey();
        StringDecoder.decode(68, 3, key * 5 % key == 0 ? "" : StringDecoder.unscramble("", 16, 123));
        sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(47, 6, key * 3 % key == 0 ? "" : StringDecoder.transpose(102, 83, ""))).append(widthWithoutLeft).toString();
        // Content width is the target width minus both resolved margins; for example 400 minus 10
        // and 20 gives 370. Large margins can make it negative, and nothing here clamps it.
        int contentWidth = widthWithoutLeft - this.measuredRightMargin;
        key = StringDecoder.nextKey();
        StringDecoder.decode(120, 3, key * 5 % key == 0 ? "" : StringDecoder.unshuffle("", 100, 83));
        sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(112, 5, key * 2 % key != 0 ? StringDecoder.unmask("", 103, 2) : "")).append(contentWidth).toString();
        // Same rounding as the width; a heightSize of 16777215 from the unspecified case scales to
        // a very large target.
        int targetHeight;
        if (this.heightPercentage != -1.0f && this.usePercentages) {
            double scaledHeight = heightSize * this.heightPercentage / 100.0f;
            targetHeight = (int) (scaledHeight + 0.5d);
        } else {
            targetHeight = heightSize;
        }
        // Example: a target height of 600 with margins of 20 and 30 gives a content height of 550,
        // which the child passes share.
        int contentHeight = targetHeight - this.measuredTopMargin - this.measuredBottomMargin;
        // Counts every child, including GONE ones and ones that are not CellLayoutBase.
        int childCount = getChildCount();
        int childrenHeight;
        // measureAbsolute returns the children's extent keyed by SizeKey; its height becomes
        // childrenHeight after rounding, and its width replaces contentWidth only when this view
        // has neither a fixed width nor a width percentage. contentHeight is left as computed
        // above, and the map must hold both keys or unboxing fails.
        if (isFlagEnabled()) {
            HashMap<SizeKey, Float> measured = app.layout.LayoutUtils.measureAbsolute(this, widthSize, heightSize, inEventParent);
            double measuredHeight = measured.get(SizeKey.HEIGHT).floatValue();
            childrenHeight = (int) (measuredHeight + 0.5d);
            if (this.fixedWidth == -1 && this.widthPercentage == -1.0f) {
                double measuredWidth = measured.get(SizeKey.WIDTH).floatValue();
                contentWidth = (int) (measuredWidth + 0.5d);
            }
        } else {
            key = StringDecoder.nextKey();
            StringDecoder.decode(73, 4, key * 2 % key == 0 ? "" : StringDecoder.reverse(118, ""));
            sb = new StringBuilder().append(getTag());
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(55, 2, key * 3 % key == 0 ? "" : StringDecoder.shift("", 24))).append(childCount).toString();
            key = StringDecoder.nextKey();
            StringDecoder.decode(30, 6, key * 3 % key != 0 ? StringDecoder.shift("", 39) : "");
            sb = new StringBuilder().append(getTag());
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(40, 5, key * 5 % key == 0 ? "" : StringDecoder.rotate(47, 2, ""))).append(contentWidth);
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(114, 3, key * 2 % key != 0 ? StringDecoder.reverse(6, "") : "")).append(contentHeight).append("").toString();
            key = StringDecoder.nextKey();
            StringDecoder.decode(50, 3, key * 3 % key != 0 ? StringDecoder.decode(66, 67, "") : "");
            sb = new StringBuilder().append(getTag());
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(46, 4, key * 2 % key != 0 ? StringDecoder.unmask("", 96, 87) : "")).append(contentWidth);
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(41, 5, key * 3 % key != 0 ? StringDecoder.unshuffle("", 84, 13) : "")).append(contentHeight).append("").toString();
            // Running total of the heights, including margins, of non-GONE children measured so
            // far; the second pass subtracts it to find the height still free.
            childrenHeight = 0;
            // First pass: children sized by a height percentage.
            for (int index = 0; index < childCount; index++) {
                if (getChildAt(index) instanceof CellLayoutBase) {
                    CellLayoutBase componentPresenter = (CellLayoutBase) getChildAt(index);
                    boolean gone = ((View) componentPresenter).getVisibility() == View.GONE;
                    // The child's margins are resolved here because its pixel margins are read
                    // right below and may be stale otherwise.
                    componentPresenter.resolveMargins();
                    if (componentPresenter.getHeightPercentage() != -1.0f) {
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(31, 2, key * 5 % key != 0 ? StringDecoder.unscramble("", 100, 51) : "");
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(22, 3, key * 5 % key == 0 ? "" : StringDecoder.rotate(22, 85, "")))
                                .append(((View) componentPresenter).getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(90, 6, key * 3 % key == 0 ? "" : StringDecoder.decode(46, 65, "")))
                                .append(componentPresenter.getHeightPercentage()).append("").toString();
                        // The child's percentage applies to this view's content height; for
                        // example 550 at 40 gives 220, and subtracting child margins of 10 and 10
                        // leaves an exact height of 200 for the child.
                        double scaledChildHeight = contentHeight * componentPresenter.getHeightPercentage() / 100.0f;
                        int childHeight = (int) (scaledChildHeight + 0.5d);
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(36, 2, key * 5 % key == 0 ? "" : StringDecoder.reverse(86, ""));
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(9, 4, key * 3 % key == 0 ? "" : StringDecoder.invert("", 87)))
                                .append(((View) componentPresenter).getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(74, 3, key * 4 % key == 0 ? "" : StringDecoder.decode(58, 6, ""))).append(childHeight).toString();
                        int childInnerHeight = childHeight - componentPresenter.getMeasuredTopMargin() - componentPresenter.getMeasuredBottomMargin();
                        int childHeightSpec = MeasureSpec.makeMeasureSpec(childInnerHeight, MeasureSpec.EXACTLY);
                        int childWidth;
                        // Width is a rounded percentage of contentWidth, or all of it, minus the
                        // child's horizontal margins, passed in AT_MOST mode so the child may be
                        // narrower. For example 370 at 50 gives 185, and margins of 5 and 5 leave
                        // at most 175.
                        if (componentPresenter.getWidthPercentage() != -1.0f) {
                            double scaledChildWidth = contentWidth * componentPresenter.getWidthPercentage() / 100.0f;
                            childWidth = (int) (scaledChildWidth + 0.5d);
                        } else {
                            childWidth = contentWidth;
                        }
                        int childInnerWidth = childWidth - componentPresenter.getMeasuredLeftMargin() - componentPresenter.getMeasuredRightMargin();
                        int childWidthSpec = MeasureSpec.makeMeasureSpec(childInnerWidth, Integer.MIN_VALUE);
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(7, 5, key * 5 % key != 0 ? StringDecoder.xorWith(82, "") : "");
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(88, 3, key * 2 % key == 0 ? "" : StringDecoder.decode(40, 5, "")))
                                .append(((View) componentPresenter).getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(104, 3, key * 4 % key != 0 ? StringDecoder.shift("", 64) : "")).append(childInnerWidth);
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(20, 3, key * 5 % key == 0 ? "" : StringDecoder.invert("", 114))).append(childInnerHeight).toString();
                        // measureChild treats these specs as the parent's and combines them with
                        // the child's LayoutParams and this view's padding.
                        measureChild((View) componentPresenter, childWidthSpec, childHeightSpec);
                        // GONE children are still measured but add nothing to the running height,
                        // so they take no space from the children after them.
                        if (!gone) {
                            childrenHeight = childrenHeight + ((View) componentPresenter).getMeasuredHeight()
                                    + (componentPresenter.getMeasuredTopMargin() + componentPresenter.getMeasuredBottomMargin());
                            key = StringDecoder.nextKey();
                            StringDecoder.decode(26, 3, key * 2 % key == 0 ? "" : StringDecoder.unscramble("", 16, 26));
                            sb = new StringBuilder().append(getTag()).append(" ").append(((View) componentPresenter).getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(27, 5, key * 3 % key != 0 ? StringDecoder.invert("", 69) : ""))
                                    .append(((View) componentPresenter).getMeasuredWidth());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(46, 4, key * 5 % key != 0 ? StringDecoder.xorWith(109, "") : ""))
                                    .append(((View) componentPresenter).getMeasuredHeight()).toString();
                            key = StringDecoder.nextKey();
                            StringDecoder.decode(120, 4, key * 4 % key == 0 ? "" : StringDecoder.decode(115, 24, ""));
                            sb = new StringBuilder().append(getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(91, 3, key * 2 % key == 0 ? "" : StringDecoder.xorWith(13, "")))
                                    .append(((View) componentPresenter).getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(27, 4, key * 4 % key == 0 ? "" : StringDecoder.rotate(85, 105, ""))).append(childrenHeight).toString();
                        } else {
                            key = StringDecoder.nextKey();
                            StringDecoder.decode(125, 4, key * 5 % key != 0 ? StringDecoder.unshuffle("", 30, 87) : "");
                            sb = new StringBuilder().append(getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(56, 4, key * 2 % key != 0 ? StringDecoder.unscramble("", 82, 84) : ""))
                                    .append(((View) componentPresenter).getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(119, 3, key * 2 % key != 0 ? StringDecoder.reverse(84, "") : "")).toString();
                        }
                    }
                }
            }
            // Second pass: children without a height percentage share the remaining height.
            for (int index = 0; index < childCount; index++) {
                // Non-CellLayoutBase children fall to the else branch at the end of this loop.
                if (getChildAt(index) instanceof CellLayoutBase) {
                    CellLayoutBase componentPresenter = (CellLayoutBase) getChildAt(index);
                    boolean gone = ((View) componentPresenter).getVisibility() == View.GONE;
                    componentPresenter.resolveMargins();
                    if (componentPresenter.getHeightPercentage() == -1.0f) {
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(95, 1, key * 3 % key != 0 ? StringDecoder.reverse(57, "") : "");
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(122, 2, key * 4 % key != 0 ? StringDecoder.transpose(41, 16, "") : ""))
                                .append(((View) componentPresenter).getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(115, 3, key * 4 % key != 0 ? StringDecoder.reverse(74, "") : ""))
                                .append(componentPresenter.getHeightPercentage()).append("").toString();
                        // Height left for this child after all children counted so far, including
                        // earlier children of this same pass. For example 550 minus 220 already
                        // used gives 330, and child margins of 10 and 15 leave 305 available.
                        int remainingHeight = contentHeight - childrenHeight;
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(126, 4, key * 2 % key != 0 ? StringDecoder.rotate(38, 111, "") : "");
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(23, 3, key * 2 % key == 0 ? "" : StringDecoder.shift("", 51))).append(remainingHeight).toString();
                        int heightWithoutTop = remainingHeight - componentPresenter.getMeasuredTopMargin();
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(49, 2, key * 5 % key != 0 ? StringDecoder.shift("", 108) : "");
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(122, 5, key * 4 % key != 0 ? StringDecoder.xorWith(78, "") : "")).append(heightWithoutTop).toString();
                        int availableHeight = heightWithoutTop - componentPresenter.getMeasuredBottomMargin();
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(98, 2, key * 5 % key != 0 ? StringDecoder.unscramble("", 54, 99) : "");
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(97, 3, key * 2 % key != 0 ? StringDecoder.rotate(126, 42, "") : "")).append(availableHeight).toString();
                        // Chooses the child's height bound: under a ScrollingParent the child is
                        // unbounded (AT_MOST with Integer.MAX_VALUE; Integer.MIN_VALUE is the
                        // AT_MOST mode bit). When this view has a fixed height and exactly one
                        // child that has no fixed height of its own, the child gets the available
                        // height EXACTLY. In every other case the available height is an AT_MOST
                        // bound.
                        int childHeightSpec;
                        if (inEventParent) {
                            childHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, Integer.MIN_VALUE);
                        } else if (this.fixedHeight != -1) {
                            key = StringDecoder.nextKey();
                            StringDecoder.decode(80, 1, key * 4 % key == 0 ? "" : StringDecoder.xorWith(98, ""));
                            sb = new StringBuilder().append(getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(97, 3, key * 4 % key != 0 ? StringDecoder.unshuffle("", 69, 107) : "")).append(this.fixedHeight).toString();
                            if (childCount == 1 && componentPresenter.getFixedHeight() == -1) {
                                childHeightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
                                // Writes the available height into the child as its fixed height,
                                // so on later passes that child measures as fixed-height and this
                                // branch no longer applies to it.
                                componentPresenter.setFixedHeight(availableHeight);
                            } else {
                                childHeightSpec = MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE);
                            }
                        } else {
                            childHeightSpec = MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE);
                        }
                        // Unlike the first pass, the percentage width here is truncated without
                        // adding 0.5; for example 333 at 50 gives 166.5, which becomes 166.
                        int childWidth;
                        if (componentPresenter.getWidthPercentage() != -1.0f) {
                            childWidth = (int) (contentWidth * componentPresenter.getWidthPercentage() / 100.0f);
                        } else {
                            childWidth = contentWidth;
                        }
                        int childInnerWidth = childWidth - componentPresenter.getMeasuredLeftMargin() - componentPresenter.getMeasuredRightMargin();
                        key = StringDecoder.nextKey();
                        StringDecoder.decode(19, 5, key * 4 % key == 0 ? "" : StringDecoder.xorWith(121, ""));
                        sb = new StringBuilder().append(getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(107, 3, key * 5 % key == 0 ? "" : StringDecoder.decode(9, 93, "")))
                                .append(((View) componentPresenter).getTag());
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(41, 3, key * 2 % key != 0 ? StringDecoder.unshuffle("", 4, 114) : "")).append(childInnerWidth);
                        key = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(74, 4, key * 5 % key != 0 ? StringDecoder.shift("", 72) : "")).append(availableHeight).toString();
                        int childWidthSpec = MeasureSpec.makeMeasureSpec(childInnerWidth, Integer.MIN_VALUE);
                        measureChild((View) componentPresenter, childWidthSpec, childHeightSpec);
                        // Adds the measured height plus margins, so each following child in this
                        // pass sees a smaller remainingHeight; a child that overflows can drive it
                        // negative for the rest.
                        if (!gone) {
                            childrenHeight = childrenHeight + ((View) componentPresenter).getMeasuredHeight()
                                    + (componentPresenter.getMeasuredTopMargin() + componentPresenter.getMeasuredBottomMargin());
                            key = StringDecoder.nextKey();
                            StringDecoder.decode(51, 3, key * 3 % key != 0 ? StringDecoder.transpose(61, 16, "") : "");
                            sb = new StringBuilder().append(getTag()).append(" ").append(((View) componentPresenter).getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(56, 5, key * 2 % key == 0 ? "" : StringDecoder.unshuffle("", 93, 17)))
                                    .append(((View) componentPresenter).getMeasuredWidth());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(8, 3, key * 3 % key != 0 ? StringDecoder.transpose(91, 92, "") : ""))
                                    .append(((View) componentPresenter).getMeasuredHeight()).toString();
                            key = StringDecoder.nextKey();
                            StringDecoder.decode(74, 3, key * 4 % key == 0 ? "" : StringDecoder.reverse(76, ""));
                            sb = new StringBuilder().append(getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(75, 1, key * 4 % key == 0 ? "" : StringDecoder.unshuffle("", 29, 83)))
                                    .append(((View) componentPresenter).getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(116, 1, key * 4 % key == 0 ? "" : StringDecoder.unscramble("", 44, 22))).append(childrenHeight).toString();
                        } else {
                            key = StringDecoder.nextKey();
                            StringDecoder.decode(2, 1, key * 2 % key == 0 ? "" : StringDecoder.xorWith(118, ""));
                            sb = new StringBuilder().append(getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(12, 4, key * 3 % key != 0 ? StringDecoder.xorWith(101, "") : ""))
                                    .append(((View) componentPresenter).getTag());
                            key = StringDecoder.nextKey();
                            sb.append(StringDecoder.decode(17, 5, key * 5 % key == 0 ? "" : StringDecoder.reverse(119, ""))).toString();
                        }
                    }
                } else {
                    // A child that is not a CellLayoutBase is measured with this view's own
                    // incoming specs, not the content box, and its measured height is added
                    // without any margins.
                    View childAt = getChildAt(index);
                    childAt.measure(widthMeasureSpec, heightMeasureSpec);
                    childrenHeight += childAt.getMeasuredHeight();
                }
            }
            key = StringDecoder.nextKey();
            StringDecoder.decode(91, 6, key * 2 % key == 0 ? "" : StringDecoder.unshuffle("", 47, 72));
            sb = new StringBuilder().append(getTag());
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(43, 4, key * 2 % key != 0 ? StringDecoder.unscramble("", 93, 73) : "")).append(childrenHeight).toString();
            key = StringDecoder.nextKey();
            StringDecoder.decode(120, 5, key * 4 % key != 0 ? StringDecoder.rotate(22, 11, "") : "");
            sb = new StringBuilder().append(getTag());
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(10, 3, key * 3 % key == 0 ? "" : StringDecoder.unscramble("", 119, 19))).append(childrenHeight).toString();
        }
        // Under a ScrollingParent the children's total grows by percentToPx of 1 before it is used
        // as the height below.
        if (inEventParent) {
            childrenHeight += BarAwareActivity.percentToPx(1.0f);
            key = StringDecoder.nextKey();
            StringDecoder.decode(54, 5, key * 5 % key == 0 ? "" : StringDecoder.xorWith(62, ""));
            sb = new StringBuilder().append(getTag());
            key = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(97, 5, key * 4 % key == 0 ? "" : StringDecoder.transpose(43, 20, ""))).append(childrenHeight).toString();
        }
        key = StringDecoder.nextKey();
        StringDecoder.decode(105, 4, key * 3 % key == 0 ? "" : StringDecoder.shift("", 55));
        sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(16, 6, key * 2 % key == 0 ? "" : StringDecoder.transpose(31, 40, ""))).append(this.widthPercentage);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(103, 4, key * 2 % key == 0 ? "" : StringDecoder.rotate(41, 117, ""))).append(this.heightPercentage).toString();
        // Picks the final height. Without a fixed height, a view with a height percentage keeps
        // its percentage-based content height unless it is under a ScrollingParent; otherwise it
        // shrinks to the children's total when that fits or when under a ScrollingParent. For
        // example a content height of 500 with children totalling 320 gives 320, but a total of
        // 600 keeps 500.
        if (this.fixedHeight == -1) {
            if (this.heightPercentage != -1.0f ? inEventParent : inEventParent || childrenHeight <= contentHeight) {
                contentHeight = childrenHeight;
            }
        } else {
            // With a fixed height, controller mode 5 uses heightSize, which in that mode was never
            // replaced by the fixed height; any other mode uses the fixed height. A
            // ScrollingParent overrides both with the children's total.
            contentHeight = 5 != AppController.getInstance().getMode() ? this.fixedHeight : heightSize;
            if (inEventParent) {
                contentHeight = childrenHeight;
            }
        }
        key = StringDecoder.nextKey();
        StringDecoder.decode(101, 3, key * 4 % key == 0 ? "" : StringDecoder.unscramble("", 21, 15));
        sb = new StringBuilder().append(getTag());
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(41, 4, key * 5 % key == 0 ? "" : StringDecoder.unshuffle("", 37, 113))).append(contentWidth);
        key = StringDecoder.nextKey();
        sb.append(StringDecoder.decode(25, 2, key * 2 % key != 0 ? StringDecoder.unmask("", 62, 113) : "")).append(contentHeight).toString();
        // Every non-GONE child is measured again with this view's final content box as an EXACTLY
        // parent spec, so the children's last measured sizes come from these specs and their
        // LayoutParams rather than from the per-child specs above, which only produced
        // childrenHeight.
        measureChildren(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        // The measured size is the content box itself; the margins subtracted earlier are not
        // added back.
        super.setMeasuredDimension(contentWidth, contentHeight);
        // Marks this view as needing layout and asks its parent for another layout pass after
        // every measurement.
        forceLayout();
        requestLayout();
    }

    /**
     * The attributes go straight to the border helper; whether they produce a renderer depends on
     * PlayerController.setSource.
     */
    @Override
    public void setBorderAttributes(BorderAttributes attributes) {
        this.borderHelper.setSource(attributes);
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
    }

    @Override
    public void setComponentBackgroundDrawable(String drawable) {
    }

    @Override
    public void setComponentInnerAlignment(String alignment) {
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
    }

    /**
     * A value of -1 clears the fixed height; onMeasure may also call this on a child to pin its
     * height.
     */
    @Override
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    /**
     * A value of -1 clears the fixed width, and onMeasure then uses the incoming width size.
     */
    @Override
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    /**
     * The stored value only affects this view's own height when usePercentages is set, but a
     * parent using this view as a child applies it regardless.
     */
    @Override
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean executed) {
        this.onLoadEffectExecuted = executed;
    }

    /**
     * The stored value only affects this view's own width when usePercentages is set, but a parent
     * using this view as a child applies it regardless.
     */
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
}
