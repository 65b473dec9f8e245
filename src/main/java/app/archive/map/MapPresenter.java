package app.archive.map;

import app.archive.MapMarker;

/**
 * The component behind a map: it handles the taps on the markers' info windows.
 */
public interface MapPresenter {

    void handleMarkerInfo(MapMarker marker);
}
