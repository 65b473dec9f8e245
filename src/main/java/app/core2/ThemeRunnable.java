/*
 * Defers a call to the held activity's onLayoutReady until this runnable is run.
 */
package app.core2;

public class ThemeRunnable implements Runnable {
    public final BarAwareActivity activity;

    public ThemeRunnable(BarAwareActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void run() {
        activity.onLayoutReady();
    }
}
