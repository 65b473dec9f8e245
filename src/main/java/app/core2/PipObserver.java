/*
 * Holds the given activity alongside a superclass observer built on the host, with
 * picture-in-picture flagged as enabled.
 */
package app.core2;

import net.dorlevan.VTPictureInPictureActivity;
import net.dorlevan.component.pictureinpicture.PictureInPictureLifecycleObserver;

public final class PipObserver extends PictureInPictureLifecycleObserver 
{
	public final VTPictureInPictureActivity activity;
	public final boolean pipEnabled;
	
	public PipObserver(VTPictureInPictureActivity activity, androidx.fragment.app.FragmentActivity host) 
	{
		super(host);
		this.activity=activity;
		// Set only here, so it is always true.
		pipEnabled=true;
	}
}
