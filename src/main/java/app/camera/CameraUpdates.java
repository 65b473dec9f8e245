package app.camera;

import app.maps.ipc.CameraUpdateFactoryDelegate;

/**
 * Holds the remote factory of camera updates once the maps service is initialized.
 */
public final class CameraUpdates {

    public static CameraUpdateFactoryDelegate factoryDelegate;

    private CameraUpdates() {
    }
}
