/*
 * Right-side edge icon that reserves a fixed offset when an icon is set and treats taps near the
 * right edge as hits.
 */
package app.ui.edgeicon;

import android.graphics.Point;

import app.ui.support.ActionHandler;
import app.cache2.ImageCache;

public class RightEdgeIcon extends EdgeIcon {
    public RightEdgeIcon(Host host, ImageCache imageCache, ActionHandler actionHandler) {
        super(host, imageCache, actionHandler);
    }

    @Override
    public int getOffset() {
        return hasIconData() ? 15 : host.getPaddingRight();
    }

    @Override
    public boolean containsPoint(Point touchPoint) {
        // Every x from the host's right minus right padding minus icon width counts, so right 500,
        // padding 10 and width 36 give x >= 454.
        int leftBorder = host.getRight() - host.getPaddingRight() - icon.getBounds().width();
        return touchPoint.x >= leftBorder;
    }
}
