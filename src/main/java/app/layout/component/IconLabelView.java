/*
 * Draws a text label with an optional icon beside it, tinting the icon unless its color is white.
 * onMeasure loads the icon through the app helper and scales it to the text height, keeping its
 * aspect ratio. The width helpers treat icon and text as one block placed by textAlign, and
 * drawIcon and getTextX use the same spacing so the two line up. Background color, image and
 * gradient settings go to a BackgroundView, which drawContent paints first when no background
 * drawable or shader is set.
 */
package app.layout.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import app.core2.AppController;
import app.ui.component.BaseComponent;
import app.background.view.BackgroundData;
import app.background.view.BackgroundSink;
import app.background.view.BackgroundView;
import app.archive.AppBootstrap;

public class IconLabelView extends ImageComponent implements BackgroundSink {
    public Bitmap iconBitmap;
    public BackgroundView iconHelper;
    public String iconName;
    public int iconColor;
    public Paint paint;
    public int iconWidth;
    public int iconHeight;

    /**
     * The icon starts at zero size, so the width helpers ignore it until loadIcon runs.
     */
    public IconLabelView(BaseComponent baseView) {
        super(baseView);
        paint = new Paint();
        iconWidth = 0;
        iconHeight = 0;
        // white (-1) means the icon is drawn without a tint
        iconColor = Color.WHITE;
        baseComponent = baseView;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        iconHelper = new BackgroundView();

        setBackgroundColor(0);
    }

    /**
     * Text is limited to the width left beside the icon block: a 200 px view with a 50 px icon
     * block leaves 150, so 180 px of text gets 150.
     */
    public final int getTextAreaWidth() {
        int availableWidth = getWidth() - getIconWidth();
        int textWidth = textBounds.width();
        return textWidth <= availableWidth ? textWidth : availableWidth;
    }

    /**
     * Includes one spacing before the icon: a 40 px icon at text height 20 gives 10 + 40 = 50.
     */
    public final int getIconWidth() {
        return getIconSpacing() + iconWidth;
    }

    public final int getContentWidth() {
        return getIconWidth() + getTextAreaWidth();
    }

    /**
     * The loaded bitmap replaces iconBitmap. When no icon results, the previous iconWidth and
     * iconHeight are kept.
     */
    public final void loadIcon(int maxWidth, int maxHeight) {
        iconBitmap = AppController.getInstance().getHelper().loadBitmap(iconName, maxWidth, maxHeight, baseComponent.context);

        if (hasIcon()) {
            float bitmapWidth = iconBitmap.getWidth();
            float bitmapHeight = iconBitmap.getHeight();
            iconHeight = textHeight;
            // The height follows the text and the width follows the bitmap's ratio: a 64x32 bitmap
            // at text height 20 becomes 40x20.
            iconWidth = (int) (iconHeight / bitmapHeight * bitmapWidth);
        }
    }

    public final boolean hasIcon() {
        return iconBitmap != null && AppBootstrap.isNotEmpty(iconName);
    }

    /**
     * Half the text height, or 0 without an icon.
     */
    public final int getIconSpacing() {
        return hasIcon() ? textHeight / 2 : 0;
    }

    public final void drawIcon(Canvas canvas) {
        if (hasIcon()) {
            // SRC_IN keeps the icon's shape and alpha but fills it with the tint color.
            if (iconColor != Color.WHITE) {
                paint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
            }

            // A copy scaled to iconWidth by iconHeight replaces iconBitmap on each draw.
            iconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconWidth, iconHeight, false);
            int xPos = 0;


            // Left puts the icon after one spacing. Right ends the text one spacing from the right
            // edge, with the icon a spacing before it. Otherwise the block is centred: width 200
            // and content 150 start at 25. Vertically, the icon is centred.
            if (textAlign == Paint.Align.LEFT) {
                xPos = hasIcon() ? getIconSpacing() : 0;
            } else if (textAlign == Paint.Align.RIGHT) {
                xPos = getWidth() - getContentWidth();
                xPos = hasIcon() ? xPos - getIconSpacing() : xPos;
            } else {
                xPos = (getWidth() - getContentWidth()) / 2;
            }

            canvas.drawBitmap(iconBitmap, xPos, (getHeight() - iconHeight) / 2, paint);
        }
    }

    @Override
    public int getTextX() {
        // Forces left alignment so that the returned x is the text's left edge, whichever
        // textAlign chose.
        textPaint.setTextAlign(Paint.Align.LEFT);


        int xPos = 0;
        // Left places the text after the icon block plus one more spacing. Centred uses the block
        // start plus the icon block: 25 + 50 = 75, which leaves 10 px after a 40 px icon drawn at
        // 25.
        if (textAlign == Paint.Align.LEFT) {
            xPos = hasIcon() ? getIconWidth() + getIconSpacing() : getIconWidth();
        } else if (textAlign == Paint.Align.RIGHT) {
            xPos = getWidth() - getTextAreaWidth();
            xPos = hasIcon() ? xPos - getIconSpacing() : xPos;
        } else {
            xPos = (getWidth() - getContentWidth()) / 2;
            xPos += getIconWidth();
        }
        return xPos;
    }

    @Override
    public int getTextY() {
        float descent = textPaint.descent();
        // Centres the text between ascent and descent. Ascent is negative, so height 40, ascent
        // -15 and descent 5 give a baseline at (40 + 10) / 2 = 25.
        return (getHeight() - (int) (textPaint.ascent() + descent)) / 2;
    }

    @Override
    public void drawContent(Canvas canvas) {
        // The BackgroundView covers the whole view only when no drawable or shader background
        // exists; the content and then the icon are drawn over it.
        if (backgroundDrawable == null && backgroundShader == null) {
            iconHelper.setBitmap(backgroundBitmap);
            iconHelper.setRect(0.0F, 0.0F, getWidth(), getHeight());
            iconHelper.draw(canvas);
        }
        super.drawContent(canvas);
        drawIcon(canvas);
    }

    @Override
    public void drawText(Canvas canvas) {
        canvas.drawText(text, getTextX(), getTextY(), textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Icons load only when a name is set, with the spec sizes as the limits passed to the
        // helper; those sizes are also kept as the available width and height.
        if (!AppBootstrap.isNullOrEmpty(iconName)) {
            availableWidth = measuredWidth;
            availableHeight = measuredHeight;
            loadIcon(measuredWidth, measuredHeight);

        }
    }

    @Override
    public void setBackgroundColor(Integer color) {
        // Background settings are stored in the BackgroundView's data and take effect in
        // drawContent.
        iconHelper.data.color.value = color;

    }

    @Override
    public void setBackgroundImage(String imageName) {
        backgroundImageName = imageName;
        iconHelper.data.image.path = imageName;
    }

    @Override
    public void setGradient(BackgroundData.GradientData.ChildEventData gradientKey, Integer startColor, Integer endColor) {
        iconHelper.setGradient(gradientKey, startColor, endColor);
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }


}
