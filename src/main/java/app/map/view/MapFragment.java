package app.map.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import app.archive.MapMarker;
import app.archive.Region;
import app.archive.Route;
import app.archive.RouteSet;
import app.archive.map.MapPresenter;
import app.listeners.ResultListener;
import lib.text.codec.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * The map fragment used by the map component.
 */
public class MapFragment extends SupportMapFragment
    implements ResultListener, GoogleMap.OnMapLoadedCallback, OnMapReadyCallback {

    public interface Host {
    }

    public class TouchLayout extends FrameLayout {

        public TouchLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            final int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_UP) {
                // Keep the parent from taking over gestures meant for the map.
                ((GoogleMapView.FragmentHost) host).container.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Marker details by marker id, shared with the info window adapter.
     */
    public static HashMap<String, MapMarker> markers = new HashMap<String, MapMarker>();

    /**
     * The container hosting this fragment.
     */
    public Host host;

    /**
     * Set up once the map is ready.
     */
    public MapPresenter presenter;

    /**
     * The map, once it is ready.
     */
    public GoogleMap map;

    /*
     * Whether the my-location button is shown.
     */
    public boolean myLocationEnabled = false;

    public Context context;

    /**
     * Camera state and content used when fitting the map.
     */
    public float zoomLevel = -1f;
    public Vector<Region> regions = new Vector<Region>();
    public Vector<LatLng> points = new Vector<LatLng>();
    public LatLng center = null;

    public MapFragment(Context context) {
        this.context = context;
        // New instance, all markers are gone.
        markers.clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Configure callback
        getMapAsync(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View mapView = super.onCreateView(inflater, container, savedInstanceState);

        // Attach an overlay which keeps the touches on the map.
        ((ViewGroup) mapView).addView(new TouchLayout(getActivity()),
            new ViewGroup.LayoutParams(-1, -1));

        return mapView;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        map.getUiSettings().setMyLocationButtonEnabled(myLocationEnabled);
        // The bounds are fitted once the map has loaded.
        map.setOnMapLoadedCallback(this);

        map.getUiSettings().setMapToolbarEnabled(false);

        // Let the waiting component apply its settings.
        if (presenter != null) {
            MapComponent presenterFragment = (MapComponent) presenter;
            presenterFragment.applyMapSettings();
            presenterFragment.mapDelegate.setInfoWindowAdapter(new MarkerInfoAdapter(
                presenterFragment.activity.getLayoutInflater()));
        }

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
            }
        });

        // A tap on a marker's info window goes to the component behind the map.
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                MapMarker details = markers.get(marker.getId());
                if (details != null && presenter != null) {
                    presenter.handleMarkerInfo(details);
                }
            }
        });
    }

    /**
     * Align the visible portion of the map with currently known elements.
     */
    @Override
    public void onMapLoaded() {
        if (!hasMap()) {
            return;
        }

        LatLng target = center;
        float zoom = zoomLevel;
        if (target == null || !(zoom >= 0)) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Region region : regions) {
                bounds.include(region.southWest);
                bounds.include(region.northEast);
            }
            for (LatLng point : points) {
                bounds.include(point);
            }

            // When any marker is highlighted, only highlighted markers count.
            boolean includeAll = true;
            for (MapMarker marker : markers.values()) {
                Boolean highlighted = marker.highlighted;
                if (highlighted != null && highlighted) {
                    includeAll = false;
                    break;
                }
            }
            for (MapMarker marker : markers.values()) {
                if (!includeAll) {
                    Boolean highlighted = marker.highlighted;
                    if (highlighted == null || !highlighted) {
                        continue;
                    }
                }
                bounds.include(new LatLng(marker.latitude, marker.longitude));
            }

            try {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 25));
                return;
            }
            catch (IllegalStateException e) {
                // Nothing to fit or no layout yet, so fall back to the center.
                target = center;
                if (target == null) {
                    return;
                }
                zoom = 12.0F;
            }
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    public final MarkerOptions createMarkerOptions(MapMarker m) {
        BitmapDescriptor bitmap = m.icon == null
            ? BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
            : BitmapDescriptorFactory.fromBitmap(m.icon);

        MarkerOptions marker = new MarkerOptions();
        marker.position(new LatLng(m.latitude, m.longitude));
        marker.title(m.title);
        marker.snippet(m.snippet);
        marker.icon(bitmap);
        // Anchor at the horizontal center and the bottom edge
        marker.anchor(0.5f, 1.0f);

        marker.visible(!m.filtered);
        return marker;
    }


    public void animateZoom(float level) {
        zoomLevel = level;
        if ((zoomLevel >= 0) & hasMap()) {
            map.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel), 2000, null);
        }
    }

    @Override
    public void cancel() {
        int seed = Strings.messageSeed();
        Toast.makeText(getActivity(),
            Strings.decodeMessage(seed * 2 % seed != 0 ? Strings.decodeRange("", 34, 117) : "", 5, 12),
            Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    public void deliver(List<RouteSet> delivery, Region region) {
        map.clear();

        BitmapDescriptor startIcon = region.startIcon != null
            ? BitmapDescriptorFactory.fromBitmap(region.startIcon)
            : BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);

        BitmapDescriptor endIcon = region.endIcon != null
            ? BitmapDescriptorFactory.fromBitmap(region.endIcon)
            : BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED); /* Red color */

        LatLng start;
        LatLng end;

        // Each LatLng contained in the route
        ArrayList<LatLng> zigzag;

        // Only the first route of the first set is drawn.
        Route r = delivery.get(0).routes.get(0);

        start = new LatLng(r.startLat, r.startLng);
        end = new LatLng(r.endLat, r.endLng);
        map.addMarker(new MarkerOptions().position(start)
            .title(r.startName)
            .icon(startIcon));

        // Enter the END marker
        map.addMarker(new MarkerOptions().position(end)
            .title(r.endName)
            .icon(endIcon));

        zigzag = new ArrayList<LatLng>();

        PolylineOptions polyline = new PolylineOptions();

        // For legs, then for steps in each leg.
        for (int leg = 0; leg < r.legs.size(); leg++) {
            List<HashMap<String, String>> steps = r.legs.get(leg).steps;
            for (int s = 0, stepCount = steps.size(); s < stepCount; s++) {
                HashMap<String, String> step = steps.get(s);
                for (int k = 0, fieldCount = step.size(); k < fieldCount; k++) {
                    int latSeed = Strings.routeSeed();
                    double lat = Double.parseDouble(step.get(Strings.decodeKey(5,
                        latSeed * 4 % latSeed == 0 ? "" : Strings.unscrambleOffset(20, 50, ""))));
                    int lngSeed = Strings.routeSeed();
                    String lngKeyPart;
                    if (lngSeed * 5 % lngSeed != 0) {
                        lngKeyPart = Strings.decodeRange("", 103, 23);
                    } else {
                        lngKeyPart = "";
                    }
                    double lng = Double.parseDouble(step.get(Strings.decodeKey(5, lngKeyPart)));
                    zigzag.add(new LatLng(lat, lng));
                }
            }
        }

        // Add the composite point list to the complete list
        points.addAll(zigzag);

        // The corners are the same as the waypoints.
        for (LatLng corner : zigzag) {
            polyline.add(corner);
        }

        polyline.width(5); // Line width in pixels
        polyline.color(region.strokeColor);

        // Add the route line
        map.addPolyline(polyline);

        onMapLoaded();
    }

    public final boolean hasMap() {
        return map != null;
    }
}
