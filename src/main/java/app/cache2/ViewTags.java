/*
 * Keeps a weakly keyed map from views to their components, so an entry can go once its view is
 * collected; both accessors ignore null views and lock the map, since WeakHashMap is not
 * synchronized.
 */
package app.cache2;

import android.view.View;

import app.ui.component.BaseComponent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds views to the components that created them, without using the views' own tags.
 */
public final class ViewTags {

    public static final Map<View, BaseComponent> boundItems = new WeakHashMap<>();

    private ViewTags() {
    }

    public static void bindItem(BaseComponent component, View view) {
        if (view == null) {
            return;
        }
        synchronized (boundItems) {
            boundItems.put(view, component);
        }
    }

    public static BaseComponent getBoundItem(View view) {
        if (view == null) {
            return null;
        }
        synchronized (boundItems) {
            return boundItems.get(view);
        }
    }
}
