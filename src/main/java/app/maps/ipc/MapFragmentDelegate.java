/*
 * Fragment-side map delegate obtained from MapCreator.newMapFragmentDelegate. Apart from
 * initialize, getMapAsync and onCreateView, its methods are named after the fragment lifecycle
 * callbacks. onCreateView passes the inflater and container, and gets the resulting view back, as
 * RemoteCreator wrappers.
 */
package app.maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.delegate.RemoteCreator;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
    void initialize(RemoteCreator wrapper, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    void getMapAsync(MapReadyListener callback) throws RemoteException;

    RemoteCreator onCreateView(RemoteCreator inflater, RemoteCreator container, Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(Bundle mapOptions) throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;
}
