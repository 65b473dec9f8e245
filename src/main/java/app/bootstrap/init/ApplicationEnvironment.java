package app.bootstrap.init;

import android.app.Application;

import app.core2.AppController;

public class ApplicationEnvironment implements AppController.Callback 
{
	public final Application appSource;
	
	public ApplicationEnvironment(Application appSource) 
	{
		this.appSource = appSource;
	}
}
