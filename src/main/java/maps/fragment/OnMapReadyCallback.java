/*
 * Callback interface that MapReadyWrapper carries to the remote getMapAsync; it receives a
 * MapController.
 */
package maps.fragment;

public interface OnMapReadyCallback {

    void onMapReady(MapController googleMap);
}
