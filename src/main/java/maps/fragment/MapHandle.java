/*
 * Holds the remote UiSettingsDelegate that MapController.getWrapper fetches and caches.
 */
package maps.fragment;

import app.maps.ipc.UiSettingsDelegate;

public final class MapHandle {
    public final UiSettingsDelegate remote;

    public MapHandle(final UiSettingsDelegate remote) {
        this.remote = remote;
    }


}
