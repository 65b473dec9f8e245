/*
 * Base activity that measures the screen around the system bars, rescales the page from that
 * measurement, and shows the progress, wait and error dialogs. onStart registers the activity with
 * the AppController in helper. updateLayoutMetrics then measures the status bar through
 * computeBarHeight, the navigation bar and the real screen height. When the usable size changes
 * while no keyboard is open, it recomputes the Storage text sizes and calls applyScale before
 * re-laying out the page. The measurements are static and shared by all instances, and the code
 * casts this to ConfigurationActivity.
 */
package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.core2.scale.ScreenInfo;
import app.core2.scale.Storage;
import app.bridge4.PageRenderer;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class BarAwareActivity extends b.b.a.h
{
	public static HashMap<Integer, Integer> GLdialogTypeMap;
	public static float GLBaseScale;
	public static float density;
	
	public AppController helper;
	
	public boolean ready = true;
	/**
	 * Usable width and height last applied by updateLayoutMetrics; a change in either one triggers
	 * a rescale.
	 */
	public static int l_w = 0;
	public static int l_h = 0;
	/**
	 * GLbarHeight starts equal to l2_h, which tells computeBarHeight the status bar is not
	 * measured yet. l2_h is also the fallback height: 25, or 0 once an empty setting is read.
	 */
	public static int GLbarHeight = 25;
	/**
	 * pBottom and pTop hold the navigation bar height when it sits below the visible frame or
	 * elsewhere. pMode is 1, 2 or 0 for those two cases and for no bar.
	 */
	public static int pBottom = 0;
	public static int pTop = 0;
	public static int pMode;
	public static int l2_h = 25;
	/**
	 * -1 until the bar setting is read, and again after a failed read so it is retried; 0 when the
	 * setting is empty; 1 otherwise.
	 */
	public static int g2_mb = -1;
	
	static 
	{
		// Maps a requested dialog type to the mode set on helper: 0 to 5, 3 to 4, and 2, 4 and 5
		// to 2. handleDialogType ignores any unmapped type.
		GLdialogTypeMap = new HashMap<Integer, Integer>();
		GLdialogTypeMap.put(0, 5);
		GLdialogTypeMap.put(5, 2);
		GLdialogTypeMap.put(2, 2);
		GLdialogTypeMap.put(3, 4);
		GLdialogTypeMap.put(4, 2);
	}
	
	/**
	 * Receives the counts posted by ProgressThread. At 100 it closes dialog 401 and sets mState to
	 * 0, which ends the thread's loop; at one post every 50 ms this takes about five seconds.
	 */
	public final Handler mHandler = new Handler() 
	{
    	@Override
    	public void handleMessage(Message msg) 
    	{
    		int total = msg.arg1;
    		progressDialog.setProgress(total);
    		    
    		if (total >= 100)
    		{
    			dismissDialog(401);
    			progressThread.mState = 0;
    		}
    	}
    };
	
	/**
	 * Width is the larger of the last layout width and the screen width, and the product is
	 * rounded by adding 0.5 before truncating: 3 percent of 1080 gives 32.4 + 0.5, which truncates
	 * to 32.
	 */
	public static int percentToPx(float percent)
	{
		return (int)(((double)(Math.max(l_w, app.maps.model.CollectionFilters.getScreenWidth()) * percent / 100.0f)) + 0.5d);
	}

	public ProgressDialog progressDialog;
	public ProgressThread progressThread;
	
	abstract public void applyScale();
	abstract public void onLayoutReady();
	  
	@Override
	public Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		
		// Ids of 0 or below get no dialog. 401 is the horizontal progress dialog, kept in
		// progressDialog for mHandler, and 400 is a wait dialog that cannot be cancelled. Any
		// other id becomes an alert whose text helper.configureDialog takes from its
		// errorMessages.
		if (id > 0)
		{
			switch(id) 
			{
			case 401 :
				progressDialog = new ProgressDialog(this);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				int key = b.r.a_2.a_3.t();
				progressDialog.setMessage(b.r.a_2.a_3.u(2, key * 2 % key == 0 ? "" : b.r.a_2.a_3.b("", 8)));
				dialog = progressDialog;
				break;
			case 400 :
				dialog = new ProgressDialog(this);
				int waitKey = b.r.a_2.a_3.t();
				((ProgressDialog)dialog).setMessage(b.r.a_2.a_3.u(6, waitKey * 5 % waitKey == 0 ? "" : b.r.a_2.a_3.d(24, 13, "")));
				((ProgressDialog)dialog).setCancelable(false);
				break;
			default:
				AlertDialog.Builder bd = new AlertDialog.Builder(this);
				helper.configureDialog(this, bd, id);
				dialog = bd.create();
			}
		}
	
		return dialog;
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog) 
	{
		switch(id) 
		{
		case 401 :
			((ProgressDialog)dialog).setProgress(0);
			// Each showing of dialog 401 restarts at 0 and starts a fresh ProgressThread.
			progressThread = new ProgressThread(mHandler);
			progressThread.start();
			break;
		}
	}

	public class ProgressThread extends Thread 
	{
        public Handler mHandler;
        
        // Running state
        public int mState;
        public int total;

        /**
         * Constructor with an argument that lets us communicate with the
         * ProgressThread passes in a mHandler that the ProgressThread
         * can use to talk to the UI thread.
         *  
         * @param h
         */
        public ProgressThread(Handler h) 
        {
            mHandler = h;
        }
    
        @Override
        public void run() 
        {
            // The loop ends only when the handler sets mState to 0. An interruption during the
            // sleep does not end it.
            mState = 1;   
            total=0;
            

            while (mState == 1) 
            {
                // The method Thread.sleep throws an InterruptedException if Thread.interrupt() 
                // were to be issued while thread is sleeping; the exception must be caught.
                try 
                {
                    // Control speed of update
                	Thread.sleep(50);
                } 
                catch (InterruptedException e) 
                {
                    int key = b.r.a_2.a_3.c();
                    b.r.a_2.a_3.d(43, 3, key * 3 % key == 0 ? "" : b.r.a_2.a_3.b("", 107));
                    key = b.r.a_2.a_3.c();
                    b.r.a_2.a_3.d(44, 4, key * 3 % key != 0 ? b.r.a_2.a_3.i(119, 114, "") : "");
                }

                // create message to communicate with mHandler
                Message msg = mHandler.obtainMessage();
                
                // The count is sent before it is incremented, so the handler sees 0, 1, 2 and so
                // on.
                msg.arg1 = total;               
                // send message (with current count total as the message
                mHandler.sendMessage(msg);
                // increment count total
                total++;

            }
        }
    }// ProgressThread
 
    public final void computeBarHeight()
	{
		// Measures only while GLbarHeight still equals l2_h. A stored height that differs makes
		// later calls return at once, but a measured height equal to l2_h keeps the test true, so
		// the next call measures again.
		if (this.GLbarHeight==this.l2_h)
		{
			// getting status bar height
	        int result = 0;
	        
	        if (g2_mb==-1)
	        {
		        try
		        {
		        	AppController app = AppController.getInstance();
		        	int key = b.r.a_2.a_3.l();
		        	
		        	// An empty value of this setting makes g2_mb 0 and l2_h 0, and the bar height
		        	// is then 0 with nothing measured. Any other value makes them 1 and 25.
		        	if (app.getSetting(b.r.a_2.a_3.m(100, 6, key * 3 % key != 0 ? b.r.a_2.a_3.d(47, 119, "") : "")).equals(""))
		        		g2_mb=0;
		        	else
		        		g2_mb=1;
		        		
	        		l2_h = g2_mb * 25;
		        }
		        catch (Exception ex)
		        {
		        	g2_mb = -1;
		        }
	        }
	        
	        if (g2_mb==0)
	        {
	        	this.GLbarHeight = 0;
	        	return;
	        }
	        
			try
			{
				Rect rectangle = new Rect();
	        	
				Window window = this.getWindow();
			    if (window != null) 
			    {
			    	window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
			    	
					// A visible frame starting at the top leaves no offset to measure. The height
					// then comes from a named dimension resource; when that resource is missing it
					// comes from the density: 19 px for low, 38 for high, 25 otherwise.
					if (rectangle.top == 0)
					{
						int key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(55, 4, key * 3 % key != 0 ? b.r.a_2.a_3.u(29, "") : "");
						key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(15, 2, key * 5 % key != 0 ? b.r.a_2.a_3.d(70, 50, "") : "");
				        final Resources resources = getResources();
				        key = b.r.a_2.a_3.l();
				        String name = b.r.a_2.a_3.m(101, 2, key * 5 % key == 0 ? "" : b.r.a_2.a_3.b("", 50));
				        key = b.r.a_2.a_3.l();
				        String type = b.r.a_2.a_3.m(106, 5, key * 5 % key != 0 ? b.r.a_2.a_3.u(115, "") : "");
				        key = b.r.a_2.a_3.l();
				        int resourceId = resources.getIdentifier(name, type, b.r.a_2.a_3.m(126, 2, key * 2 % key == 0 ? "" : b.r.a_2.a_3.k("", 38, 105)));
				        if (resourceId > 0) 
				        {
				            result = getResources().getDimensionPixelSize(resourceId);
				        }
				        else
				        {	
				        	DisplayMetrics dm = new DisplayMetrics();
				        	key = b.r.a_2.a_3.l();
					    	((WindowManager)getSystemService(b.r.a_2.a_3.m(17, 3, key * 2 % key == 0 ? "" : b.r.a_2.a_3.q("", 16, 20)))).getDefaultDisplay().getMetrics(dm);
					    	
					    	int height = 0;
					    	
					    	switch(dm.densityDpi)
					    	{
					    	case(DisplayMetrics.DENSITY_LOW) : height = 19;break;
					    	case(DisplayMetrics.DENSITY_HIGH) : height = 38;break;
					    	default:
					    		height=25;
					    	}
				        	
				        	result = height;
				        }
				        key = b.r.a_2.a_3.l();
				        b.r.a_2.a_3.m(80, 2, key * 3 % key != 0 ? b.r.a_2.a_3.g("", 5, 116) : "");
				        key = b.r.a_2.a_3.l();
				        b.r.a_2.a_3.m(106, 6, key * 3 % key == 0 ? "" : b.r.a_2.a_3.q("", 20, 48));
					}
					else
					{
						View v = window.findViewById(Window.ID_ANDROID_CONTENT);
						int key = b.r.a_2.a_3.l();
						Display display = ((WindowManager) getSystemService(b.r.a_2.a_3.m(55, 1, key * 2 % key != 0 ? b.r.a_2.a_3.q("", 36, 32) : ""))).getDefaultDisplay();
						// The display height minus the content view's bottom plus the frame's top;
						// for example 1920 - 1845 + 75 = 150.
						result = display.getHeight() - v.getBottom() + rectangle.top;
						key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(39, 4, key * 2 % key != 0 ? b.r.a_2.a_3.k("", 33, 118) : "");
						key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(88, 1, key * 4 % key == 0 ? "" : b.r.a_2.a_3.q("", 43, 34));
						display.getHeight();
						key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(90, 2, key * 2 % key != 0 ? b.r.a_2.a_3.k("", 70, 114) : "");
						v.getBottom();
						key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(49, 4, key * 4 % key == 0 ? "" : b.r.a_2.a_3.m(74, 120, ""));
						key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(87, 4, key * 4 % key == 0 ? "" : b.r.a_2.a_3.k("", 119, 90));
						key = b.r.a_2.a_3.l();
						b.r.a_2.a_3.m(1, 3, key * 2 % key != 0 ? b.r.a_2.a_3.g("", 49, 103) : "");
						
						// never report a negative height
						if (result < 0)
						{
							key = b.r.a_2.a_3.l();
							b.r.a_2.a_3.m(82, 4, key * 4 % key == 0 ? "" : b.r.a_2.a_3.k("", 100, 37));
							key = b.r.a_2.a_3.l();
							b.r.a_2.a_3.m(6, 5, key * 5 % key == 0 ? "" : b.r.a_2.a_3.u(87, ""));
							result = 0;
						}
					}
				}
			    else
			    {
			    	int key = b.r.a_2.a_3.l();
			    	b.r.a_2.a_3.m(17, 3, key * 2 % key == 0 ? "" : b.r.a_2.a_3.m(60, 45, ""));
			    	key = b.r.a_2.a_3.l();
			    	b.r.a_2.a_3.m(54, 5, key * 3 % key == 0 ? "" : b.r.a_2.a_3.u(88, ""));
			    	result = 0;
			    }
			} 
			catch (Exception e) 
			{
				int key = b.r.a_2.a_3.l();
				b.r.a_2.a_3.m(53, 4, key * 5 % key != 0 ? b.r.a_2.a_3.s(92, "") : "");
				key = b.r.a_2.a_3.l();
				b.r.a_2.a_3.m(94, 4, key * 2 % key == 0 ? "" : b.r.a_2.a_3.d(107, 44, ""));
				result = 0;
			}
			
			// A zero from any branch, including a caught exception, falls back to l2_h. The result
			// is also copied into ScreenInfo.
			if (result==0)
				result = this.l2_h;
			
			this.GLbarHeight = result;
			ScreenInfo.getInstance().statusBarHeight = this.GLbarHeight;
		}
	}
	
    @Override
    public void onStart()
    {
    	int key = b.r.a_2.a_3.l();
    	b.r.a_2.a_3.m(65, 3, key * 3 % key == 0 ? "" : b.r.a_2.a_3.i(32, 22, ""));
    	key = b.r.a_2.a_3.l();
    	b.r.a_2.a_3.m(58, 2, key * 5 % key != 0 ? b.r.a_2.a_3.m(17, 60, "") : "");
    	// helper must be set before this runs. The activity becomes the controller's current
    	// activity before helper.onstart notifies the plugin callbacks, and layout is measured
    	// only after super.onStart.
    	helper.activityRef = new WeakReference<>(this);
    	helper.currentActivity = this;
    	runOnUiThread(new ThemeRunnable(this));
		helper.onstart(this);
    	super.onStart();
    	
    	updateLayoutMetrics();
    }
    
    public boolean updateLayoutMetrics()
    {
    	computeBarHeight();

		int ml;
		
		Point gl_size = new Point();
	    getWindowManager().getDefaultDisplay().getSize(gl_size);
	    int gl_w = gl_size.x;
	    
	    Rect gl_screen = new Rect();
	    getWindow().getDecorView().getWindowVisibleDisplayFrame(gl_screen);
		
		Resources resources = getResources();
		int key = b.r.a_2.a_3.l();
		String name = b.r.a_2.a_3.m(91, 1, key * 2 % key != 0 ? b.r.a_2.a_3.b("", 93) : "");
		key = b.r.a_2.a_3.l();
		String type = b.r.a_2.a_3.m(65, 2, key * 5 % key == 0 ? "" : b.r.a_2.a_3.k("", 53, 67));
		key = b.r.a_2.a_3.l();
        int resourceId = resources.getIdentifier(name, type, b.r.a_2.a_3.m(36, 6, key * 2 % key != 0 ? b.r.a_2.a_3.g("", 31, 118) : ""));
		
		// A boolean resource chooses whether the navigation bar height is asked for with this
		// activity or with the application context. A zero answer falls back to a named dimension
		// resource.
		if (resourceId > 0 && getResources().getBoolean(resourceId))
		{
			ml = app.maps.model.CollectionFilters.getNavigationBarHeight(this);
		}
		else
		{
			ml = app.maps.model.CollectionFilters.getNavigationBarHeight(this.getApplicationContext());
		}
		
		if (ml==0)
		{
			final Resources barResources = getResources();
			key = b.r.a_2.a_3.l();
			String barName = b.r.a_2.a_3.m(27, 6, key * 2 % key == 0 ? "" : b.r.a_2.a_3.i(75, 14, ""));
			key = b.r.a_2.a_3.l();
			String barType = b.r.a_2.a_3.m(103, 5, key * 2 % key == 0 ? "" : b.r.a_2.a_3.q("", 80, 85));
			key = b.r.a_2.a_3.l();
            final int barResourceId = barResources.getIdentifier(barName, barType, b.r.a_2.a_3.m(45, 3, key * 3 % key == 0 ? "" : b.r.a_2.a_3.i(26, 34, "")));
            if (barResourceId > 0)
            {
                ml = getResources().getDimensionPixelSize(barResourceId);
            }
		}
		
    	int end = app.maps.model.CollectionFilters.getRealScreenSize(this.getApplicationContext()).y;
	
	    int mNew;
	    
	    // navigation bar below the visible frame?
	    if (gl_screen.bottom < end)
	    {
	    	// A visible frame ending above the real screen bottom means the navigation bar sits
	    	// below it. Its height is taken off the usable height and kept as bottom padding, with
	    	// mode 1. Otherwise a nonzero bar height becomes top padding with mode 2, and no bar
	    	// gives mode 0.
	    	end -= ml;
	    	pBottom = ml;
	    	pTop = 0;
	        mNew = 1;
	    }
	    else
	    {
	    	pBottom = 0;
	    	
	    	if (ml>0)
	    	{
	    		pTop = ml;
	    		mNew = 2;
	    	}
	    	else
	    	{
	    		pTop = 0;
	    		mNew = 0;
	    	}
	    }
	    
	    // Rescales only on a size change and never while the keyboard is open, so a frame shrunk
	    // by the keyboard does not shrink the page. Mode 2 is kept once set.
	    if ((this.l_h!=end || this.l_w!=gl_w) && !isKeyboardOpen())
	    {
	    	if (this.pMode!=2)
	    	{
	    		pMode = mNew;
	    	}
	    	
	    	this.l_h = end;
		    this.l_w = gl_w;
		    key = b.r.a_2.a_3.l();
		    b.r.a_2.a_3.m(120, 4, key * 3 % key != 0 ? b.r.a_2.a_3.q("", 20, 98) : "");
		    key = b.r.a_2.a_3.l();
		    b.r.a_2.a_3.m(80, 5, key * 2 % key == 0 ? "" : b.r.a_2.a_3.u(63, ""));
		    
			// Text sizes are fixed fractions of the usable height (1/54, 1/40, 1/30, 1/22, 1/15,
			// 1/10, 1/5). For 1800 px, tiny is 33.3, small is 60 and huge is 360.
			float v = this.l_h;
			Storage.tinySize = 0.018518519f*v;
			Storage.smallerSize = 0.025f*v;
			Storage.smallSize = 0.033333335f*v;
			Storage.mediumSize = 0.045454547f*v;
			Storage.largeSize = 0.06666667f*v;
			Storage.largerSize = 0.1f*v;
			Storage.hugeSize = 0.2f*v;						
			
			// applyScale runs before the overlay and root layouts are marked for layout, so they
			// are measured again with the new sizes. Returning true tells the caller a rescale
			// happened.
			applyScale();
	    	PageRenderer gui = ((ConfigurationActivity)this).viewController;
		    gui.overlayLayout.invalidate();
    		gui.overlayLayout.forceLayout();
	    	
			// outer wrapper
			gui.rootLayout.forceLayout();
			
			return true;
	    }
	    
	    return false;
    }
    
    public synchronized void requestDialog(int type)
    {
    	// The theme is reapplied on the UI thread only when the type was mapped.
    	if (handleDialogType(type))
    	{
    		runOnUiThread(new ThemeRunnable(this));
    	}
    }
	
	public boolean handleDialogType(int type)
	{
		boolean found = false;
		
		Integer i = GLdialogTypeMap.get(type);
		
		if (i!=null)
		{
			helper.setMode(i);
			
			found = true;
			
	    	// Mode 5 only changes the mode. Every other mapped mode also rescales and re-lays out
	    	// the page.
	    	if (i!=5)
	    	{
	    		applyScale();
		    	PageRenderer gui = ((ConfigurationActivity)this).viewController;
			    gui.overlayLayout.invalidate();
	    		gui.overlayLayout.forceLayout();
		    	
				// outer wrapper
				gui.rootLayout.forceLayout();
	    	}
		}
		
		return found;
	}
	
	public boolean isKeyboardOpen()
    {
    	boolean isOpen = false;
		// The keyboard counts as open when more than 25 px of real screen lie below the visible
		// frame after the status bar and both paddings are subtracted; for example 2000 - 1200 -
		// 60 - 0 - 0 = 740.
		int thresh = 25;
		
		Rect r = new Rect();
		
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		
		
		int gi_dent = BarAwareActivity.getRealScreenHeight(this);
		int h = gi_dent - r.bottom - BarAwareActivity.GLbarHeight - BarAwareActivity.pBottom - BarAwareActivity.pTop;
		
		if (h > thresh)
			isOpen = true;

		return isOpen;
    }
	
	public static int getRealScreenHeight(Activity activity) {
		    Point point = new Point();
		    activity.getWindowManager().getDefaultDisplay().getSize(point);
	        // getRealSize overwrites the getSize result, so the height returned is that of the
	        // full display, system bars included.
	        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
	    
		    return point.y;
	}

}
