package app.bootstrap;

import app.core.ActivityCallbacks;

import android.content.Intent;
import android.os.Bundle;

import app.core2.AppController;
import app.core2.ConfigurationActivity;

public abstract class BaseActivity extends ConfigurationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.onActivityCreated(this,savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);

        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.onActivitySaveInstanceState(this,outState);
        }
    }

    @Override
    public void onStart() 
    {
        super.onStart();
        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.onActivityStarted(this);
        }
    }

    @Override
    public void onResume() 
    {
        super.onResume();
        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.onActivityResumed(this);
        }
    }

    @Override
    public void onPause() 
    {
        super.onPause();
        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.onActivityPaused(this);
        }
    }

    @Override
    public void onStop() 
    {
        super.onStop();
        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.onActivityStopped(this);
        }
     }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.onActivityDestroyed(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityCallbacks crumb : AppController.getInstance().cookies)
        {
            crumb.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) 
    {
        super.onNewIntent(intent);
        for (ActivityCallbacks crumb : AppController.getInstance().cookies) 
        {
        	crumb.handleNewIntent(this,intent);
        }
    }

}
