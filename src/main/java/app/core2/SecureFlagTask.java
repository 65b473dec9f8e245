/*
 * Applies the activity's secureWindow choice to its window's FLAG_SECURE bit, then clears the
 * activity's needsPermissionRecheck flag.
 */
package app.core2;

import android.view.Window;
import android.view.WindowManager;

public class SecureFlagTask implements Runnable 
{
	public final ConfigurationActivity activity;

	public SecureFlagTask(ConfigurationActivity act) {
	  activity = act;
	}
	
	@Override
	public void run() 
	{
		 Window w = activity.getWindow(); 
		 WindowManager wm = activity.getWindowManager();
		 
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        if (activity.secureWindow)
        {
        	w.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        else
        {
        	w.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        
        // Reset happens in either branch.
        activity.needsPermissionRecheck = false;
	} 
}
