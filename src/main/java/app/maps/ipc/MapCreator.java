package app.maps.ipc;

import android.os.IInterface;

import app.lifecycle.delegate.RemoteCreator;
import remote.bitmap.BitmapService;

public interface MapCreator extends IInterface {
	void initialize(RemoteCreator resources, int versionCode);

	BitmapService getMapsFeatures();

	MapFragmentDelegate newMapFragmentDelegate(RemoteCreator wrapper);

	CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate();
}
