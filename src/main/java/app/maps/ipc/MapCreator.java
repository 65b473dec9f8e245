/*
 * Entry interface for the maps service. It is initialized with wrapped resources and a version
 * code, then supplies the features service, fragment delegates and camera update factories.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.delegate.RemoteCreator;
import remote.bitmap.BitmapService;

public interface MapCreator extends IInterface {
	void initialize(RemoteCreator resources, int versionCode) throws RemoteException;

	BitmapService getMapsFeatures() throws RemoteException;

	MapFragmentDelegate newMapFragmentDelegate(RemoteCreator wrapper) throws RemoteException;

	CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException;
}
