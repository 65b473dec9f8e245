/*
 * A ViewGroup that hosts a single horizontal card list and draws a background and a border around
 * it. onMeasure resolves margins and fixed-size overrides, loads a scaled background bitmap, and
 * then measures the list inside the border widths and the top and bottom padding. onLayout places
 * the list using the paddingTopPx value that the most recent measure computed, so a measure pass
 * must come before layout. dispatchDraw wraps the background and the child drawing between
 * borderRenderer.start and borderRenderer.stop. Most CellLayoutBase setters only store values,
 * which onMeasure or outside callers read later.
 */
package app.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import app.background.view.BackgroundData;
import app.background.view.BackgroundView;
import app.background.view.BackgroundSink;
import app.carousel.view.CarouselRecyclerView;
import app.archive.AppBootstrap;
import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.layout.component.CellLayoutBase;
import app.layout.component.CellLayoutBase.PositionType;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;
import app.player.controller.PlayerController;
import app.ui.widget.player.renderer.Renderer;
import app.maps.model.CollectionFilters;

public class CarouselView extends ViewGroup implements CellLayoutBase, BackgroundSink, BorderHost
{
    /**
     * A value of -1 marks the field as unset. This class only stores these fields and returns them
     * through getters.
     */
    public float widthPercentage = -1.0F;
    public float heightPercentage = -1.0F;
    /**
     * Percentage margins. resolveMargins converts each one with BarAwareActivity.percentToPx, but
     * only when the matching fixed margin is -1.
     */
    public float leftMarginDp = 0.0F;
    public float topMarginDp = 0.0F;
    public float rightMarginDp = 0.0F;
    public float bottomMarginDp = 0.0F;
    /**
     * Pixel margins. A value of -1 means the percentage margin is used instead; any other value is
     * rounded to the nearest int by resolveMargins.
     */
    public float fixedLeftMargin = -1.0F;
    public float fixedRightMargin = -1.0F;
    public float fixedTopMargin = -1.0F;
    public float fixedBottomMargin = -1.0F;
    /**
     * Resolved pixel margins. resolveMargins writes them, and they stay 0 until the first time it
     * runs.
     */
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int topMargin = 0;
    public int bottomMargin = 0;
    /**
     * A value of -1 means the size comes from the measure spec. Otherwise the size is used after
     * the two opposite margins are subtracted from it.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute position values. They are written only by setPositionValues and are returned
     * unchanged by the getters.
     */
    public float aleftPercentage = -1.0F;
    public float atopPercentage = -1.0F;
    public float aleftFixed = -1.0F;
    public float atopFixed = -1.0F;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;
    public BackgroundView backgroundRenderer;
    public PlayerController borderRenderer;
    public CarouselRecyclerView cardsRecycler;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * A cached scaled bitmap. loadedImageUrl records the URL it came from, so loadBackgroundBitmap
     * reloads only when backgroundImageUrl changes.
     */
    public Bitmap backgroundBitmap;
    public String backgroundImageUrl;
    public String loadedImageUrl;
    /**
     * Each padding is either "0", a percentage of the list's available width, or a dimension
     * string. resolvePixels resolves them.
     */
    public String paddingTopValue = "0";
    public String paddingBottomValue = "0";
    /**
     * These hold -1 until measureCards first runs. onLayout adds paddingTopPx to the list's top
     * edge.
     */
    public int paddingTopPx = -1;
    public int paddingBottomPx = -1;

    /**
     * The recycler is added as the only child, and onLayout positions only that child.
     */
    public CarouselView(Context context) {
        super(context);
        backgroundRenderer = new BackgroundView();
        borderRenderer = new PlayerController();
        cardsRecycler = new CarouselRecyclerView(context);
        addView(cardsRecycler);
    }

    /**
     * Drawing order: the border starts first, the background is painted under the children, the
     * children draw, and the border stops last. The bitmap is handed to the background renderer on
     * every frame once it exists.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderRenderer.start(canvas, getWidth(), getHeight());
        backgroundRenderer.setRect(0, 0, getWidth(), getHeight());

        if (backgroundBitmap != null) {
            backgroundRenderer.setBitmap(backgroundBitmap);
        }

        backgroundRenderer.draw(canvas);
        super.dispatchDraw(canvas);
        borderRenderer.stop();
    }

    /**
     * Percent paddings are resolved against the width, not the height. For example, with a
     * measured width of 1000 and borders of 4 on the left and 4 on the right, the available width
     * is 992. A top padding of "10%" then gives 992*10/100 + 0.5 = 99.7, which becomes 99. The
     * list gets an exact size equal to what remains after the borders and paddings are removed.
     */
    public final void measureCards(CarouselRecyclerView cardsRecycler, int measuredWidth, int measuredHeight) {
        Renderer rendererState = borderRenderer.renderer;
        BorderAttributes attributes = rendererState.attributes;
        int availableWidth = measuredWidth - ((int) (attributes.leftWidth + attributes.rightWidth));
        paddingTopPx = resolvePixels(paddingTopValue, availableWidth);
        paddingBottomPx = resolvePixels(paddingBottomValue, availableWidth);
        rendererState = borderRenderer.renderer;
        attributes = rendererState.attributes;
        int availableHeight = measuredHeight - ((int) (attributes.topWidth + attributes.bottomWidth)) - (paddingTopPx + paddingBottomPx);
        cardsRecycler.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY));
    }

    /**
     * The list's left edge sits at the left border width, and its top edge sits at the top border
     * width plus paddingTopPx. It keeps the size measured in measureCards.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Renderer rendererState = borderRenderer.renderer;
        BorderAttributes attributes = rendererState.attributes;
        int childLeft = (int) attributes.leftWidth;
        rendererState = borderRenderer.renderer;
        attributes = rendererState.attributes;
        int childTop = (int) attributes.topWidth + paddingTopPx;
        cardsRecycler.layout(childLeft, childTop, childLeft + cardsRecycler.getMeasuredWidth(), childTop + cardsRecycler.getMeasuredHeight());
    }

    /**
     * A GONE view measures as 0 by 0. Otherwise the sizes come from the specs, and a fixed size
     * overrides them after its margins are subtracted.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
        } else {
            int specWidth = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(heightMeasureSpec);
            int specHeight = MeasureSpec.getSize(heightMeasureSpec);
            // If the mode read from heightMeasureSpec is UNSPECIFIED and the height is 0, the
            // height becomes MEASURED_SIZE_MASK, the largest value the measured-size bits can
            // hold.
            if (widthMode == MeasureSpec.UNSPECIFIED && specHeight == 0) {
                specHeight = MEASURED_SIZE_MASK;
            }

            // Margins must be resolved first, because the fixed-size branches below subtract them.
            // For example, a fixedWidth of 500 with margins of 10 and 10 gives 480.
            this.resolveMargins();
            boolean fixedWidth = this.fixedWidth != -1;
            if (fixedWidth) {
                specWidth = this.fixedWidth - (leftMargin + rightMargin);
            }

            boolean fixedHeight = this.fixedHeight != -1;
            if (fixedHeight) {
                specHeight = this.fixedHeight - (topMargin + bottomMargin);
            }

            // The bitmap is loaded at the content size before the list is measured. The measured
            // dimension set below is that same content size.
            loadBackgroundBitmap(specWidth, specHeight);
            measureCards(cardsRecycler, specWidth, specHeight);
            setMeasuredDimension(specWidth, specHeight);
        }
    }

    /**
     * This writes straight into the renderer's data and does not invalidate the view.
     */
    @Override
    public void setBackgroundColor(Integer colorFull) {
        backgroundRenderer.data.color.value = colorFull;
    }

    /**
     * Only the URL is stored and marked visible here. The bitmap itself is loaded at the next
     * measure, because the new URL differs from loadedImageUrl.
     */
    @Override
    public void setBackgroundImage(String value) {
        backgroundImageUrl = value;

        BackgroundData.ImageData imageSetting = backgroundRenderer.data.image;
        imageSetting.path = value;
        imageSetting.visible = true;
    }

    // A value is either a percentage of relativeTo or a dimension string
    public final int resolvePixels(String value, int relativeTo) {
        // Only the exact string "0" takes this shortcut. Any "%" is removed before parsing, so
        // "50" and "50%" both count as percentages.
        if (value.equals("0")) {
            return 0;
        } else {
            float percent = AppBootstrap.toFloat(value.replace("%", ""));
            // A result of Float.MIN_VALUE is treated as "not a number", and the original string is
            // then parsed as a dimension by CollectionFilters.parseDimension.
            if (percent == Float.MIN_VALUE) {
                return (int) CollectionFilters.parseDimension(getContext(), value, true);
            } else {
                // Example: "50%" relative to 301 gives 150.5 + 0.5 = 151. The added 0.5 makes the
                // int cast round to the nearest value.
                double px = (double) (relativeTo * percent / 100) + 0.5D;
                return (int) px;
            }
        }
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    /**
     * For each side, a fixed margin other than -1 wins and is rounded, for example 12.6 becomes
     * 13. Otherwise the percentage margin is converted with percentToPx.
     */
    @Override
    public void resolveMargins() {
        leftMargin = fixedLeftMargin == -1.0F ? BarAwareActivity.percentToPx(leftMarginDp) : (int) (fixedLeftMargin + 0.5F);
        rightMargin = fixedRightMargin == -1.0F ? BarAwareActivity.percentToPx(rightMarginDp) : (int) (fixedRightMargin + 0.5F);
        topMargin = fixedTopMargin == -1.0F ? BarAwareActivity.percentToPx(topMarginDp) : (int) (fixedTopMargin + 0.5F);
        bottomMargin = fixedBottomMargin == -1.0F ? BarAwareActivity.percentToPx(bottomMarginDp) : (int) (fixedBottomMargin + 0.5F);
    }

    @Override
    public void setGradient(BackgroundData.GradientData.ChildEventData childEventData, Integer colorStart, Integer colorEnd) {
        backgroundRenderer.setGradient(childEventData, colorStart, colorEnd);
    }

    /**
     * These values are only stored. Nothing in this class reads them except the getters.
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

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
    }

    /**
     * These margin getters return the pixel values from the latest resolveMargins call, and 0
     * before it has run.
     */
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
     * The bitmap is fetched only when the URL is non-empty and either no bitmap exists yet or the
     * URL has changed. If the URL stays the same while the size changes, the cached bitmap is
     * kept. A null or empty URL leaves any earlier bitmap in place.
     */
    public final void loadBackgroundBitmap(int viewWidth, int viewHeight) {
        if (backgroundImageUrl != null && !backgroundImageUrl.equals("") && (backgroundBitmap == null || !backgroundImageUrl.equals(loadedImageUrl))) {
            backgroundBitmap = AppController.getInstance().getImageLoader().loadScaled(backgroundImageUrl, viewWidth, viewHeight);
            loadedImageUrl = backgroundImageUrl;
        }

    }

    /**
     * These pixel margins override the percentage margins in resolveMargins. Passing -1 for a side
     * falls back to that side's percentage.
     */
    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        fixedLeftMargin = left;
        fixedTopMargin = top;
        fixedRightMargin = right;
        fixedBottomMargin = bottom;
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        leftMarginDp = left;
        topMarginDp = top;
        rightMarginDp = right;
        bottomMarginDp = bottom;
    }

    /**
     * measureCards and onLayout read the border widths from borderRenderer.renderer.attributes.
     */
    @Override
    public void setBorderAttributes(BorderAttributes border) {
        borderRenderer.setSource(border);
    }

    /**
     * The mode is wrapped in a CardsMode. The recycler may attach pager snapping depending on that
     * mode.
     */
    public void setCardsView(String mode){
        CardsMode cardsMode = new CardsMode(mode);
        cardsRecycler.setCardsToShow(cardsMode);
    }

    /**
     * Component background and alignment settings are accepted here and ignored by this view.
     */
    @Override
    public void setComponentBackgroundColor(Integer colorFull) {

    }

    @Override
    public void setComponentBackgroundDrawable(String drawableName) {

    }

    @Override
    public void setComponentInnerAlignment(String alignment) {
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {

    }

    /**
     * Scrolls the list to the given adapter position.
     */
    public void setDefaultValue(int defaultValue) {
        cardsRecycler.scrollToPosition(defaultValue);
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
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    public void setItemViewCacheSize(int cacheSize) {
        cardsRecycler.setItemViewCacheSize(cacheSize);
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        this.onLoadEffectExecuted = onLoadEffectExecuted;
    }

    /**
     * Padding changes take effect at the next measure pass. These setters do not request a layout
     * themselves.
     */
    public void setPaddingBottomValue(String paddingBottom) {
        this.paddingBottomValue = paddingBottom;
    }

    public void setPaddingTopValue(String paddingTop) {
        this.paddingTopValue = paddingTop;
    }

    /**
     * The spacing object is stored on the recycler, and the recycler installs a fresh
     * SpacingDecoration that reads it.
     */
    public void setSpacing(String spacingValue){
        SpacingConfig spacing = new SpacingConfig(spacingValue);
        cardsRecycler.setSpacing(spacing);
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

}
