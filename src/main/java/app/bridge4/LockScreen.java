package app.bridge4;

import android.view.MotionEvent;

import app.core2.ConfigurationActivity;

/**
 * Holds the start screen before the first page is shown: while it is active the activity hands
 * the touches to it instead of to the views. The loader waits one tick on it before it builds
 * the page; a tap (finger lifted) during that wait shows the page at once, and the loader then
 * leaves it as it is.
 */
public class LockScreen {

    /** How long the loader holds the start screen, in milliseconds. */
    public static final long TICK = 500L;

    public final ConfigurationActivity activity;
    /** True while the touches go to the lock. */
    public volatile boolean active = true;
    /** True once a tap has shown the page during the current wait. */
    public volatile boolean unlocked = false;
    public boolean waiting = false;

    public LockScreen(ConfigurationActivity activity) {
        this.activity = activity;
    }

    public void handleTouch(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        synchronized (this) {
            if (!waiting || unlocked) {
                return;
            }
        }
        activity.new LoadTask().loadPage();
        synchronized (this) {
            unlocked = true;
            notifyAll();
        }
    }

    /** Called on the loader thread: waits one tick, or less when a tap comes first. */
    public synchronized void waitTick() {
        unlocked = false;
        waiting = true;
        try {
            wait(TICK);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        waiting = false;
    }
}
