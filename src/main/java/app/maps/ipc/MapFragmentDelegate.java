package app.maps.ipc;

import android.os.Bundle;
import android.os.IInterface;

import app.lifecycle.delegate.RemoteCreator;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
    void initialize(RemoteCreator wrapper, GoogleMapOptions options, Bundle savedInstanceState);

    void getMapAsync(MapReadyListener callback);

    RemoteCreator onCreateView(RemoteCreator inflater, RemoteCreator container, Bundle savedInstanceState);

    void onResume();

    void onDestroyView();

    void onDestroy();

    void onSaveInstanceState(Bundle mapOptions);

    void onStart();

    void onCreate(Bundle savedInstanceState);

    void onLowMemory();

    void onPause();

    void onStop();
}
