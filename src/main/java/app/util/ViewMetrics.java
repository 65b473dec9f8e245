package app.util;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * Positions of views inside the scrolling container that holds them.
 */
public final class ViewMetrics {

    private ViewMetrics() {
    }

    /** Vertical offset of the view inside the content of the vertical scroll view that holds it, in pixels. */
    public static float offsetOf(View view) {
        float offset = 0;
        View current = view;
        while (current != null) {
            offset += current.getY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View) || parent instanceof ScrollView || parent instanceof NestedScrollView) {
                break;
            }
            current = (View) parent;
        }
        return offset;
    }
}
