/*
 * Implements the map view and result listener contracts with empty bodies: every setter, drawing
 * call and route callback does nothing, and every query returns false, zero or null. Callers must
 * therefore handle a null view and a null position type, and isReady reporting false lets them
 * skip map work.
 */
package app.map.view;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.archive.MapMarker;
import app.archive.Region;
import app.archive.RouteSet;
import app.listeners.ResultListener;

import java.util.List;

public class EmptyMapView implements MapView, ResultListener {


    /**
     * Always false; this class never reports its map as ready.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Null rather than a view, so a caller that attaches the result to a layout must check for it
     * first.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public void clearMap() {
    }

    @Override
    public void setxPosition(int x) {
    }

    @Override
    public void setyPosition(int y) {
    }

    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType type) {
    }

    @Override
    public int getxPosition() {
        return 0;
    }

    @Override
    public int getyPosition() {
        return 0;
    }

    @Override
    public int getzIndex() {
        return 0;
    }

    /**
     * Null, unlike the numeric getters, which return zero; switching on the result would throw.
     */
    @Override
    public PositionType getPositionType() {
        return null;
    }

    @Override
    public float getHeightPercentage() {
        return 0;
    }

    @Override
    public float getWidthPercentage() {
        return 0;
    }

    @Override
    public int getFixedHeight() {
        return 0;
    }

    @Override
    public int getFixedWidth() {
        return 0;
    }

    @Override
    public float getAleftPercentage() {
        return 0;
    }

    @Override
    public float getAtopPercentage() {
        return 0;
    }

    @Override
    public float getAtopFixed() {
        return 0;
    }

    @Override
    public float getAleftFixed() {
        return 0;
    }

    /**
     * All four measured margins are zero because nothing is ever laid out.
     */
    @Override
    public int getMeasuredLeftMargin() {
        return 0;
    }

    @Override
    public int getMeasuredRightMargin() {
        return 0;
    }

    @Override
    public int getMeasuredTopMargin() {
        return 0;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return 0;
    }

    /**
     * Both effect getters return null, so no load or call effect is ever named.
     */
    @Override
    public String getOnLoadEffect() {
        return null;
    }

    @Override
    public String getOnCallEffect() {
        return null;
    }

    @Override
    public void setFixedWidth(int width) {

    }

    @Override
    public void setFixedHeight(int height) {

    }

    @Override
    public void setWidthPercentage(float width) {

    }

    @Override
    public void setHeightPercentage(float height) {

    }

    public void setPadding(float top, float right, float bottom, float left) {

    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {

    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
    }

    @Override
    public void resolveMargins() {
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {

    }

    /**
     * Stays false whatever setOnLoadEffectExecuted is given, because that setter keeps nothing.
     */
    @Override
    public boolean isOnLoadEffectExecuted() {
        return false;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean b) {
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
    }

    @Override
    public void setZoom(float level) {
    }

    @Override
    public void setMapCenter(LatLng position) {
    }

    @Override
    public void setMapType(int type) {
    }

    /**
     * Markers are discarded; nothing is stored or drawn.
     */
    @Override
    public void addMarker(MapMarker marker) {
    }

    @Override
    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter callback) {
    }

    /**
     * The region and filter are ignored, so fitBounds has nothing to fit.
     */
    @Override
    public void addRegion(Region region, String filter) {
    }

    @Override
    public void fitBounds() {

    }

    /**
     * reset and cancel do nothing; unlike MapFragment.cancel, no message is shown.
     */
    @Override
    public void reset() {
    }

    @Override
    public void cancel() {
    }

    /**
     * Route results are dropped; MapFragment.deliver is the implementation that draws the first
     * route and refits the camera.
     */
    @Override
    public void deliver(List<RouteSet> routeData, Region region) {
    }
}
