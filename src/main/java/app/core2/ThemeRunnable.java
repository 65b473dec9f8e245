package app.core2;

public class ThemeRunnable implements Runnable {
    public final PermissionRequest2 activity;

    public ThemeRunnable(PermissionRequest2 mActivity) {
        activity = mActivity;
    }

    @Override
    public void run() {
        activity.onLayoutReady();
    }
}
