/*
 * Shows a component value as a horizontal progress bar from 0 to 100 inside a layout, moving to
 * each new value with a 300 ms animation. applyStyles runs from init and on a pressed or hovered
 * state; it applies the styles and then applyValue. Each started animation puts its bar in the
 * static running list, which all bars share and which is guarded by locking on it. stop,
 * onDestroy, resetAll and releasePage cancel animations and take bars off the list.
 */
package app.ui.component;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.archive.AppBootstrap;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.layout.component.ConfigLayout;

/**
 * The progress bar component. Its value (0 to 100) is the component value; a change of value
 * moves the bar smoothly. Running moves are kept per page so that a page change or the end of
 * the activity stops them.
 */
public class AppRuntime extends BaseComponent {

    /**
     * A bar is in the list at most once, because applyValue calls stop, which removes it, before
     * adding it again.
     */
    public static final List<AppRuntime> running = new ArrayList<AppRuntime>();

    public ProgressBar progressBar;
    public ConfigLayout layout;
    public ObjectAnimator animator;

    public AppRuntime(ConfigurationActivity activity) {
        this.activity = activity;
        this.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        this.progressBar.setMax(100);
        this.layout = new ConfigLayout(activity);
        this.layout.addView(progressBar);
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        applyStyles();
    }

    public final void applyStyles() {
        applyDimensions();
        applyMargins();
        applyPadding();
        applyBackground();
        applyBorder();
        applyAttributeVisibility();
        applyEnabled();
        applyValue();
    }

    /** Moves the bar to the component value. */
    public final void applyValue() {
        loadPreviousValue();
        // A missing value, or a result of Integer.MIN_VALUE, leaves the bar where it is.
        int target = previousValue == null ? Integer.MIN_VALUE : AppBootstrap.toInt(previousValue.trim());
        if (target == Integer.MIN_VALUE) {
            return;
        }
        // Clamped to the bar's range: 150 becomes 100, and -5 becomes 0.
        target = Math.max(0, Math.min(100, target));
        stop();
        // Starts from the current progress, so a new value during a move continues from where the
        // bar stands.
        animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), target);
        animator.setDuration(300L);
        synchronized (running) {
            running.add(this);
        }
        animator.start();
    }

    public final void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        synchronized (running) {
            running.remove(this);
        }
    }

    @Override
    public boolean isEnabledFor(String state) {
        applyStateFlags(state);
        if (isPressedOrHovered()) {
            applyStyles();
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
        stop();
    }

    /** Stops every running move. */
    public static void resetAll() {
        List<AppRuntime> all;
        synchronized (running) {
            // The list is copied under the lock and the bars are stopped outside it, because stop
            // locks and removes from the same list, which would break an iteration over it.
            all = new ArrayList<AppRuntime>(running);
        }
        for (AppRuntime bar : all) {
            bar.stop();
        }
    }

    /** Stops the moves of the bars of one page. */
    public static void releasePage(String page) {
        List<AppRuntime> all;
        synchronized (running) {
            all = new ArrayList<AppRuntime>(running);
        }
        for (Iterator<AppRuntime> it = all.iterator(); it.hasNext(); ) {
            AppRuntime bar = it.next();
            // A bar matches when its tag equals the page name.
            if (bar.tag != null && bar.tag.equals(page)) {
                bar.stop();
            }
        }
    }

    /** At the end of the activity. */
    public static void shutdown() {
        resetAll();
    }
}
