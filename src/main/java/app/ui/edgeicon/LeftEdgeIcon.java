/*
 * Left-side edge icon that reserves a fixed offset when an icon is set and treats taps near the
 * left edge as hits.
 */
package app.ui.edgeicon;

import android.graphics.Point;

import app.ui.support.ActionHandler;
import app.cache2.ImageCache;

public class LeftEdgeIcon extends EdgeIcon {
    public LeftEdgeIcon(Host host, ImageCache imageCache, ActionHandler actionHandler) {
        super(host, imageCache, actionHandler);
    }

    @Override
    public int getOffset() {
        return hasIconData() ? 15 : host.getPaddingLeft();
    }

    @Override
    public boolean containsPoint(Point touchPoint) {
        // Every x up to the host's left plus left padding plus icon width counts, so left 0,
        // padding 10 and width 36 give x <= 46.
        int rightBorder = host.getLeft() + host.getPaddingLeft() + icon.getBounds().width();
        return touchPoint.x <= rightBorder;
    }
}
