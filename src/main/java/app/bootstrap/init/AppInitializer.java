package app.bootstrap.init;

import app.core.ActivityCallbacks;

import android.app.Application;

import app.core2.AppController;

import app.text.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class AppInitializer 
{
    public Application appSource;
    public List< ActivityCallbacks> frescoCompat;
    public Map<String, String> config;
    
 	public AppInitializer(Application appSource, Map<String, String> config, List<ActivityCallbacks> frescoCompat) 
	{
		this.appSource = appSource;
		this.config = config;
		this.frescoCompat = Optional.ofNullable(frescoCompat).orElse(new ArrayList<>());
	}

 	public void initialize() 
 	{
 	    Application app = this.appSource;
		
		// Store app reference
 		AppController.getInstance().application = this.appSource;

		// Register the application environment
 		AppController.getInstance().host = new ApplicationEnvironment(app);
		
        // Store the configured value and the config entries
		int seed = Strings.seed();
		AppController.getInstance().cache = this.config.get(Strings.decode(seed * 4 % seed == 0
				? ""
				: Strings.scramble(37, ""), 5));
		AppController.cachedValues.putAll(this.config);

        // Store callbacks
 		AppController.getInstance().cookies = this.frescoCompat;

		AppController.getInstance().configureCallbacks();
		
	   // Hand the application to each callback
 	   Application appSource = this.appSource;
       for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
       {
       	   crumb.initialize(appSource);
       }
	}
 }
