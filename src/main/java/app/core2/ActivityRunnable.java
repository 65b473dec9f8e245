/*
 * Runnable that hands the stored activity to its callbacks target, or, when the activity is null
 * and the target is a ReadyListener, only signals readiness.
 */
package app.core2;

import android.app.Activity;

import app.core.ActivityCallbacks;
import app.core.ReadyListener;

public class ActivityRunnable implements Runnable {

	public final ActivityCallbacks target;
	public final Activity activity;

	public ActivityRunnable(Activity activity, ActivityCallbacks target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void run() {
		if (activity != null) {
			target.onActivityReady(activity);
		} else if (target instanceof ReadyListener) {
			((ReadyListener)target).notifyReady();
		}
	}
}
