package app.bootstrap;

import app.core.ActivityCallbacks;
import app.bootstrap.init.AppInitializer;
import app.bridge4.UrlHandler;

import android.app.Application;
import android.os.AsyncTask;

import app.core2.AppController;
import app.core2.PlaceholderListener;
import app.core2.SetupTask;

import java.util.List;
import java.util.Map;

public final class AppBootstrap {

    public static void startInitialization(BaseActivity activity)
    {
		AppController controller = AppController.getInstance();
		PlaceholderListener listener = new PlaceholderListener(controller);
        controller.dataStore = listener;
        UrlHandler urlHandler = controller.appState;
        if (urlHandler != null)
        {
            urlHandler.listener = listener;
        }
        if (AppController.getInstance().getActivity() == null)
        {
	        AppController.getInstance().onActivityAttached(activity);
            new SetupTask(activity, activity.sessionTimer).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    
	public static void install(Application appSource, Map<String, String> config, List<ActivityCallbacks> frescoCompat) 
	{
		new AppInitializer(appSource, config, frescoCompat).initialize();
	}	    
}
