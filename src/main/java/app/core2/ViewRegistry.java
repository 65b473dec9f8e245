package app.core2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.bridge4.PageRenderer;
import app.ui.component.PageView;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The slide-in page views of the current page: attached over the page content and found by name
 * when an action shows, hides or toggles them.
 */
public final class ViewRegistry {
    public static final Hashtable<String, PageView> views = new Hashtable<>();

    private ViewRegistry() {
    }

    /** Places the view over the content of the page renderer. */
    public static void attachView(PageView pageView, PageRenderer renderer) {
        attachView(pageView, renderer.overlayLayout);
    }

    /** Places the view in the given container with its layout size and registers it. */
    public static void attachView(PageView pageView, ViewGroup container) {
        View view = pageView.getView();
        if (view != null && container != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            int width = pageView.layoutWidth != 0 ? pageView.layoutWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = pageView.layoutHeight != 0 ? pageView.layoutHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            container.addView(view, new FrameLayout.LayoutParams(width, height));
        }
        if (pageView.cacheId != null) {
            views.put(pageView.cacheId, pageView);
        }
    }

    public static PageView findByName(String name) {
        return name == null ? null : views.get(name);
    }

    /** Removes all registered views from the screen. */
    public static void clearAll(PageRenderer renderer) {
        for (PageView pageView : new ArrayList<>(views.values())) {
            detach(pageView);
        }
        views.clear();
    }

    /** Removes the views that belong to the named page area. */
    public static void releasePage(String page, PageRenderer renderer) {
        for (PageView pageView : new ArrayList<>(views.values())) {
            if (page != null && page.equalsIgnoreCase(pageView.tag)) {
                detach(pageView);
                views.remove(pageView.cacheId);
            }
        }
    }

    public static void detach(PageView pageView) {
        View view = pageView.getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
