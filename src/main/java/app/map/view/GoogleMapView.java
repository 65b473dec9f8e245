/*
 * Wraps a map fragment in a layout view and keeps what the component sets until the map arrives.
 * The constructor adds the fragment into this view and asks it for the map. onMapReady then
 * applies the stored map type and info window adapter and replays the queued markers. Setters that
 * need the map store their value, and apply it at once only when the map is already there.
 * Regions, points and the center live on the fragment, and each shown marker is registered in the
 * fragment's static marker table under its marker id.
 */
package app.map.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.archive.MapMarker;
import app.archive.Region;
import app.core2.BarAwareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The map view of a map component on a device that runs Google Maps: it hosts a map fragment and
 * keeps what the component sets (markers, type, center, zoom, routes) until the map is ready.
 */
public class GoogleMapView extends FrameLayout implements MapView, OnMapReadyCallback {

    /**
     * Lets the fragment reach the view that holds it.
     */
    public static class FragmentHost implements MapFragment.Host {
        public final GoogleMapView container;

        public FragmentHost(GoogleMapView container) {
            this.container = container;
        }
    }

    public final MapComponent component;
    public final MapFragment fragment;
    /** Whether the device lacks the system feature the map view asks for. */
    public final boolean featureMissing;

    /**
     * Null until onMapReady runs; isReady, addMarker and the setters check it to choose between
     * storing a value and applying it.
     */
    public GoogleMap map;
    /**
     * Kept so that a type set before the map exists is applied in onMapReady.
     */
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    public GoogleMap.InfoWindowAdapter infoWindowAdapter;
    /**
     * Markers added while the map is null; onMapReady shows them in the order they were added.
     */
    public final List<MapMarker> pendingMarkers = new ArrayList<>();

    // layout values set by the panel that holds the component
    public int xPosition;
    public int yPosition;
    public int zIndex;
    public PositionType positionType;
    /**
     * Size and position values start at -1 until the panel sets them; this view only stores them
     * and returns them.
     */
    public float heightPercentage = -1f;
    public float widthPercentage = -1f;
    public int fixedHeight = -1;
    public int fixedWidth = -1;
    public float aleftPercentage = -1f;
    public float atopPercentage = -1f;
    public float aleftFixed = -1f;
    public float atopFixed = -1f;
    /** Margins as percentages of the screen width, and in pixels (-1: the percentage counts). */
    public float leftMargin;
    public float topMargin;
    public float rightMargin;
    public float bottomMargin;
    public float leftMarginPx = -1f;
    public float topMarginPx = -1f;
    public float rightMarginPx = -1f;
    public float bottomMarginPx = -1f;
    /**
     * Margins in pixels, filled by resolveMargins from the percentage and pixel values above.
     */
    public int measuredLeftMargin;
    public int measuredRightMargin;
    public int measuredTopMargin;
    public int measuredBottomMargin;
    public String onLoadEffect;
    public String onCallEffect;
    /**
     * Only stored here and read back through isOnLoadEffectExecuted.
     */
    public boolean onLoadEffectExecuted;

    public GoogleMapView(MapComponent component, boolean featureMissing) {
        super(component.activity);
        this.component = component;
        this.featureMissing = featureMissing;
        // A generated id is needed before the transaction below, which adds the fragment into the
        // view with this id.
        setId(View.generateViewId());

        this.fragment = new MapFragment(component.activity);
        this.fragment.presenter = component;
        this.fragment.host = new FragmentHost(this);
        // The map arrives later through onMapReady; until then the setters only store their
        // values.
        this.fragment.getMapAsync(this);

        // The activity must be a FragmentActivity or the cast throws ClassCastException;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        Activity activity = component.activity;
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .add(getId(), this.fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // A map the fragment already holds is kept; the fragment's map is only filled in when it
        // has none.
        if (this.fragment.map == null) {
            this.fragment.map = googleMap;
        }
        googleMap.setMapType(this.mapType);
        if (this.infoWindowAdapter != null) {
            googleMap.setInfoWindowAdapter(this.infoWindowAdapter);
        }
        // The queue is copied and emptied before the replay, so it stays empty once the map is
        // known; later markers go straight to showMarker.
        List<MapMarker> waiting = new ArrayList<>(this.pendingMarkers);
        this.pendingMarkers.clear();
        for (MapMarker marker : waiting) {
            showMarker(marker);
        }
    }

    public final void showMarker(MapMarker marker) {
        // Needs a non-null map; addMarker and onMapReady only call it once the map is set.
        Marker shown = this.map.addMarker(this.fragment.createMarkerOptions(marker));
        if (shown != null) {
            // The marker table is static and so shared by every map view; it maps the id of the
            // shown marker back to the component's marker.
            MapFragment.markers.put(shown.getId(), marker);
        }
    }

    @Override
    public boolean isReady() {
        return this.map != null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void clearMap() {
        // Clearing the static marker table affects every map view that shares it.
        this.pendingMarkers.clear();
        MapFragment.markers.clear();
        if (this.map != null) {
            this.map.clear();
        }
    }

    @Override
    public void reset() {
        // Beyond what clearMap does, also forgets the fragment's regions, points and center.
        clearMap();
        this.fragment.regions.clear();
        this.fragment.points.clear();
        this.fragment.center = null;
    }

    @Override
    public void setZoom(float level) {
        // The animation itself is done by the fragment.
        this.fragment.animateZoom(level);
    }

    @Override
    public void setMapCenter(LatLng position) {
        // Only stored on the fragment; this view does not move the camera itself.
        this.fragment.center = position;
    }

    @Override
    public void setMapType(int type) {
        // Stored first, so the type still reaches the map in onMapReady if the map is not there
        // yet.
        this.mapType = type;
        if (this.map != null) {
            this.map.setMapType(type);
        }
    }

    @Override
    public void addMarker(MapMarker marker) {
        if (this.map == null) {
            this.pendingMarkers.add(marker);
        } else {
            showMarker(marker);
        }
    }

    @Override
    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter callback) {
        // Stored for onMapReady as well, so an adapter set early is still applied.
        this.infoWindowAdapter = callback;
        if (this.map != null) {
            this.map.setInfoWindowAdapter(callback);
        }
    }

    /**
     * Keeps the region for the camera bounds; an active region has its route looked up and drawn
     * by the fragment.
     *
     * @param apiKey the key of the directions service, from the settings
     */
    @Override
    public void addRegion(Region region, String apiKey) {
        // Every region counts for the camera bounds, whether it is active or not.
        this.fragment.regions.add(region);
        if (region.active) {
            // The request runs on its own thread and reports on the main thread to the fragment,
            // which serves as its result listener; each active region added starts a new request.
            new RouteRequest(region, apiKey, this.fragment).start();
        }
    }

    @Override
    public void fitBounds() {
        // Fitting the camera to the bounds is handed to the fragment's onMapLoaded.
        this.fragment.onMapLoaded();
    }

    @Override
    public void setxPosition(int x) {
        this.xPosition = x;
    }

    @Override
    public void setyPosition(int y) {
        this.yPosition = y;
    }

    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType type) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = type;
    }

    @Override
    public int getxPosition() {
        return this.xPosition;
    }

    @Override
    public int getyPosition() {
        return this.yPosition;
    }

    @Override
    public int getzIndex() {
        return this.zIndex;
    }

    @Override
    public PositionType getPositionType() {
        return this.positionType;
    }

    @Override
    public float getHeightPercentage() {
        return this.heightPercentage;
    }

    @Override
    public float getWidthPercentage() {
        return this.widthPercentage;
    }

    @Override
    public int getFixedHeight() {
        return this.fixedHeight;
    }

    @Override
    public int getFixedWidth() {
        return this.fixedWidth;
    }

    @Override
    public float getAleftPercentage() {
        return this.aleftPercentage;
    }

    @Override
    public float getAtopPercentage() {
        return this.atopPercentage;
    }

    @Override
    public float getAtopFixed() {
        return this.atopFixed;
    }

    @Override
    public float getAleftFixed() {
        return this.aleftFixed;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return this.measuredLeftMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return this.measuredRightMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return this.measuredTopMargin;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return this.measuredBottomMargin;
    }

    @Override
    public String getOnLoadEffect() {
        return this.onLoadEffect;
    }

    @Override
    public String getOnCallEffect() {
        return this.onCallEffect;
    }

    @Override
    public void setFixedWidth(int width) {
        this.fixedWidth = width;
    }

    @Override
    public void setFixedHeight(int height) {
        this.fixedHeight = height;
    }

    @Override
    public void setWidthPercentage(float width) {
        this.widthPercentage = width;
    }

    @Override
    public void setHeightPercentage(float height) {
        this.heightPercentage = height;
    }

    public void setPadding(float top, float right, float bottom, float left) {
        // Reorders the values into the platform's left, top, right, bottom order and truncates
        // them, so a top of 4.9 becomes 4 pixels.
        setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        this.leftMargin = left;
        this.topMargin = top;
        this.rightMargin = right;
        this.bottomMargin = bottom;
    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        this.leftMarginPx = left;
        this.topMarginPx = top;
        this.rightMarginPx = right;
        this.bottomMarginPx = bottom;
    }

    @Override
    public void resolveMargins() {
        // A pixel value wins unless it is -1, and it is rounded half up by adding 0.5 and
        // truncating: 12.6 gives 13 and 12.4 gives 12. At -1 the percentage of the screen width is
        // converted instead.
        this.measuredLeftMargin = leftMarginPx == -1 ? BarAwareActivity.percentToPx(leftMargin) : (int) (leftMarginPx + 0.5f);
        this.measuredRightMargin = rightMarginPx == -1 ? BarAwareActivity.percentToPx(rightMargin) : (int) (rightMarginPx + 0.5f);
        this.measuredTopMargin = topMarginPx == -1 ? BarAwareActivity.percentToPx(topMargin) : (int) (topMarginPx + 0.5f);
        this.measuredBottomMargin = bottomMarginPx == -1 ? BarAwareActivity.percentToPx(bottomMargin) : (int) (bottomMarginPx + 0.5f);
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return this.onLoadEffectExecuted;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean executed) {
        this.onLoadEffectExecuted = executed;
    }

    @Override
    public void setComponentVerticalAlignment(String positionValue) {
    }

    @Override
    public void setComponentInnerAlignment(String positionValue) {
    }

    @Override
    public void setComponentBackgroundDrawable(String drawableIdString) {
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // A null color leaves the current background as it is.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
