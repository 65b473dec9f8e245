package app.map.view;

import java.util.concurrent.CompletableFuture;

import maps.fragment.MapController;

/**
 * Follows the camera of a map of the maps library copy: it notes each camera change, and the first
 * one completes the result (the map has shown its first position).
 */
public class MapFragmentListeners {

    public final MapController map;
    public final CompletableFuture<Void> result = new CompletableFuture<>();
    /** How many times the camera changed. */
    public int cameraChanges;

    public MapFragmentListeners(MapController map) {
        this.map = map;
        map.setMapReadyListener(new MapReadyAdapter());
    }

    public void updateCamera() {
        this.cameraChanges++;
        this.result.complete(null);
    }

    /** The camera listener that the map calls; it hands on to its owner. */
    public class MapReadyAdapter implements MapController.MapReadyListener {
        public final MapFragmentListeners outer = MapFragmentListeners.this;
    }
}
