/*
 * Shows an image file, loaded through the app helper, and starts its animation when the loaded
 * drawable is Animatable. Setting the file name only stores it and requests layout. The load
 * itself happens in onMeasure, after the size is set, and only when the name differs from the last
 * loaded one, so a new name loads on the next measure pass and an unchanged one is not reloaded.
 * The height comes from a fixed size, the parent's exact spec or the image's aspect ratio. Drawing
 * wraps the superclass draw in the border helper's start and stop calls whenever a border renderer
 * exists.
 */
package app.layout.component;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;
import app.player.controller.PlayerController;
import app.ui.component.BaseComponent;

/**
 * The view of an animated image component. The configured file is loaded as a drawable; an
 * animated one (an animated GIF or WebP) plays while the view is shown.
 */
public class AnimatedImageComponent extends a.d.a.a.e_2 implements ResizableComponent, BorderHost {

    public BaseComponent baseComponent;
    public String imageName;
    /**
     * Name passed to the last loadImage call; onMeasure compares it with imageName to decide
     * whether to load again.
     */
    public String loadedImageName;
    /**
     * Intrinsic image size in pixels, -1 while unknown; onMeasure uses them to derive the height
     * from the width.
     */
    public int resourceWidth = -1;
    public int resourceHeight = -1;
    public boolean scaleTypeConfigured = false;
    public boolean onclickAvailable = false;
    /**
     * Frames the content in onDraw, but only while its renderer is not null.
     */
    public PlayerController borderHelper = new PlayerController();

    // cell
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    /**
     * Pixel margins, -1 when not given; resolveMargins then falls back to the matching percentage.
     */
    public float leftMarginPx = -1;
    public float topMarginPx = -1;
    public float rightMarginPx = -1;
    public float bottomMarginPx = -1;
    /**
     * Margins in whole pixels as computed by resolveMargins; they stay zero until it runs.
     */
    public int measuredLeftMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * Fixed size in pixels, -1 when none; onMeasure uses it in place of the measure spec.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute position as a percentage or a fixed value, -1 when unset; setPositionValues writes
     * them all at once.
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

    public AnimatedImageComponent(BaseComponent baseView) {
        super(baseView.activity);
        this.baseComponent = baseView;
    }

    /** Loads the file and starts its animation, if it has one. */
    public final void loadImage() {
        Drawable drawable = AppController.getInstance().getHelper().loadDrawable(baseComponent.activity, imageName);
        // The name is recorded before the drawable is set, so a measure pass started by
        // setImageDrawable finds it already loaded and does not call loadImage again, even when no
        // drawable came back.
        loadedImageName = imageName;
        setImageDrawable(drawable);
        // Only drawables that implement Animatable are started; a still image is just shown.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
            d = true;
        }
    }

    public void onDestroy() {
        // Stops the running animation of the current drawable, if it has one; a still drawable
        // needs nothing.
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        d = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A gone view takes no space and skips the load below, so its image is loaded only once it
        // is shown and measured.
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // With no fixed width, the spec size is taken whatever its mode.
        int width = fixedWidth != -1 ? fixedWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height;
        // Height is chosen in this order: fixed height, exact parent spec, aspect ratio, raw image
        // height, and finally the spec size.
        if (fixedHeight != -1) {
            height = fixedHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (resourceHeight != -1 && resourceWidth > 0) {
            // Keeps the image's aspect ratio, rounded to nearest: a 200x100 image in a 300 px wide
            // view gives 100 * 300 / 200 + 0.5 = 150.5, truncated to 150.
            height = (int) ((float) resourceHeight * width / resourceWidth + 0.5f);
        } else if (resourceHeight != -1) {
            // The height is known but the width is unusable (zero or unset), so the image's own
            // height is used without scaling.
            height = resourceHeight;
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
        // Loading follows setMeasuredDimension and needs a non-empty name that differs from the
        // last loaded one.
        if (imageName != null && !imageName.equals("") && !imageName.equals(loadedImageName)) {
            loadImage();
        }
    }

    @Override
    public void setResourceWidth(int width) {
        this.resourceWidth = width;
    }

    @Override
    public void setResourceHeight(int height) {
        this.resourceHeight = height;
    }

    @Override
    public int getResourceWidth() {
        return resourceWidth;
    }

    @Override
    public int getResourceHeight() {
        return resourceHeight;
    }

    @Override
    public void setOnclickAvailable(boolean available) {
        this.onclickAvailable = available;
        // Clickability follows the flag, so a tap reaches a click listener only while clicks are
        // allowed.
        setClickable(available);
    }

    @Override
    public void disableClick() {
        this.onclickAvailable = false;
        // Also drops the listener, so a later setOnclickAvailable(true) makes the view clickable
        // with no action until a listener is set again.
        setOnClickListener(null);
        setClickable(false);
    }

    @Override
    public void setScaleTypeConfigured(boolean configured) {
        this.scaleTypeConfigured = configured;
    }

    @Override
    public void setBorderAttributes(BorderAttributes borderAttr) {
        borderHelper.setSource(borderAttr);
        // Redraws so the new border shows at once.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (borderHelper.renderer != null) {
            // start must come before the content draw and stop after it, so the content is drawn
            // between the two; without a renderer the content is drawn unframed.
            borderHelper.start(canvas, getWidth(), getHeight());
            super.onDraw(canvas);
            borderHelper.stop();
        } else {
            super.onDraw(canvas);
        }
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
        // A pixel margin of -1 means unset, so the percentage is converted instead; otherwise the
        // pixel value is rounded to nearest, so 12.6 becomes 13.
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

    /** The image file that the view shows. */
    @Override
    public void setComponentBackgroundDrawable(String drawable) {
        this.imageName = drawable;
        // The file is not loaded here; requestLayout leads to onMeasure, which loads it once the
        // name differs from the loaded one.
        requestLayout();
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // A null color leaves the current background as it is.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
