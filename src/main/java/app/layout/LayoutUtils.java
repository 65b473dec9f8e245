package app.layout;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.HashMap;

import app.cache2.SizeKey;
import app.core2.AppController;
import app.layout.component.CellLayoutBase;
import app.maps.model.CollectionFilters;

/**
 * Measuring and placing the children of a panel that holds absolutely positioned components: each
 * child sits at its own left/top (a percentage of the panel or fixed pixels) instead of in the
 * vertical flow.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Name of a measure spec mode, for the layout trace. */
    public static String checkMeasureMode(int mode) {
        return CollectionFilters.measureModeName(mode);
    }

    /** A color value; black when it cannot be read. */
    public static int parseColor(String value) {
        Integer color = CollectionFilters.parseColor(value);
        return color != null ? color : 0xFF000000;
    }

    /** Left edge of a child inside a parent of the given width. */
    public static int childLeft(CellLayoutBase child, int parentWidth, int childWidth) {
        int left;
        if (child.getAleftFixed() != -1) {
            left = (int) (child.getAleftFixed() + 0.5f);
        } else if (child.getAleftPercentage() != -1) {
            left = (int) (child.getAleftPercentage() * parentWidth / 100 + 0.5f);
        } else {
            left = 0;
        }
        left += child.getMeasuredLeftMargin();
        if (child.getPositionType() == CellLayoutBase.PositionType.END) {
            // counted from the right edge
            left = parentWidth - left - childWidth;
        }
        return left;
    }

    /** Top edge of a child inside a parent of the given height. */
    public static int childTop(CellLayoutBase child, int parentHeight, int childHeight) {
        int top;
        if (child.getAtopFixed() != -1) {
            top = (int) (child.getAtopFixed() + 0.5f);
        } else if (child.getAtopPercentage() != -1) {
            top = (int) (child.getAtopPercentage() * parentHeight / 100 + 0.5f);
        } else {
            top = 0;
        }
        top += child.getMeasuredTopMargin();
        if (child.getPositionType() == CellLayoutBase.PositionType.END) {
            // counted from the bottom edge
            top = parentHeight - top - childHeight;
        }
        return top;
    }

    /**
     * Measures every positioned child against the given panel size and returns the size the
     * children cover (right-most and bottom-most edge). With unbounded, heights are not limited.
     */
    public static HashMap<SizeKey, Float> measureAbsolute(ViewGroup parent, int width, int height, boolean unbounded) {
        float maxRight = 0;
        float maxBottom = 0;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            int childWidthSpec;
            int childHeightSpec;
            if (view instanceof CellLayoutBase) {
                CellLayoutBase child = (CellLayoutBase) view;
                child.resolveMargins();
                int childWidth;
                if (child.getFixedWidth() != -1) {
                    childWidth = child.getFixedWidth();
                } else if (child.getWidthPercentage() != -1) {
                    childWidth = (int) (child.getWidthPercentage() * width / 100 + 0.5f);
                } else {
                    childWidth = -1;
                }
                int childHeight;
                if (child.getFixedHeight() != -1) {
                    childHeight = child.getFixedHeight();
                } else if (child.getHeightPercentage() != -1) {
                    childHeight = (int) (child.getHeightPercentage() * height / 100 + 0.5f);
                } else {
                    childHeight = -1;
                }
                int margins = child.getMeasuredLeftMargin() + child.getMeasuredRightMargin();
                childWidthSpec = childWidth != -1
                        ? View.MeasureSpec.makeMeasureSpec(Math.max(0, childWidth - margins), View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(Math.max(0, width - margins), View.MeasureSpec.AT_MOST);
                int vMargins = child.getMeasuredTopMargin() + child.getMeasuredBottomMargin();
                if (childHeight != -1) {
                    childHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, childHeight - vMargins), View.MeasureSpec.EXACTLY);
                } else if (unbounded) {
                    childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                } else {
                    childHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, height - vMargins), View.MeasureSpec.AT_MOST);
                }
                view.measure(childWidthSpec, childHeightSpec);
                int left = childLeft(child, width, view.getMeasuredWidth());
                int top = childTop(child, height, view.getMeasuredHeight());
                maxRight = Math.max(maxRight, left + view.getMeasuredWidth() + child.getMeasuredRightMargin());
                maxBottom = Math.max(maxBottom, top + view.getMeasuredHeight() + child.getMeasuredBottomMargin());
            } else {
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, unbounded ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST));
                maxRight = Math.max(maxRight, view.getMeasuredWidth());
                maxBottom = Math.max(maxBottom, view.getMeasuredHeight());
            }
        }
        HashMap<SizeKey, Float> sizes = new HashMap<SizeKey, Float>();
        sizes.put(SizeKey.WIDTH, maxRight);
        sizes.put(SizeKey.HEIGHT, maxBottom);
        return sizes;
    }

    /** Places every child at its own position inside the parent, as measured by measureAbsolute. */
    public static void layoutAbsolute(ViewGroup parent) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            int left = 0;
            int top = 0;
            if (view instanceof CellLayoutBase) {
                CellLayoutBase child = (CellLayoutBase) view;
                left = childLeft(child, width, view.getMeasuredWidth());
                top = childTop(child, height, view.getMeasuredHeight());
            }
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    /** The navigation bar of the current activity's window. */
    public static final NavigationBar navigationBar = new NavigationBar();

    /** Top of the view on the screen, in pixels. */
    public static int getScreenTop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /** Top of the view inside the ancestor, in pixels (the ancestor's scroll not counted). */
    public static int getRelativeTop(ViewGroup ancestor, View view) {
        int top = 0;
        View current = view;
        while (current != null && current != ancestor) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return top;
    }

    /** Height of the display, in pixels. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The navigation bar that the window of the current activity draws behind the system keys. */
    public static final class NavigationBar {

        /** Its height in pixels; 0 when the window shows none. */
        public int getHeight() {
            Activity activity = AppController.getInstance().getActivity();
            if (activity == null || activity.getWindow() == null) {
                return 0;
            }
            View bar = activity.getWindow().getDecorView().findViewById(android.R.id.navigationBarBackground);
            return bar != null && bar.getVisibility() == View.VISIBLE ? bar.getHeight() : 0;
        }
    }
}
