/*
 * Draws a cell image with an optional text label and a border. onMeasure sizes the view from a
 * fixed size, otherwise from the resource size keeping its aspect ratio, otherwise from the label
 * text plus padding. It then loads the background bitmap at that size through applyPendingSize
 * whenever the image name or the size changed. onDraw paints the background content, then the
 * ImageView drawable, then the label, all between the border helper's start and stop when it has a
 * renderer. The cell fields hold what the panel layout sets and reads back; resolveMargins turns
 * the margins into pixels.
 */
package app.layout.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;
import app.player.controller.PlayerController;
import app.ui.component.BaseComponent;

/**
 * The view of an image or a button: it draws its image (loaded from the configured file at the
 * view size), an optional label over it and its border. The image keeps its own resource size
 * unless the panel gives the cell a size.
 */
public class ImageComponent extends ImageView implements ResizableComponent, BorderHost {

    public BaseComponent baseComponent;

    // label
    public String text;
    /**
     * Kept at LEFT alignment; getTextX works out the left edge for textAlign itself.
     */
    public Paint textPaint;
    /**
     * Changed by setComponentInnerAlignment; stays CENTER unless a matching name is given.
     */
    public Paint.Align textAlign = Paint.Align.CENTER;
    /**
     * Bounds of the label, refreshed by updateTextPaint; their width feeds the wrap-content width
     * and the label x position.
     */
    public Rect textBounds = new Rect();
    /**
     * One line's height from descent minus ascent, rounded; used for the wrap-content height.
     */
    public int textHeight;
    public Typeface typeface;
    public boolean accessibleMode;
    public boolean boldWeight;
    public boolean isoHint;

    // image
    public Drawable backgroundDrawable;
    public Shader backgroundShader;
    /**
     * Bitmap loaded for backgroundImageName at loadedWidth by loadedHeight; onMeasure loads again
     * when any of the three changes.
     */
    public Bitmap backgroundBitmap;
    public String backgroundImageName;
    public String loadedImageName;
    private int loadedWidth;
    private int loadedHeight;
    /**
     * When both the normal and the pressed image are set, drawableStateChanged swaps between them.
     */
    public Bitmap normalImage;
    public Bitmap pressedImage;
    public Paint imagePaint;
    /**
     * Size offered by the parent in the last onMeasure, before fixed or wanted sizes are applied.
     */
    public int availableWidth;
    public int availableHeight;
    /**
     * Size kept by applyPendingSize when it could not load yet; reset to 0 after a load or by
     * onDestroy.
     */
    public int pendingWidth;
    public int pendingHeight;
    /**
     * -1 means no resource size, so measuring falls back to the label.
     */
    public int resourceWidth = -1;
    public int resourceHeight = -1;
    public boolean scaleTypeConfigured = false;
    public boolean onclickAvailable = false;
    public PlayerController borderHelper;

    // cell
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    /**
     * -1 marks a pixel margin as unset, so resolveMargins uses the percentage.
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
     * -1 means not fixed; any other value replaces the measured size whatever the spec mode.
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

    public ImageComponent(BaseComponent baseView) {
        // The view uses its base component's activity as context.
        super(baseView.activity);
        this.baseComponent = baseView;
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        // LEFT because drawText passes the computed left edge as x.
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.imagePaint = new Paint();
        this.imagePaint.setAntiAlias(true);
        // Filtering smooths the bitmap when drawContent stretches it to the view size.
        this.imagePaint.setFilterBitmap(true);
        this.borderHelper = new PlayerController();
        setWillNotDraw(false);
    }

    // ---- label ----

    public void setText(String text) {
        this.text = text;
        // A new label can change the wrap-content size, so a layout is requested as well as a
        // repaint.
        requestLayout();
        invalidate();
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Font size in scaled pixels. */
    public void setFontSize(int size) {
        // Size is in scaled pixels: 14 at a scaled density of 2 gives a 28 px paint size; a layout
        // is requested because the label size changes.
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public final void updateTextPaint() {
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        // Fake bold needs both isoHint and boldWeight, and the -0.25 skew needs both isoHint and
        // accessibleMode; otherwise both are reset.
        textPaint.setFakeBoldText(isoHint && boldWeight);
        textPaint.setTextSkewX(isoHint && accessibleMode ? -0.25f : 0f);
        if (text != null) {
            // A null label gives empty bounds, so it adds no width when measuring.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
        } else {
            textBounds.setEmpty();
        }
        // ascent is negative, so an ascent of -20 and a descent of 5 give a height of 25.
        textHeight = (int) (textPaint.descent() - textPaint.ascent() + 0.5f);
    }

    public int getTextX() {
        // Resetting to LEFT keeps the returned x the left edge of the text.
        textPaint.setTextAlign(Paint.Align.LEFT);
        int textWidth = textBounds.width();
        if (textAlign == Paint.Align.LEFT) {
            return getPaddingLeft();
        } else if (textAlign == Paint.Align.RIGHT) {
            return getWidth() - getPaddingRight() - textWidth;
        }
        // Centered: a 100 px view with 40 px of text starts at 30.
        return (getWidth() - textWidth) / 2;
    }

    public int getTextY() {
        // Centers the baseline: height 100, ascent -20 and descent 5 give (100 + 15) / 2 = 57.
        return (int) ((getHeight() - (textPaint.ascent() + textPaint.descent())) / 2);
    }

    public void drawText(Canvas canvas) {
        // Uses the textBounds from the last updateTextPaint, which runs in onMeasure.
        canvas.drawText(text, getTextX(), getTextY(), textPaint);
    }

    // ---- image ----

    public String getImageDrawable() {
        return backgroundImageName;
    }

    public void setImage(Bitmap image) {
        this.normalImage = image;
        setImageBitmap(image);
    }

    public void setImagePressed(Bitmap image) {
        this.pressedImage = image;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Swaps only when both images exist, so a lone image is never replaced on press.
        if (pressedImage != null && normalImage != null) {
            Bitmap current = isPressed() ? pressedImage : normalImage;
            setImageBitmap(current);
        }
    }

    /** Loads the image for the given size; the size is kept until the view is laid out. */
    public void applyPendingSize(int width, int height) {
        // Without a positive size or an image name nothing is loaded; the size is kept in
        // pendingWidth and pendingHeight.
        if (width <= 0 || height <= 0 || backgroundImageName == null || backgroundImageName.equals("")) {
            pendingWidth = width;
            pendingHeight = height;
            return;
        }
        // The loaded name and size are recorded so onMeasure can skip loading again for the same
        // values.
        backgroundBitmap = AppController.getInstance().getHelper().loadBitmap(backgroundImageName, width, height);
        loadedImageName = backgroundImageName;
        loadedWidth = width;
        loadedHeight = height;
        pendingWidth = 0;
        pendingHeight = 0;
        invalidate();
    }

    public void onDestroy() {
        // Drops only the pending size; a loaded bitmap stays.
        pendingWidth = 0;
        pendingHeight = 0;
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
        setClickable(available);
    }

    @Override
    public void disableClick() {
        this.onclickAvailable = false;
        // Unlike setOnclickAvailable(false), this also removes the click listener.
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
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A gone view takes no space and loads no image.
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        availableWidth = width;
        availableHeight = height;
        // Text bounds and height must be fresh before they feed the wanted size below.
        updateTextPaint();
        // A fixed size wins and an EXACTLY spec is taken as given; otherwise the resource size, or
        // else the label plus padding, is wanted and capped by an AT_MOST limit.
        if (fixedWidth != -1) {
            width = fixedWidth;
        } else if (widthMode != MeasureSpec.EXACTLY) {
            int wanted = resourceWidth != -1 ? resourceWidth : textBounds.width() + getPaddingLeft() + getPaddingRight();
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted;
        }
        if (fixedHeight != -1) {
            height = fixedHeight;
        } else if (heightMode != MeasureSpec.EXACTLY) {
            int wanted;
            // A 200 by 100 resource offered AT_MOST 150 wide gets width 150 and height 100 * 150 /
            // 200 = 75.
            if (resourceHeight != -1 && resourceWidth > 0) {
                // keep the resource aspect ratio at the chosen width
                wanted = (int) ((float) resourceHeight * width / resourceWidth + 0.5f);
            } else if (resourceHeight != -1) {
                wanted = resourceHeight;
            } else {
                // No resource height: one text line plus top and bottom padding.
                wanted = textHeight + getPaddingTop() + getPaddingBottom();
            }
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
        // Loads only when there is no bitmap or the name or size differs from what was loaded, so
        // repeated measures at one size reuse the bitmap.
        if (backgroundImageName != null && !backgroundImageName.equals("")
                && (backgroundBitmap == null || !backgroundImageName.equals(loadedImageName)
                        || width != loadedWidth || height != loadedHeight)) {
            applyPendingSize(width, height);
        }
    }

    public void drawContent(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // Only one layer is drawn: a drawable wins over a shader, which wins over the bitmap; the
        // bitmap is stretched over the whole view.
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            backgroundDrawable.draw(canvas);
        } else if (backgroundShader != null) {
            Paint shaderPaint = new Paint();
            shaderPaint.setShader(backgroundShader);
            canvas.drawRect(bounds, shaderPaint);
        } else if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, bounds, imagePaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background content, the ImageView image and the label are drawn in that order,
        // between the border helper's start and stop when a renderer is set.
        if (borderHelper.renderer != null) {
            borderHelper.start(canvas, getWidth(), getHeight());
        }
        drawContent(canvas);
        super.onDraw(canvas);
        // A null or empty label draws nothing.
        if (text != null && !text.equals("")) {
            drawText(canvas);
        }
        if (borderHelper.renderer != null) {
            borderHelper.stop();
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
        // A pixel margin wins and is rounded half up, so 3.6 gives 4; -1 falls back to
        // BarAwareActivity.percentToPx of the percentage.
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

    /** The label alignment, named like Paint.Align (LEFT, CENTER, RIGHT). */
    @Override
    public void setComponentInnerAlignment(String alignment) {
        this.componentInnerAlignment = alignment;
        // A null or unknown name leaves textAlign as it was; matching ignores case and surrounding
        // spaces, so " right " gives RIGHT.
        if (alignment != null) {
            for (Paint.Align align : Paint.Align.values()) {
                if (align.name().equalsIgnoreCase(alignment.trim())) {
                    textAlign = align;
                }
            }
        }
    }

    /** The image file that the view shows. */
    @Override
    public void setComponentBackgroundDrawable(String drawable) {
        this.backgroundImageName = drawable;
        // Clearing the name also drops the bitmap so no old image is drawn; a new name is loaded
        // on the next onMeasure because it differs from loadedImageName.
        if (drawable == null) {
            backgroundBitmap = null;
            loadedImageName = null;
        }
        requestLayout();
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // A null color keeps the current background.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
