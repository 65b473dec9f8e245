/*
 * Measures, lays out and draws a vertical container that stacks its CellLayoutBase children and
 * draws an eight-piece bitmap frame, with an optional title, over them. onMeasure resolves
 * margins, padding and size, then measures children in two passes: children with a height
 * percentage first, then the others in the height that is left. It then loads the frame bitmaps
 * and records the frame draw positions. onLayout stacks the children using the alignment strings,
 * and dispatchDraw paints the frame pieces after the children. When
 * containsAbsolutePositionChildren is set, measuring and layout are handed to LayoutUtils instead
 * of stacking.
 */
package app.layout.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import app.cache2.FontUtil;
import app.cache2.SizeKey;
import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.layout.LayoutUtils;
import f.b.s0.base64.RandomSource;
import app.text.Strings;

import java.util.HashMap;

public class FrameContainer extends ViewGroupWrapper implements PanelComponent {

    /**
     * A value of -1 means unset. onMeasure scales its own available size by these only when root
     * is true; parents read them through the getters.
     */
    public float widthPercentage = -1;
    public float heightPercentage = -1;

    /**
     * Padding as passed to setPaddings. Each onMeasure turns these into the measured* pixel values
     * with BarAwareActivity.percentToPx, and onLayout reads only the measured ones.
     */
    public float paddingLeft = 0;
    public float paddingTop = 0;
    public float paddingRight = 0;
    public float paddingBottom = 0;
    public int measuredTopPadding = 0;
    public int measuredRightPadding = 0;
    public int measuredLeftPadding = 0;
    public int measuredBottomPadding = 0;

    /**
     * Margin inputs that resolveMargins converts into the measured*Margin fields. Each one counts
     * only while the matching *MarginPx field is still -1.
     */
    public float leftMarginDp = 0;
    public float topMarginDp = 0;
    public float rightMarginDp = 0;
    public float bottomMarginDp = 0;
    public int measuredLeftMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredBottomMargin = 0;

    /**
     * Pixel margins from setMarginPixels. Any value other than -1 overrides the matching
     * percentage margin and is rounded to the nearest int.
     */
    public float leftMarginPx = -1;
    public float rightMarginPx = -1;
    public float topMarginPx = -1;
    public float bottomMarginPx = -1;

    /**
     * -1 means not fixed. A fixed width replaces the offered width. A fixed height replaces the
     * offered height and also becomes the final measured height, whatever the content needs.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;

    /**
     * Stored by setPositionValues and only handed back through the getters here.
     */
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;

    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;

    public PositionType positionType = PositionType.DEFAULT;

    public String componentInnerAlignment;
    public String componentVerticalAlignment;
    /**
     * Switches both onMeasure and onLayout from vertical stacking to the LayoutUtils absolute
     * routines.
     */
    public boolean containsAbsolutePositionChildren;

    /**
     * Percentage sizes are applied to this container's own size only when this is true.
     */
    public boolean root = false;
    public Paint paint = new Paint();
    /**
     * Frame pieces loaded at the end of onMeasure and painted by dispatchDraw on top of the
     * children. A piece that is null is not drawn.
     */
    public Bitmap topLeftFrame = null;
    public Bitmap topFrame = null;
    public Bitmap rightFrame = null;
    public Bitmap bottomFrame = null;
    public Bitmap leftFrame = null;

    public Bitmap topRightFrame = null;
    public Bitmap bottomLeftFrame = null;
    public Bitmap bottomRightFrame = null;
    /**
     * Frame thicknesses, converted to pixels with percentToPx during onMeasure.
     */
    public float frameWidthLeft;
    public float frameWidthTop;
    public float frameWidthRight;
    public float frameWidthBottom;
    public String frameImageName;
    /**
     * Frame draw grid set at the end of onMeasure: three column starts (0, left frame width, right
     * edge minus right frame) and three row starts.
     */
    public int leftStartX;
    public int middleX;
    public int rightX;
    public int topY;
    public int middleY;
    public int bottomY;

    /**
     * Null leaves the background empty, because onMeasure clears the background on every pass.
     */
    public Integer componentBackgroundColor;
    /**
     * Title text drawn centred into the top frame piece by createLabelBitmap. It is skipped when
     * null or empty.
     */
    public String titleValue;
    public String titleFontSize;
    public String titleFontFamily;
    public String titleFontColor;
    public String titleFontStyle;
    public String titleFontWeight;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;

    /**
     * Vertical orientation matches the top-to-bottom stacking that this class's own onLayout
     * performs.
     */
    public FrameContainer(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Left empty, so nothing happens on resize. All frame geometry is recomputed in onMeasure
     * instead.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    /**
     * A GONE container reports 0x0 and measures no children. Otherwise the offered size is reduced
     * by margins and padding, the children are measured, and the frame bitmaps are rebuilt for the
     * resulting size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getVisibility() == View.GONE) {
            //hidden from the layout, should not take any space and the children as well
            super.setMeasuredDimension(0, 0);
            return;
        }
        //clear the container background
        setBackgroundDrawable(null);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // Validates both modes through LayoutUtils before they are used.
        LayoutUtils.checkMeasureMode(widthMode);
        LayoutUtils.checkMeasureMode(heightMode);

        if (fixedWidth != -1) {
            w = fixedWidth;
        }

        // Forcing EXACTLY here keeps a fixed height from being replaced by the unbounded value
        // below.
        if (fixedHeight != -1) {
            h = fixedHeight;
            heightMode = MeasureSpec.EXACTLY;
        }

        // An unbounded zero height becomes 0xFFFFFF. This lets later wrapping shrink h down to the
        // content height, because contentHeight <= h then holds.
        if (heightMode == MeasureSpec.UNSPECIFIED && h == 0) {
            h = 0xFFFFFF; //infinite height
        }

        //resolve margins (set measure values, should be done before measuring children)
        resolveMargins();

        //resolve padding pixel values
        measuredLeftPadding = BarAwareActivity.percentToPx(paddingLeft);
        // These pixel paddings are computed before the children are measured, since the inner
        // sizes below subtract them.
        measuredRightPadding = BarAwareActivity.percentToPx(paddingRight);
        measuredTopPadding = BarAwareActivity.percentToPx(paddingTop);
        measuredBottomPadding = BarAwareActivity.percentToPx(paddingBottom);

        //available size before percentages and margins are applied
        int widthSize = w;
        // The offered size is kept before percentages and margins change it, because
        // LayoutUtils.measureAbsolute measures against it.
        int heightSize = h;

        // Example: with 1000px offered and 50%, w = (int)(500 + 0.5) = 500. Left and right margins
        // of 10 each then leave 480.
        if (widthPercentage != -1 && root) { //resolve a element size
            w = (int) ((widthPercentage * w / 100) + 0.5);
        }

        //reserve space for margins
        w -= measuredLeftMargin + measuredRightMargin;

        // The same rounding is applied to the height, but only for the root container.
        if (heightPercentage != -1 && root) { //resolve a element size
            h = (int) ((heightPercentage * h / 100) + 0.5);
        }

        //reserve space for margins
        h -= measuredTopMargin + measuredBottomMargin;

        //reserve space for padding
        int hInternal = w - measuredLeftPadding - measuredRightPadding;
        // hInternal and vInternal are the content box that children share. Example: w 480 with
        // paddings of 20 and 20 gives hInternal 440.
        int vInternal = h - measuredTopPadding - measuredBottomPadding;

        int heightTaken = 0;
        int contentHeight;

        int count = getChildCount();

        //adjust a component layout size
        if (containsAbsolutePositionChildren) {
            //measure absolute position children if any
            HashMap<SizeKey, Float> sizes = LayoutUtils.measureAbsolute(this, widthSize, heightSize, false);
            // Sizes are rounded to the nearest pixel. The width is taken from the children only
            // when no fixed or percentage width was given.
            contentHeight = (int) (sizes.get(SizeKey.HEIGHT) + 0.5);
            //without a fixed or percentage width, take the width measured for the children
            if (fixedWidth == -1 && widthPercentage == -1) {
                w = (int) (sizes.get(SizeKey.WIDTH) + 0.5);
            }
        } else {
            // First pass: children with a height percentage get an EXACTLY height cut from
            // vInternal. This reserves their space before the other children share what remains.
            for (int i = 0; i < count; ++i) {
                CellLayoutBase child = (CellLayoutBase) getChildAt(i);
                if (child.getHeightPercentage() != -1) {
                    // Example: 25% of vInternal 400 is 100, and the child's top and bottom margins
                    // are then subtracted for the spec.
                    int hDesired = (int) ((child.getHeightPercentage() * vInternal / 100) + 0.5);
                    int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(hDesired - child.getMeasuredTopMargin() - child.getMeasuredBottomMargin(), MeasureSpec.EXACTLY);
                    // The width spec is AT_MOST the child's width percentage of hInternal (or all
                    // of hInternal if it has none), minus the child's horizontal margins.
                    int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(((child.getWidthPercentage() != -1) ? (int) ((child.getWidthPercentage() * hInternal / 100) + 0.5) : hInternal) - child.getMeasuredLeftMargin() - child.getMeasuredRightMargin(), MeasureSpec.AT_MOST);
                    measureChild((View) child, widthMeasureSpec2, heightMeasureSpec2);
                    // heightTaken accumulates the outer height of each child, margins included, so
                    // the second pass knows how much space is gone.
                    heightTaken += ((View) child).getMeasuredHeight() + child.getMeasuredTopMargin() + child.getMeasuredBottomMargin();
                }
            }
            // Second pass: children without a height percentage are measured in order. Each
            // receives only the height left after every child measured before it.
            for (int i = 0; i < count; ++i) {
                CellLayoutBase child = (CellLayoutBase) getChildAt(i);
                // The child's margins are resolved here, before its remaining height is worked out
                // from them.
                child.resolveMargins();
                if (child.getHeightPercentage() == -1) {
                    int heightMeasureSpec2;
                    // Example: vInternal 400, heightTaken 100, child margins of 5 and 5 give
                    // hRemaining 290. This can go negative once earlier children fill the space.
                    int hRemaining = vInternal - heightTaken - child.getMeasuredTopMargin() - child.getMeasuredBottomMargin();
                    // A single child of a fixed-height container is stretched to exactly the
                    // remaining height, and that height is also stored as the child's fixed
                    // height.
                    if (fixedHeight != -1 && count == 1) {
                        heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(hRemaining, MeasureSpec.EXACTLY);
                        child.setFixedHeight(hRemaining);
                    } else {
                        heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(hRemaining, MeasureSpec.AT_MOST);
                    }
                    // The percentage width is truncated here rather than rounded, and the child's
                    // horizontal margins are then removed.
                    int hDesired = ((child.getWidthPercentage() != -1) ? (int) (child.getWidthPercentage() * hInternal / 100) : hInternal) - child.getMeasuredLeftMargin() - child.getMeasuredRightMargin() ;
                    int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(hDesired, MeasureSpec.AT_MOST);
                    measureChild((View) child, widthMeasureSpec2, heightMeasureSpec2);
                    heightTaken += ((View) child).getMeasuredHeight() + child.getMeasuredTopMargin() + child.getMeasuredBottomMargin();
                }
            }
            // Content height is the stacked outer heights plus vertical padding. It is used to
            // wrap h below.
            contentHeight = measuredBottomPadding + measuredTopPadding + heightTaken;
        }
        // Without a fixed height or a height percentage, h shrinks to the content height, but only
        // when the content fits. Otherwise h keeps the offered height.
        if (fixedHeight == -1) {
            if (heightPercentage == -1 && contentHeight <= h) { //wrap the content height
                h = contentHeight;
            }
        } else { //apply fixed height
            h = fixedHeight;
        }
        // In stacking mode the width is never wrapped to content. It stays as the offered, fixed
        // or percentage width minus margins.
        setMeasuredDimension(w, h);

        // The color is re-applied after the background was cleared at the start of measuring.
        if (componentBackgroundColor != null) {
            setBackgroundColor(componentBackgroundColor);
        }

        // Frame thicknesses in pixels. These also size every frame bitmap requested below.
        int frameLeft = BarAwareActivity.percentToPx(frameWidthLeft);
        int frameRight = BarAwareActivity.percentToPx(frameWidthRight);
        int frameTop = BarAwareActivity.percentToPx(frameWidthTop);
        int frameBottom = BarAwareActivity.percentToPx(frameWidthBottom);

        // The edge pieces have a stretched size of width or height minus both frame thicknesses.
        // They are requested only when that size is positive.
        int innerHeight = h - frameTop - frameBottom;
        if (innerHeight > 0) {
            // topLeftFrame is loaded at frameLeft by innerHeight. dispatchDraw places it along the
            // left edge between the top and bottom rows.
            int topLeftKey = Strings.divisor();
            topLeftFrame = AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(4, 38, topLeftKey * 5 % topLeftKey == 0 ? "" : Strings.invert("", 24, 34)), frameLeft, innerHeight);
        }
        // leftFrame is loaded at frameLeft by frameTop, which is the size of the top-left cell it
        // is drawn into.
        int leftKey = Strings.divisor();
        leftFrame = AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(1, 7, leftKey * 3 % leftKey != 0 ? Strings.permute(79, 69, "") : ""), frameLeft, frameTop);


        int innerWidth = w - frameLeft - frameRight;
        if (innerWidth > 0) {
            int topKey = Strings.divisor();
            // The top piece is stretched to innerWidth and gets the title drawn onto it. It stays
            // null when the helper returns no bitmap.
            topFrame = createLabelBitmap(AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(2, 27, topKey * 5 % topKey != 0 ? Strings.rotate("", 115, 104) : ""), innerWidth, frameTop), innerWidth, frameTop, titleValue, titleFontSize, titleFontFamily, titleFontStyle, titleFontWeight, titleFontColor);
        }
        int topRightKey = Strings.divisor();
        // Each remaining piece's name is frameImageName followed by a suffix from Strings.unmask.
        // Each is loaded at the size of the cell it is drawn into.
        topRightFrame = AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(5, 89, topRightKey * 2 % topRightKey == 0 ? "" : Strings.invert("", 106, 56)), frameRight, frameTop);

        if (innerHeight > 0) {
            int rightKey = Strings.divisor();
            rightFrame = AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(2, 6, rightKey * 2 % rightKey == 0 ? "" : Strings.shift("", 50)), frameRight, innerHeight);
        }
        int bottomRightKey = Strings.divisor();
        bottomRightFrame = AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(3, 47, bottomRightKey * 4 % bottomRightKey != 0 ? Strings.unmask(55, 72, "") : ""), frameRight, frameBottom);

        if (innerWidth > 0) {
            int bottomKey = Strings.divisor();
            bottomFrame = AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(2, 10, bottomKey * 5 % bottomKey != 0 ? Strings.scramble("", 37) : ""), innerWidth, frameBottom);
        }
        int bottomLeftKey = Strings.divisor();
        bottomLeftFrame = AppController.getInstance().getHelper().loadBitmap(frameImageName + Strings.unmask(2, 10, bottomLeftKey * 3 % bottomLeftKey != 0 ? Strings.rotate("", 46, 62) : ""), frameLeft, frameBottom);

        // The grid is derived from the final w and h. Example: w 480 with a right frame of 12 puts
        // rightX at 468.
        leftStartX = 0;
        middleX = frameLeft;
        rightX = w - frameRight;

        topY = 0;
        middleY = frameTop;
        bottomY = h - frameBottom;
    }

    /**
     * Returns a copy of the bitmap scaled to w by h, with the text drawn centred on it when the
     * text is non-empty. A null source bitmap returns null.
     */
    public static Bitmap createLabelBitmap(Bitmap bitmap, int w, int h, String text, String fontSize, String fontFamily, String fontStyle, String fontWeight, String fontColor) {
        if (bitmap == null) return null;
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (text != null && !text.equals("")) {
            // The scaled result is copied as a mutable ARGB_8888 bitmap so a Canvas can draw on
            // it.
            bitmap2 = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap2);

            // text property
            Paint paint = new Paint();
            paint.setColor(LayoutUtils.parseColor(fontColor));
            paint.setTextSize(app.maps.model.CollectionFilters.parseDimension(null, fontSize, false));
            paint.setTypeface(FontUtil.getTypeface(fontFamily, fontStyle, fontWeight));
            // For custom fonts, bold and italic are imitated with fake bold text and a -0.25 skew
            // rather than taken from the typeface.
            boolean isBoldType = FontUtil.isCustomFont(fontFamily);
            if (isBoldType && FontUtil.isBold(fontWeight)) {
                paint.setFakeBoldText(true);
            }
            if (isBoldType && FontUtil.isItalic(fontStyle)) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setAntiAlias(true);

            // try to fit the text in the given width size
            float scaleX = 1;
            Rect bounds = new Rect();
            int len = text.length();
            paint.getTextBounds(text, 0, len, bounds);
            // The text is squeezed horizontally by 10% of the current scale per step (1, 0.9,
            // 0.81, ...) until its bounds are no wider than w.
            while (bounds.width() > w) {
                scaleX -= scaleX / 10;
                paint.setTextScaleX(scaleX);
                paint.getTextBounds(text, 0, len, bounds);
            }

            // draw position
            canvas.drawText(text, (bitmap2.getWidth() - bounds.width()) / 2, (bitmap2.getHeight() + bounds.height()) / 2, paint);
        }
        // The text is drawn with x at half the spare width and the baseline at (height + text
        // height) / 2.
        return bitmap2;
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return this.onLoadEffectExecuted;
    }

    @Override
    public void resolveMargins() {
        // Pixel margins take priority over percentage margins. Example: leftMarginPx 12.6 becomes
        // (int)13.1, which is 13.
        measuredLeftMargin = (leftMarginPx == -1 ? BarAwareActivity.percentToPx(leftMarginDp) : (int) (leftMarginPx + 0.5f));
        measuredRightMargin = (rightMarginPx == -1 ? BarAwareActivity.percentToPx(rightMarginDp) : (int) (rightMarginPx + 0.5f));
        measuredTopMargin = (topMarginPx == -1 ? BarAwareActivity.percentToPx(topMarginDp) : (int) (topMarginPx + 0.5f));
        measuredBottomMargin = (bottomMarginPx == -1 ? BarAwareActivity.percentToPx(bottomMarginDp) : (int) (bottomMarginPx + 0.5f));
    }

    /**
     * The frame is painted after super.dispatchDraw, so it overlaps any child that reaches into
     * the frame area.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        //draw children first
        super.dispatchDraw(canvas);

        // Each piece is drawn at its grid column and row. This one fills the left edge, from
        // middleY down.
        if (topLeftFrame != null) {
            canvas.drawBitmap(topLeftFrame, leftStartX, middleY, paint);
        }
        // This piece fills the corner at the left column and top row.
        if (leftFrame != null) {
            canvas.drawBitmap(leftFrame, leftStartX, topY, paint);
        }
        if (topFrame != null) {
            canvas.drawBitmap(topFrame, middleX, topY, paint);
        }
        if (topRightFrame != null) {
            canvas.drawBitmap(topRightFrame, rightX, topY, paint);
        }
        // The right-column pieces start at rightX, so they sit flush with the measured right edge.
        if (rightFrame != null) {
            canvas.drawBitmap(rightFrame, rightX, middleY, paint);
        }
        // The bottom-row pieces start at bottomY, which is h minus the bottom frame thickness.
        if (bottomRightFrame != null) {
            canvas.drawBitmap(bottomRightFrame, rightX, bottomY, paint);
        }
        if (bottomFrame != null) {
            canvas.drawBitmap(bottomFrame, middleX, bottomY, paint);
        }
        if (bottomLeftFrame != null) {
            canvas.drawBitmap(bottomLeftFrame, leftStartX, bottomY, paint);
        }
    }

    /**
     * The stored position values only return through the getters. Nothing in this class lays out
     * from them.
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

    @Override
    public int getMeasuredBottomMargin() {
        return measuredBottomMargin;
    }

    @Override
    public int getMeasuredBottomPadding() {
        return measuredBottomPadding;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return measuredLeftMargin;
    }

    @Override
    public int getMeasuredLeftPadding() {
        return measuredLeftPadding;
    }

    @Override
    public int getMeasuredRightMargin() {
        return measuredRightMargin;
    }

    @Override
    public int getMeasuredRightPadding() {
        return measuredRightPadding;
    }

    @Override
    public int getMeasuredTopMargin() {
        return measuredTopMargin;
    }

    @Override
    public int getMeasuredTopPadding() {
        return measuredTopPadding;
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

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        leftMarginPx = left;
        topMarginPx = top;
        rightMarginPx = right;
        bottomMarginPx = bottom;
    }

    @Override
    public boolean isAbsolutePositioned() {
        return containsAbsolutePositionChildren;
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

    @Override
    public void setPaddings(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        this.onLoadEffectExecuted = onLoadEffectExecuted;
    }

    @Override
    public void setComponentBackgroundColor(Integer componentBackgroundColor) {
        this.componentBackgroundColor = componentBackgroundColor;
    }

    @Override
    public void setComponentBackgroundDrawable(String componentBackgroundDrawable) {

    }

    @Override
    public void setComponentInnerAlignment(String componentInnerAlignment) {
        this.componentInnerAlignment = componentInnerAlignment;
    }

    @Override
    public void setComponentVerticalAlignment(String componentVerticalAlignment) {
        this.componentVerticalAlignment = componentVerticalAlignment;
    }

    @Override
    public void setContainsAbsolutePositionChildren(boolean containsAbsolutePositionChildren) {
        this.containsAbsolutePositionChildren = containsAbsolutePositionChildren;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stacks the children top to bottom from the top padding. Both alignment strings must be
        // set before layout because equalsIgnoreCase is called on them.
        if (containsAbsolutePositionChildren) {
            LayoutUtils.layoutAbsolute(this);
        } else {
            int count = getChildCount();
            int paddingRight = getWidth() + 0 - 0;
            int paddingBottom = getHeight() + 0 - 0;
            int childTop = 0 + measuredTopPadding;
            int childBottom;
            int childHeightTotal2 = 0;
            // Sums each child's outer height, margins included, so the whole stack can be offset
            // as one block.
            for (int j = 0; j < count; j++) {
                CellLayoutBase v = (CellLayoutBase) getChildAt(j);
                int childHeight = ((View) v).getMeasuredHeight();
                childHeightTotal2 += childHeight + v.getMeasuredTopMargin() + v.getMeasuredBottomMargin();
            }
            int key = Strings.modulus();
            // This branch offsets the stack by half the free height. Example: height 500, paddings
            // of 10 and 10 and a stack of 200 give childTop = 10 + 140 = 150.
            if (componentVerticalAlignment.equalsIgnoreCase(Strings.decode(key * 4 % key != 0 ? Strings.scramble("", 63) : "", 5, 101))) {
                childBottom = childHeightTotal2;
                childTop += (paddingBottom - 0 - measuredTopPadding - measuredBottomPadding - childBottom) / 2;
            } else {
                int nextKey = Strings.modulus();
                // This branch offsets the stack by the full free height, giving 10 + 280 = 290 for
                // the same numbers. Any other value leaves the stack at the top.
                if (componentVerticalAlignment.equalsIgnoreCase(Strings.decode(nextKey * 3 % nextKey != 0 ? Strings.shuffle(108, "") : "", 5, 115))) {
                    childBottom = childHeightTotal2;
                    childTop += paddingBottom - 0 - measuredTopPadding - measuredBottomPadding - childBottom;
                }
            }
            for (int j = 0; j < count; j++) {
                CellLayoutBase v = (CellLayoutBase) getChildAt(j);
                int w = ((View) v).getMeasuredWidth();
                int childHeight = ((View) v).getMeasuredHeight();
                int childLeft = 0 + measuredLeftPadding + v.getMeasuredLeftMargin();
                // childTop advances past the top margin, the child and its bottom margin.
                // childBottom keeps this child's lower edge for the layout call.
                childTop += v.getMeasuredTopMargin();
                childBottom = childTop + childHeight;
                childTop = childBottom + v.getMeasuredBottomMargin();
                int alignKey = Strings.modulus();
                // This branch centres the child in the width left after padding and its margins.
                // Example: width 400, paddings of 10 and 10, margins of 5 and 5, child 100 gives
                // childLeft = 15 + 135 = 150.
                if (componentInnerAlignment.equalsIgnoreCase(Strings.decode(alignKey * 2 % alignKey != 0 ? Strings.rotate("", 41, 78) : "", 3, 34))) {
                    childLeft += (paddingRight + 0 - measuredLeftPadding - measuredRightPadding - v.getMeasuredLeftMargin() - v.getMeasuredRightMargin() - w) / 2;
                } else {
                    int nextAlignKey = Strings.modulus();
                    // This branch pushes the child against the right padding. Otherwise it stays
                    // at the left padding plus its left margin.
                    if (componentInnerAlignment.equalsIgnoreCase(Strings.decode(nextAlignKey * 4 % nextAlignKey == 0 ? "" : Strings.invert("", 45, 45), 5, 97))) {
                        childLeft += paddingRight + 0 - measuredLeftPadding - measuredRightPadding - v.getMeasuredLeftMargin() - v.getMeasuredRightMargin() - w;
                    }
                }
                ((View) v).layout(childLeft, childBottom - childHeight, childLeft + w, childBottom);
            }
        }

    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public void setFrameWidthLeft(float frameWidthLeft) {
        this.frameWidthLeft = frameWidthLeft;
    }

    public void setFrameWidthTop(float frameWidthTop) {
        this.frameWidthTop = frameWidthTop;
    }

    public void setFrameWidthRight(float frameWidthRight) {
        this.frameWidthRight = frameWidthRight;
    }

    public void setFrameWidthBottom(float frameWidthBottom) {
        this.frameWidthBottom = frameWidthBottom;
    }

    public void setFrameImageName(String frameImageName) {
        this.frameImageName = frameImageName;
    }

    public void setFrameImageOrigin(String frameImageOrigin) {
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    /**
     * Stores the tag's string form followed by a random integer from RandomSource, so the stored
     * tag is never the object that was passed in.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag + String.valueOf(RandomSource.getInstance().nextInt()));
    }

    public void setTitleFontColor(String titleFontColor) {
        this.titleFontColor = titleFontColor;
    }

    public void setTitleFontFamily(String titleFontFamily) {
        this.titleFontFamily = titleFontFamily;
    }

    public void setTitleFontSize(String titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public void setTitleFontStyle(String titleFontStyle) {
        this.titleFontStyle = titleFontStyle;
    }

    public void setTitleFontWeight(String titleFontWeight) {
        this.titleFontWeight = titleFontWeight;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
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

    @Override
    public void setAbsoluteBounds(float top, float right, float bottom, float left) {
    }

    /**
     * Clears any translation, returning the view to its laid-out position.
     */
    @Override
    public void resetMovement() {
        setTranslationX(0);
        setTranslationY(0);
    }
}
