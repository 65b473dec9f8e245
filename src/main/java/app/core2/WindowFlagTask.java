/*
 * Marks the activity's window as not touchable, so the window receives no touch events.
 */
package app.core2;

import android.view.WindowManager;

public class WindowFlagTask implements Runnable {
	public WindowFlagTask(ConfigurationActivity activity) {
	  this.activity = activity;
	}
	
	public final ConfigurationActivity activity;
	
	@Override
	public void run() 
	{
		// Using the same value as the mask changes only this bit and leaves the other window flags
		// as they were.
		activity.getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE , WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
	} 

}
