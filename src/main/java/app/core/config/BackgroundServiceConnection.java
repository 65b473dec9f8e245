package app.core.config;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorlevan.ui.interfaces.service.VTBackgroundActionService;

public class BackgroundServiceConnection implements ServiceConnection 
{
    public final ConfigSource configSource;
    
    public BackgroundServiceConnection(ConfigSource configSource) 
    {
        this.configSource = configSource;
    }
    
	@Override
	public void onServiceConnected(ComponentName className, IBinder service)
	{
	    ((VTBackgroundActionService.LocalBinder)service).getService().listeners.add(configSource);
	}	
	
	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		
	}	
}
