/*
 * Builds a vertical column with a horizontal gallery over a dot strip and fills the gallery from
 * the component's list items. The gallery scrolls by itself only when the stored value parses to a
 * positive number of seconds and there are at least two items. In that case it posts a step on the
 * main looper that scrolls one item and posts itself again. Each timed instance sits in a static
 * list, so clearAll and releasePage can stop timers, releasePage by page tag. stopScrolling
 * removes both the posted step and the list entry.
 */
package app.core.component;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.archive.AppBootstrap;
import app.core2.ConfigurationActivity;
import app.core2.VisualListAdapter;
import app.core3.InterfaceView;
import app.layout.component.ConfigLayout;
import app.layout.component.GalleryScroller;
import app.layout.component.ImageStrip;
import app.ui.component.BaseComponent;
import app.ui.component.ItemSelectionListener;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

/**
 * The gallery list: the list items side by side in a horizontal gallery, with a strip of dots
 * under it that marks the selected item. When the component value is a number of seconds, the
 * gallery moves on by itself at that pace; those timers are kept per page so that a page change
 * stops them.
 */
public class LabelComponent extends BaseComponent {

    /**
     * Shared by all instances and guarded by synchronizing on the list itself; readers copy it
     * before iterating.
     */
    public static final List<LabelComponent> scrolling = new ArrayList<LabelComponent>();

    public ConfigLayout layout;
    public LinearLayout column;
    public GalleryScroller gallery;
    public ImageStrip strip;
    public Handler handler = new Handler(Looper.getMainLooper());
    public long intervalMillis = 0;
    public final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            try {
                gallery.scrollOneStep();
            } catch (IllegalAccessException e) {
                // A step that throws ends the timer and drops this gallery from the list instead
                // of posting again.
                stopScrolling();
                return;
            }
            handler.postDelayed(this, intervalMillis);
        }
    };

    public LabelComponent(ConfigurationActivity activity) {
        this.activity = activity;
        layout = new ConfigLayout(activity);
        column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        gallery = new GalleryScroller(activity);
        strip = new ImageStrip(activity);
        column.addView(gallery, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        column.addView(strip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(column);
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        buildItems();
    }

    public final void buildItems() {
        applyDimensions();
        applyMargins();
        applyPadding();
        applyBackground();
        applyAttributeVisibility();
        List<ConfigurationVisualItemVTList> items = ((ConfigurationVisualComponentVTList) component).getListItems();
        gallery.setAdapter(new VisualListAdapter(activity, items));
        gallery.setOnItemSelectedListener(new ItemSelectionListener(scope, false, items.size(), strip));
        strip.rebuild(0, items.size());
        loadPreviousValue();
        // Integer.MIN_VALUE marks the lack of a value, and the check below rejects it along with
        // zero and negatives.
        int seconds = previousValue == null ? Integer.MIN_VALUE : AppBootstrap.toInt(previousValue.trim());
        // Clearing first keeps a rebuild from leaving two posted steps or a second entry in the
        // list.
        stopScrolling();
        if (seconds != Integer.MIN_VALUE && seconds > 0 && items.size() > 1) {
            // Seconds become milliseconds as a long, so "5" gives 5000; the first step runs after
            // one interval.
            intervalMillis = seconds * 1000L;
            synchronized (scrolling) {
                scrolling.add(this);
            }
            handler.postDelayed(scrollStep, intervalMillis);
        }
    }

    public final void stopScrolling() {
        handler.removeCallbacks(scrollStep);
        synchronized (scrolling) {
            scrolling.remove(this);
        }
    }

    @Override
    public boolean isEnabledFor(String state) {
        applyStateFlags(state);
        // Pressed or hovered rebuilds the items and restarts the timer, hidden only updates
        // visibility, and any other state reports false.
        if (isPressedOrHovered()) {
            buildItems();
            if (focusable) {
                layout.requestLayout();
                layout.invalidate();
            }
        } else if (isHidden()) {
            updateVisibility();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void onDestroy() {
        stopScrolling();
    }

    /** Stops every gallery that moves by itself. */
    public static void clearAll() {
        List<LabelComponent> all;
        synchronized (scrolling) {
            // A copy is iterated because stopScrolling removes entries from the shared list.
            all = new ArrayList<LabelComponent>(scrolling);
        }
        for (LabelComponent list : all) {
            list.stopScrolling();
        }
    }

    /** Stops the galleries of one page. */
    public static void releasePage(String page) {
        List<LabelComponent> all;
        synchronized (scrolling) {
            all = new ArrayList<LabelComponent>(scrolling);
        }
        for (LabelComponent list : all) {
            // Only galleries whose tag equals the page stop; a null tag never matches.
            if (list.tag != null && list.tag.equals(page)) {
                list.stopScrolling();
            }
        }
    }
}
