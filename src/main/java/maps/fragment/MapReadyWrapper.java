/*
 * Adapts an OnMapReadyCallback to MapReadyListenerStub so it can be passed to the remote
 * getMapAsync.
 */
package maps.fragment;

import app.maps.ipc.MapReadyListenerStub;

public final class MapReadyWrapper extends MapReadyListenerStub {
    public MapReadyWrapper(final OnMapReadyCallback callback) {
        this.callback = callback;
    }

    public final OnMapReadyCallback callback;



}
