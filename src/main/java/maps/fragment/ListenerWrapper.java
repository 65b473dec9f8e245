/*
 * Adapts a MapReadyListener to CameraChangeListenerStub; MapController.setMapReadyListener
 * registers it with the remote map.
 */
package maps.fragment;

import app.maps.ipc.CameraChangeListenerStub;

public final class ListenerWrapper extends CameraChangeListenerStub {
    public final MapController.MapReadyListener listener;

    public ListenerWrapper(final MapController.MapReadyListener listener) {
        this.listener = listener;
    }

}
