/*
 * Draws and hit-tests an optional icon at one horizontal edge of a host view. Callers set
 * iconData, then call resize with the host height, which loads a square bitmap through the app
 * image loader and optionally tints it. onTouch then tests the point with the subclass's
 * containsPoint and dispatches the icon's action. Subclasses fix the side by supplying getOffset
 * and containsPoint from the host's bounds and padding.
 */
package app.ui.edgeicon;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.core2.AppController;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.ui.support.ActionHandler;
import app.cache2.ImageCache;

public abstract class EdgeIcon{
    public Drawable icon;
    public int iconSize;
    public IconData iconData;

    /**
     * Host supplies the edge bounds and padding used for hit tests, the adapter handed to the
     * bitmap loader, and the context passed along with actions.
     */
    public Host host;
    public ImageCache imageCache;
    public ActionHandler actionHandler;

    public interface Host {
        int getPaddingLeft();
        int getPaddingRight();

        int getLeft();
        int getRight();

        ItemCursor getArrayReaderAdapter();
        InterfaceView getContextInstance();
    }

    public interface IconListener {
        void setLeftIcon(IconData iconData);
        void setRightIcon(IconData iconData);
    }

    public EdgeIcon(Host host, ImageCache imageCache, ActionHandler actionHandler) {
        this.host = host;
        this.imageCache = imageCache;
        this.actionHandler = actionHandler;
    }

    public abstract int getOffset();

    public void resize(float height) {
        // Clearing icon first means that when there is no usable key, icon stays null after
        // resize.
        icon = null;
        if(!hasIconData()) {
            return;
        }

        // The requested square side is ninety percent of the height, truncated, so a height of 40
        // asks for a 36 by 36 bitmap.
        iconSize = (int)(height * 0.9);

        loadIcon();

        boolean tintIcon = iconData != null && iconData.color != null;
        if(tintIcon && icon != null) {
            // SRC_IN keeps the bitmap's alpha shape and replaces its colors with the given one.
            icon.setColorFilter(iconData.color, PorterDuff.Mode.SRC_IN);
        }
    }

    public final void loadIcon() {
        // iconData.key is dereferenced here, so iconData must be non-null before this runs.
        Bitmap bitmap = AppController.getInstance().getImageLoader().loadBitmap(iconData.key, iconSize, iconSize, host.getArrayReaderAdapter());
        icon = new BitmapDrawable(bitmap);
        // Bounds follow the returned bitmap's real size rather than iconSize, and containsPoint
        // measures hits from these bounds.
        icon.setBounds(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    public boolean onTouch(Point point) {
        // containsPoint reads the icon bounds, so resize must have run after iconData was last
        // set.
        if(!hasIconData() || !containsPoint(point)) {
            return false;
        }

        if(hasIconData() && iconData.action != null && !iconData.action.isEmpty()) {
            AppController.getInstance().handleAction(host.getContextInstance(), iconData.action);
        }

        // A hit is consumed even when the icon has no action.
        return true;
    }

    public abstract boolean containsPoint(Point touchPoint);

    public boolean hasIconData() {
        return iconData != null && iconData.key != null && !iconData.key.isEmpty();
    }
}
