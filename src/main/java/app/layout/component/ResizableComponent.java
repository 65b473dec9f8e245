package app.layout.component;

import android.widget.ImageView;

/**
 * The view of an image component: an image shown at its own resource size (or at the cell size),
 * optionally clickable.
 */
public interface ResizableComponent extends CellLayoutBase {

    void setResourceWidth(int width);

    void setResourceHeight(int height);

    int getResourceWidth();

    int getResourceHeight();

    void setOnclickAvailable(boolean available);

    void disableClick();

    void setScaleTypeConfigured(boolean configured);

    void setScaleType(ImageView.ScaleType scaleType);
}
