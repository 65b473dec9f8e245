/*
 * Paints a panel's background and borders around the frame layout of its children. Color and
 * gradient setters only repaint. Setting an image requests a new layout instead, because onMeasure
 * loads the bitmap at the measured size and hands it to backgroundView. dispatchDraw draws the
 * background layers and then the children, both between the border helper's start and stop when a
 * border renderer is set, and finally the per-edge borders from edges on top. onLayout marks the
 * panel as laid out and rendered.
 */
package app.layout.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.background.view.BackgroundData;
import app.background.view.BackgroundSink;
import app.background.view.BackgroundView;
import app.bridge4.PageRenderer;
import app.core2.AppController;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;
import app.player.controller.PlayerController;
import app.ui.component.DragDropManager;

/**
 * The view of a panel component. It lays its children out like a frame container without frame
 * images (percentage sizes, margins, paddings, alignments, absolutely positioned children) and
 * draws the panel background layers (color, gradient, image) and its border.
 */
public class FloatingPanel extends FrameContainer implements BackgroundSink, BorderHost {

    public PageRenderer viewManager;
    public DragDropManager dragAndDropManager;
    public BackgroundView backgroundView;
    public PlayerController borderHelper;
    public String backgroundImage;
    /**
     * Path of the image whose bitmap backgroundView holds; onMeasure compares it with
     * backgroundImage to decide whether to load again.
     */
    public String loadedImage;
    /**
     * Set to true by onLayout; nothing in this class resets them.
     */
    public boolean layoutReady = false;
    public boolean rendered = false;
    public EdgeBorders edges = new EdgeBorders();

    public FloatingPanel(Context context) {
        super(context);
        // Keeps the panel from being treated as a view group that draws nothing of its own.
        setWillNotDraw(false);
        backgroundView = new BackgroundView();
        backgroundView.data.image.host = new BackgroundData.Host(this);
        // Alignment starts as empty strings, not null, until setBackgroundHorizontalAlign and
        // setBackgroundVerticalAlign replace it.
        backgroundView.data.image.horizontalAlign = "";
        backgroundView.data.image.verticalAlign = "";
        borderHelper = new PlayerController();
    }

    public void setViewManager(PageRenderer viewManager) {
        this.viewManager = viewManager;
    }

    public void setDragAndDropManager(DragDropManager dragAndDropManager) {
        this.dragAndDropManager = dragAndDropManager;
        // The same manager receives the drag events for this panel.
        setOnDragListener(dragAndDropManager);
    }

    public String getComponentVerticalAlignement() {
        return componentVerticalAlignment;
    }

    /** The background color set on the panel, if any. */
    public Integer getBackgroundColor() {
        // A color set through setBackgroundColor wins; otherwise the component background color
        // kept by the frame container is returned, which can be null.
        if (backgroundView.data.color.value != null) {
            return backgroundView.data.color.value;
        }
        return componentBackgroundColor;
    }

    /** The background image also shows under the status bar (ImagePainter crop mode). */
    public void setSettedImageStatusBar(boolean settedImageStatusBar) {
        backgroundView.data.image.cropped = settedImageStatusBar;
    }

    /** Keep the image aspect ratio instead of stretching it over the panel. */
    public void setBackgroundAspectKeep(boolean keep) {
        backgroundView.data.image.tiled = keep;
    }

    public void setBackgroundHorizontalAlign(String align) {
        backgroundView.data.image.horizontalAlign = align;
    }

    public void setBackgroundVerticalAlign(String align) {
        backgroundView.data.image.verticalAlign = align;
    }

    @Override
    public void setBackgroundColor(Integer color) {
        backgroundView.setColor(color);
        invalidate();
    }

    @Override
    public void setGradient(BackgroundData.GradientData.ChildEventData type, Integer c1, Integer c2) {
        backgroundView.setGradient(type, c1, c2);
        invalidate();
    }

    @Override
    public void setBackgroundImage(String path) {
        backgroundImage = path;
        backgroundView.setImagePath(path);
        // Only a layout request here: the bitmap is loaded in onMeasure at the measured size, and
        // until then the panel has no image to draw.
        requestLayout();
    }

    @Override
    public void setComponentBackgroundDrawable(String drawable) {
        // Component drawables are taken as the panel background image.
        setBackgroundImage(drawable);
    }

    @Override
    public void setBorderAttributes(BorderAttributes borderAttr) {
        // Drawing reads the border source through borderHelper, so a repaint is enough.
        borderHelper.setSource(borderAttr);
        invalidate();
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
    public void setAbsoluteBounds(float top, float right, float bottom, float left) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame layout measures first, so the size used to load the bitmap below is the final
        // measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // load the background image for the measured size once per image
        if (backgroundImage != null && !backgroundImage.equals("")
                && (backgroundView.data.image.bitmap == null || !backgroundImage.equals(loadedImage))
                && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            // A panel measured at 300 by 200 loads the image for 300 by 200; a later size change
            // alone does not reload it, only a new path or a missing bitmap does.
            Bitmap bitmap = AppController.getInstance().getHelper().loadBitmap(backgroundImage, getMeasuredWidth(), getMeasuredHeight());
            backgroundView.setBitmap(bitmap);
            loadedImage = backgroundImage;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutReady = true;
        rendered = true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The background is fitted to the current bounds on every draw, so a resize needs no extra
        // call.
        backgroundView.setRect(0, 0, getWidth(), getHeight());
        // With a border renderer, the background and children are drawn between start and stop;
        // without one they are drawn directly.
        if (borderHelper.renderer != null) {
            borderHelper.start(canvas, getWidth(), getHeight());
            backgroundView.draw(canvas);
            super.dispatchDraw(canvas);
            borderHelper.stop();
        } else {
            backgroundView.draw(canvas);
            super.dispatchDraw(canvas);
        }
        // Edge borders come last, so they sit over the children and outside the border helper's
        // span.
        edges.draw(canvas, getWidth(), getHeight());
    }
}
