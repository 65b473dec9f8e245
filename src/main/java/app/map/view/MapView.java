/*
 * Operations a layout cell needs from a map: its view, camera, markers, regions, info window
 * adapter and reset; EmptyMapView implements every one as a no-op.
 */
package app.map.view;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.layout.component.CellLayoutBase;
import app.archive.MapMarker;
import app.archive.Region;

public interface MapView extends CellLayoutBase {

    View getView();

    void clearMap();

    void setZoom(float level);

    void setMapCenter(LatLng position);

    void setMapType(int type);

    void addMarker(MapMarker marker);

    void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter callback);

    void addRegion(Region region, String filter);

    void fitBounds();

    /**
     * EmptyMapView always answers false.
     */
    boolean isReady();

    void reset();

}
