/*
 * Builds a map view from a map configuration component. The constructor picks a Google-backed or
 * an empty delegate from a stored device value, and every later drawing call goes through that
 * delegate. After init applies layout attributes, loadConfiguration sets map type and zoom, then
 * adds the configured markers, the routes and a center marker, each either once or once per row of
 * an ItemCursor over the scope. Markers built from cursor rows remember their row, so
 * handleMarkerInfo can select that item in SettingsStore and post the marker's tag to the UI
 * thread through UiThreadTask. isEnabledFor reacts to events by rebuilding the map, updating
 * visibility or running applyOnCall, and the static icon size shared by all instances is set by
 * the first one constructed.
 */
package app.map.view;

import com.google.common.collect.Lists;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.cache2.CanvasUtils;
import app.keyboard.config.DeviceInfo;
import app.expression.ExpressionParser;
import app.resolve.PlaceholderExpander;
import app.ui.component.BaseComponent;
import app.core3.InterfaceView;
import app.archive.MapMarker;
import app.archive.Region;
import app.archive.map.MapPresenter;
import app.core.cursor.ItemCursor;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationElementVTMapMarker;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationElementVTMapRoute;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTMap;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTMapMarkerFilter;

/**
 * Integral visual component that provides the functionality to show a Google Maps V2's map view in the screen.
 */
public class MapComponent extends BaseComponent implements MapPresenter {

    /**
     * Chosen once in the constructor: a GoogleMapView when mapSupported is true, otherwise an
     * EmptyMapView. getView, onDestroy and every marker, route, zoom and type call are forwarded
     * to it, and the constructor assigns it on both branches.
     */
    public MapView mapDelegate;
    /**
     * Assigned in the constructor from the stored device value; when false, init applies only the
     * layout attributes and skips loading markers, routes and the info window adapter.
     */
    public boolean mapSupported = false; // Indicates if the current device can execute the Google Maps' view.

    /**
     * Shared by every MapComponent and used as the size of every marker and route icon bitmap; -1
     * means not yet computed, and the first constructor call sets width and height to the same
     * value, so icons are square.
     */
    public static int iconWidth = -1;
    public static int iconHeight = -1;

    /**
     * This asynchronous is used to run ui thread actions through an asynchronous call.
     */
    public class UiThreadTask extends AsyncTask<String, Void, Void> {

        /**
         * Holds the enclosing component for the posted work; the task itself is passed to
         * PostMessageTask together with the string.
         */
        public final MapComponent mapComponent = MapComponent.this;

        @Override
        public Void doInBackground(String... params) {
            // Only params[0] is read, so execute must receive at least one string or this call
            // fails with ArrayIndexOutOfBoundsException; the work is immediately reposted to the
            // UI thread through the activity held by AppController, and the background call
            // returns null.
            String address = params[0];
            AppController.getInstance().getActivity().runOnUiThread(new PostMessageTask(this,address));
            return null;
        }
    }

    /**
     * Constructor of the component.
     *
     * @param activity The activity that will show the map component.
     */
    public MapComponent(ConfigurationActivity activity){

        // Computed only while a dimension is non-positive, so later instances reuse the size from
        // the first one. Example: if getMaxPixels returns 1920, then 1920 * 0.07 = 134.4, and the
        // int cast truncates it to 134 pixels for both width and height.
        if(iconHeight <= 0 || iconWidth <= 0){
            iconWidth = iconHeight = (int) (CanvasUtils.getMaxPixels(activity) * 0.07f); // 7% of the screen's max pixels.
        }
        this.activity = activity;
        // Check the system feature that is handed to the Google map view
        PackageManager packageManager = activity.getPackageManager();
        // featureMissing is true when the package manager reports the feature named by the
        // helper-supplied key as absent; it is only handed on to GoogleMapView and plays no part
        // when the empty delegate is chosen.
        int j = b.r.a_2.a_3.j();
        boolean featureMissing = !packageManager.hasSystemFeature(b.r.a_2.a_3.k(j * 5 % j != 0
                ? b.r.a_2.a_3.b("", 20)
                : "", 1, 78));
        // The map is only supported when the stored device value doesn't match the excluded one.
        String storedValue = ((DeviceInfo) ServiceLocator.getStoreFactory()).getStoredValue();
        // ServiceLocator.getStoreFactory() must return a DeviceInfo or the cast throws
        // ClassCastException, and a null stored value would throw NullPointerException at
        // equalsIgnoreCase; the comparison ignores case.
        int j1 = b.r.a_2.a_3.j();
        mapSupported = !storedValue.equalsIgnoreCase(b.r.a_2.a_3.k(j1 * 3 % j1 == 0 ? ""
                : b.r.a_2.a_3.d(3, 35, ""), 4, 34));
        // Only this branch creates a real map; the empty delegate lets the rest of the class call
        // mapDelegate without checking for support.
        if(mapSupported){
            mapDelegate = new GoogleMapView(this, featureMissing);
        } else {
            mapDelegate = new EmptyMapView();
        }
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        // Load attributes that have to be applied on init.
        applyMapSettings();
        // Layout attributes are applied on every device, while the map configuration and the info
        // window adapter are applied only when the real map delegate was created.
        if(mapSupported){
            loadConfiguration();
            // The adapter is built from the activity's layout inflater and installed after
            // loadConfiguration has already added the markers.
            mapDelegate.setInfoWindowAdapter(new MarkerInfoAdapter(activity.getLayoutInflater()));
        }
    }

    /**
     * This method applies all the attributes of the map component.
     */
    public void applyMapSettings(){

        // Copy the parent's attribute to this component.
        int c1 = b.r.a_2.a_3.c();
        // Reads one attribute from the parent's configuration component; with no parent, or a
        // parent without a component, wAttribute stays null and nothing is copied.
        String wAttribute = parent == null || parent.component == null ? null : parent.component.getAttribute(b.r.a_2.a_3.d(124, 3,
                c1 * 3 % c1 == 0 ? "" : b.r.a_2.a_3.q("", 10, 107)));
        int c2 = b.r.a_2.a_3.c();
        b.r.a_2.a_3.d(114, 2, c2 * 5 % c2 != 0 ? b.r.a_2.a_3.s(51, "") : "");
        int c3 = b.r.a_2.a_3.c();
        component.getAttribute(b.r.a_2.a_3.d(4, 4,
                c3 * 2 % c3 == 0 ? "" : b.r.a_2.a_3.g("", 83, 39)));
        int c4 = b.r.a_2.a_3.c();
        b.r.a_2.a_3.d(37, 2, c4 * 3 % c4 != 0 ? b.r.a_2.a_3.d(46, 20, "") : "");
        // Copied only when the parent supplied a value, so otherwise the attribute already on this
        // component is kept.
        if( wAttribute != null){
            int c5 = b.r.a_2.a_3.c();
            component.putAttribute(b.r.a_2.a_3.d(125, 1,
                    c5 * 2 % c5 != 0 ? b.r.a_2.a_3.u(26, "") : ""),
                    wAttribute);
        }
        // Apply the component's generic attributes
        applyInnerAlignment();
        applyVerticalAlignment();
        // context.update runs between the alignment steps and the size steps, and only when a
        // context exists; this whole method runs again on every pressed or hovered rebuild in
        // isEnabledFor.
        if( context != null ){
            int c5 = b.r.a_2.a_3.c();
            b.r.a_2.a_3.d(51, 1, c5 * 5 % c5 == 0 ? "" : b.r.a_2.a_3.o("", 30));
            int c6 = b.r.a_2.a_3.c();
            b.r.a_2.a_3.d(114, 5, c6 * 4 % c6 != 0 ? b.r.a_2.a_3.u(116, "") : "");
            context.update();
        }
        // The remaining generic attributes are applied in this fixed order after the context
        // update.
        applyWidth();
        applyHeight();
        applyPadding();
        applyAnimations();
        applyAttributeVisibility();
        applyMargins();
    }

    /**
     * This method loads the static configurations of the map view.
     */
    private void loadConfiguration(){

        // The cast throws ClassCastException if the component is not a
        // ConfigurationVisualComponentVTMap; zoom and type are expanded against scope with a null
        // cursor, unlike the per-row values in addMarkers.
        ConfigurationVisualComponentVTMap map = (ConfigurationVisualComponentVTMap) component;

        //Get configuration attributes
        int l1 = b.r.a_2.a_3.l();
        String zoom = PlaceholderExpander.expandFull(scope,map.getAttribute(b.r.a_2.a_3.m(16, 3,
                l1 * 2 % l1 != 0 ? b.r.a_2.a_3.o("", 70) : "")), null);
        int l2 = b.r.a_2.a_3.l();
        String type = PlaceholderExpander.expandFull(scope,map.getAttribute(b.r.a_2.a_3.m(77, 4,
                l2 * 5 % l2 != 0 ? b.r.a_2.a_3.b("", 87) : "")), null);
        // Map type ids handed to the map view
        int typeId = 3;
        // The type string is compared, ignoring case, with four keys in turn: the first match
        // gives 4, the second 1, the third 2, a match with the fourth keeps the initial 3, and
        // anything else falls through to 0. Example: a value equal to the third key in any case
        // yields typeId 2.
        int j = b.r.a_2.a_3.j();
        if(type.equalsIgnoreCase(b.r.a_2.a_3.k(j * 3 % j != 0
                ? b.r.a_2.a_3.u(116, "") : "", 2, 102))){
            typeId = 4;
        } else {
            int j1 = b.r.a_2.a_3.j();
            if(type.equalsIgnoreCase(b.r.a_2.a_3.k(j1 * 5 % j1 == 0 ? ""
                    : b.r.a_2.a_3.g("", 40, 75), 6, 69))){
                typeId = 1;
            } else {
                int j2 = b.r.a_2.a_3.j();
                if(type.equalsIgnoreCase(b.r.a_2.a_3.k(j2 * 3 % j2 == 0 ? ""
                        : b.r.a_2.a_3.u(25, ""), 5, 16))){
                    typeId = 2;
                } else {
                    int j3 = b.r.a_2.a_3.j();
                    if(!type.equalsIgnoreCase(b.r.a_2.a_3.k(j3 * 5 % j3 == 0 ? ""
                            : b.r.a_2.a_3.u(14, ""), 2, 108))){
                        typeId = 0;
                    }
                }
            }
        }
        // The type is set before the zoom is parsed, so a bad zoom value cannot stop the type from
        // being applied.
        mapDelegate.setMapType(typeId);
        try {
            // A zoom that is not a float means setZoom is never called and the delegate keeps its
            // current zoom; the exception is caught and loading goes on to the markers.
            mapDelegate.setZoom(Float.parseFloat(zoom));
        } catch (NumberFormatException e) {
            int l3 = b.r.a_2.a_3.l();
            b.r.a_2.a_3.m(99, 4, l3 * 4 % l3 == 0 ? "" : b.r.a_2.a_3.i(89, 98, ""));
            int l4 = b.r.a_2.a_3.l();
            b.r.a_2.a_3.m(11, 4, l4 * 3 % l4 != 0 ? b.r.a_2.a_3.s(21, "") : "");
        }
        // Add the markers and routes
        addMarkers();
        addRoutes();
        // addCenterMarker also recenters the map, so centering happens only after all markers and
        // routes are in place.
        addCenterMarker();
    }

    /**
     * This method adds the central marker of the map.
     */
    private void addCenterMarker(){
        //Parse the expressions and add center coordinates on the map
        ConfigurationVisualComponentVTMap map = (ConfigurationVisualComponentVTMap) component;
        // Center and icon path are expanded with a null cursor; if the center does not parse,
        // parseLatLng returns null and neither the map center nor the center marker is set.
        int h1 = b.r.a_2.a_3.h();
        String center = PlaceholderExpander.expandFull(scope,map.getAttribute(b.r.a_2.a_3.i(2, 77,
                h1 * 5 % h1 == 0 ? "" : b.r.a_2.a_3.q("", 20, 101))), null);
        int h2 = b.r.a_2.a_3.h();
        String iconPath = PlaceholderExpander.expandFull(scope,map.getAttribute(b.r.a_2.a_3.i(5, 123,
                h2 * 5 % h2 == 0 ? "" : b.r.a_2.a_3.s(4, ""))), null);
        LatLng position = parseLatLng(center);
        if(position!=null) {
            mapDelegate.setMapCenter(position);
            // Unlike configured markers, this one gets only a position and an icon; title,
            // snippet, colors, tag, limit and index are left as MapMarker's constructor sets them.
            MapMarker marker = new MapMarker(true);
            marker.setPosition(position);
            marker.icon = AppController.getInstance().getHelper().getBitmap(iconPath,iconWidth,iconHeight, true);
            mapDelegate.addMarker(marker);
        }
    }

    /**
     * This method add all of the component's markers.
     */
    private void addMarkers() {

        //Get marker elements
        ConfigurationVisualComponentVTMap configuration = (ConfigurationVisualComponentVTMap) component;
        // Keeps only the marker-type children of the configuration and wraps them with
        // Lists.transform; that list is a lazy view, so the Transformer runs as the iterator below
        // reaches each element, once per element in this single pass.
        Collection markers = app.maps.model.CollectionFilters.filter(configuration.component.children, new ConfigurationVisualComponentVTMapMarkerFilter());
        Collection<ConfigurationElementVTMapMarker> elements = Lists.transform(new ArrayList(markers), ConfigurationElementVTMapMarker.Transformer);

        //Parse markers
        Iterator<ConfigurationElementVTMapMarker> iterator = elements.iterator();
        while(iterator.hasNext()){
            ConfigurationElementVTMapMarker marker = iterator.next();
            int j = b.r.a_2.a_3.j();
            // Each marker definition takes one of two paths: if its collection attribute is
            // non-null and equals the compared key ignoring case, one marker is built per cursor
            // row; otherwise a single marker is built from scope alone.
            String collection = marker.getAttribute(b.r.a_2.a_3.k(j * 5 % j != 0
                    ? b.r.a_2.a_3.k("", 70, 4) : "", 4, 91));
            String filter;
            if(collection != null && collection.equalsIgnoreCase("")){
                int j1 = b.r.a_2.a_3.j();
                // The limit is parsed with Integer.parseInt and not caught, so a missing or
                // non-numeric value throws NumberFormatException out of addMarkers and
                // loadConfiguration, skipping the remaining markers, the routes and the center
                // marker.
                int limit = Integer.parseInt(marker.getAttribute(b.r.a_2.a_3.k(j1 * 2 % j1 == 0 ? ""
                        : b.r.a_2.a_3.i(119, 76, ""), 2, 106)));
                ItemCursor cursor = new ItemCursor(scope,limit);
                cursor.index = -1;
                // i counts every row visited, including rows hidden by the display filter and rows
                // whose position fails to parse, so a marker's index is its row's position in the
                // cursor, not the count of markers added. Example: if row 0 is hidden and row 1 is
                // shown, the only marker gets index 1.
                int i = 0;
                while (cursor.moveNext()){
                    // The display filter is read and expanded for each row against the current
                    // cursor before ExpressionParser evaluates it; an absent or empty filter shows
                    // every row, and a false result skips the row after advancing i.
                    int j2 = b.r.a_2.a_3.j();
                    filter = marker.getAttribute(b.r.a_2.a_3.k(j2 * 3 % j2 == 0 ? ""
                            : b.r.a_2.a_3.d(16, 32, ""), 4, 20));
                    if (filter != null && !filter.equals("")) {
                        Boolean bDisplay = ExpressionParser.evaluate(PlaceholderExpander.expandFull(scope,filter,cursor));
                        if (!bDisplay) {
                            i++;
                            continue;
                        }
                    }
                    int j3 = b.r.a_2.a_3.j();
                    filter = marker.getAttribute(b.r.a_2.a_3.k(j3 * 3 % j3 == 0 ? ""
                            : b.r.a_2.a_3.i(62, 109, ""), 2, 113));
                    // highlighted stays null when no highlight expression is set, whereas the
                    // single-marker branch below defaults it to false.
                    Boolean highlighted = null;
                    if (filter != null && !filter.equals("")) {
                        highlighted = ExpressionParser.evaluate(PlaceholderExpander.expandFull(scope, filter, cursor));
                    }
                    int j4 = b.r.a_2.a_3.j();
                    // All text, color, icon, tag and filter values are expanded per row against
                    // the cursor, so their placeholders can refer to the current item.
                    String position = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j4 * 4 % j4 == 0 ? ""
                            : b.r.a_2.a_3.o("", 1), 2, 91)),cursor);
                    int j5 = b.r.a_2.a_3.j();
                    String address = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j5 * 3 % j5 == 0 ? ""
                            : b.r.a_2.a_3.d(22, 58, ""), 4, 119)),cursor);
                    int j6 = b.r.a_2.a_3.j();
                    String description = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j6 * 4 % j6 != 0
                            ? b.r.a_2.a_3.g("", 76, 104) : "", 4, 31)),cursor);
                    int j7 = b.r.a_2.a_3.j();
                    Integer addressColor = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j7 * 2 % j7 == 0 ? ""
                            : b.r.a_2.a_3.m(90, 96, ""), 3, 92)),cursor));
                    int j8 = b.r.a_2.a_3.j();
                    Integer descriptionColor = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j8 * 3 % j8 != 0
                            ? b.r.a_2.a_3.i(55, 100, "") : "", 1, 4)),cursor));
                    int j9 = b.r.a_2.a_3.j();
                    String iconPath = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j9 * 2 % j9 == 0 ? ""
                            : b.r.a_2.a_3.b("", 6), 5, 63)),cursor);
                    int j10 = b.r.a_2.a_3.j();
                    String tag = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j10 * 4 % j10 != 0
                            ? b.r.a_2.a_3.d(107, 123, "") : "", 2, 58)),cursor);
                    int j11 = b.r.a_2.a_3.j();
                    String conditionalFilter = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j11 * 4 % j11 != 0
                            ? b.r.a_2.a_3.g("", 14, 107) : "", 2, 69)),cursor);
                    // Defaults for a missing or unparsable color: opaque grey 0xFF888888 for the
                    // title color and opaque white 0xFFFFFFFF for the background.
                    if(addressColor==null) addressColor = 0xFF888888;
                    if(descriptionColor==null) descriptionColor = 0XFFFFFFFF;

                    // Create the bitmap
                    Bitmap icon = AppController.getInstance().getHelper().getBitmap(iconPath,iconWidth,iconHeight, true);

                    // A row without a parsable position adds no marker, although its icon bitmap
                    // has already been requested and i still advances.
                    LatLng p = parseLatLng(position);
                    if(p!=null) {
                        MapMarker m = new MapMarker();
                        m.setPosition(p);
                        m.title = address;
                        m.icon = icon;
                        m.snippet = description;
                        m.titleColor = addressColor;
                        m.backgroundColor = descriptionColor;
                        // limit and index identify the row for handleMarkerInfo, which passes them
                        // to SettingsStore.selectItem when the marker is used.
                        m.limit = limit;
                        m.index = i;
                        m.tag = tag;
                        m.highlighted = highlighted;
                        // The conditional filter is applied only after every display field is set,
                        // and just before the marker is handed to the delegate.
                        m.applyFilter(conditionalFilter);
                        mapDelegate.addMarker(m);
                    }
                    i++;
                }
            } else {
                int j1 = b.r.a_2.a_3.j();
                // Without a cursor the display filter, the highlight filter and every field are
                // expanded against scope alone, so each definition yields at most one marker.
                filter = marker.getAttribute(b.r.a_2.a_3.k(j1 * 2 % j1 != 0
                        ? b.r.a_2.a_3.u(99, "") : "", 2, 64));
                boolean bDisplay = true;
                // bDisplay becomes false only when a non-empty filter evaluates to false; a hidden
                // definition builds nothing, not even its icon.
                if ((filter != null && !filter.equals("")) && !ExpressionParser.evaluate(PlaceholderExpander.expandFull(scope, filter, null))){
                    bDisplay = false;
                }
                int j2 = b.r.a_2.a_3.j();
                filter = marker.getAttribute(b.r.a_2.a_3.k(j2 * 4 % j2 == 0 ? ""
                        : b.r.a_2.a_3.k("", 109, 105), 5, 24));
                // Defaults to false here, not to null as in the cursor branch.
                Boolean highlighted = false;
                if (filter != null && !filter.equals("")) {
                    highlighted = ExpressionParser.evaluate(PlaceholderExpander.expandFull(scope, filter, null));
                }
                if(bDisplay){
                    int j3 = b.r.a_2.a_3.j();
                    String position = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j3 * 2 % j3 == 0 ? ""
                            : b.r.a_2.a_3.s(102, ""), 4, 5)),null);
                    int j4 = b.r.a_2.a_3.j();
                    String address = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j4 * 4 % j4 != 0
                            ? b.r.a_2.a_3.g("", 97, 36) : "", 4, 107)),null);
                    int j5 = b.r.a_2.a_3.j();
                    String description = PlaceholderExpander.expandFull(scope,marker.getAttribute(b.r.a_2.a_3.k(j5 * 4 % j5 != 0
                            ? b.r.a_2.a_3.g("", 97, 11) : "", 4, 103)),null);
                    int j6 = b.r.a_2.a_3.j();
                    Integer addressColor = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(scope, marker.getAttribute(b.r.a_2.a_3.k(j6 * 2 % j6 != 0
                            ? b.r.a_2.a_3.i(86, 125, "") : "", 4, 117)), null));
                    int j7 = b.r.a_2.a_3.j();
                    Integer descriptionColor = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(scope, marker.getAttribute(b.r.a_2.a_3.k(j7 * 4 % j7 != 0
                            ? b.r.a_2.a_3.m(2, 4, "") : "", 3, 80)), null));
                    int j8 = b.r.a_2.a_3.j();
                    String iconPath = PlaceholderExpander.expandFull(scope, marker.getAttribute(b.r.a_2.a_3.k(j8 * 5 % j8 != 0
                            ? b.r.a_2.a_3.o("", 33) : "", 4, 97)), null);
                    int j9 = b.r.a_2.a_3.j();
                    String tag = PlaceholderExpander.expandFull(scope, marker.getAttribute(b.r.a_2.a_3.k(j9 * 2 % j9 != 0
                            ? b.r.a_2.a_3.k("", 91, 107) : "", 1, 27)), null);
                    int j10 = b.r.a_2.a_3.j();
                    String conditionalFilter = PlaceholderExpander.expandFull(scope, marker.getAttribute(b.r.a_2.a_3.k(j10 * 3 % j10 != 0
                            ? b.r.a_2.a_3.d(51, 108, "") : "", 4, 122)), null);
                    if(addressColor==null) addressColor = 0xFF888888;
                    if(descriptionColor==null) descriptionColor = 0XFFFFFFFF;

                    // Create the bitmap
                    Bitmap icon = AppController.getInstance().getHelper().getBitmap(iconPath,iconWidth,iconHeight, true);

                    LatLng p = parseLatLng(position);
                    if(p!=null) {
                        MapMarker m = new MapMarker();
                        m.setPosition(p);
                        m.title = address;
                        m.icon = icon;
                        m.snippet = description;
                        m.titleColor = addressColor;
                        m.backgroundColor = descriptionColor;
                        // -1 for both limit and index marks a marker with no backing row, so the
                        // non-negative check in handleMarkerInfo skips item selection for it.
                        m.limit = -1;
                        m.index = -1;
                        m.tag = tag;
                        m.highlighted = highlighted;
                        m.applyFilter(conditionalFilter);
                        mapDelegate.addMarker(m);
                    }
                }
            }
        }
    }

    /**
     * This method adds all of the component's routes.
     */
    private void addRoutes(){
        // limit and bDisplay are shared by both branches and every route; each branch assigns them
        // before reading them.
        int limit;
        boolean bDisplay;

        //Get and parse route elements
        int r1 = b.r.a_2.a_3.r();
        // The origin setting is read once per call and passed unchanged to every addRegion call
        // for all routes.
        String origin = ServiceLocator.getSettingReader().readSetting(b.r.a_2.a_3.s(2,
                r1 * 3 % r1 == 0 ? "" : b.r.a_2.a_3.i(34, 117, "")));
        ConfigurationVisualComponentVTMap configuration = (ConfigurationVisualComponentVTMap) component;
        // Routes come from getRouteElements instead of filtering children as addMarkers does; each
        // route is drawn once or once per cursor row, chosen by the same kind of collection check
        // used for markers.
        Iterator<ConfigurationElementVTMapRoute> iterator = configuration.getRouteElements().iterator();
        while (iterator.hasNext()){
            ConfigurationElementVTMapRoute route = iterator.next();
            int r2 = b.r.a_2.a_3.r();
            String collection = route.getAttribute(b.r.a_2.a_3.s(5,
                    r2 * 5 % r2 != 0 ? b.r.a_2.a_3.q("", 23, 79) : ""));
            if (collection != null && collection.equalsIgnoreCase("")) {
                int r3 = b.r.a_2.a_3.r();
                // As with markers, a missing or non-numeric limit throws NumberFormatException out
                // of addRoutes, so no center marker is added either.
                limit = Integer.parseInt(route.getAttribute(b.r.a_2.a_3.s(3,
                        r3 * 2 % r3 == 0 ? "" : b.r.a_2.a_3.i(21, 109, ""))));
                ItemCursor cursor = new ItemCursor(scope, limit);
                cursor.index = -1;
                // Rows hidden by the filter are skipped with continue; no row counter is kept,
                // because regions carry no row index.
                while (cursor.moveNext()) {
                    int r4 = b.r.a_2.a_3.r();
                    String filter = route.getAttribute(b.r.a_2.a_3.s(4,
                            r4 * 4 % r4 != 0 ? b.r.a_2.a_3.m(35, 117, "") : ""));
                    if (filter != null && !filter.equals("")) {
                        bDisplay = ExpressionParser.evaluate(PlaceholderExpander.expandFull(scope, filter, cursor));
                        if (!bDisplay) continue;
                    }
                    int r5 = b.r.a_2.a_3.r();
                    String from = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(4,
                            r5 * 3 % r5 == 0 ? "" : b.r.a_2.a_3.m(40, 35, ""))), cursor);
                    int r6 = b.r.a_2.a_3.r();
                    String to = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(4,
                            r6 * 4 % r6 != 0 ? b.r.a_2.a_3.q("", 82, 38) : "")), cursor);
                    int r7 = b.r.a_2.a_3.r();
                    String drawAttr = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(3,
                            r7 * 4 % r7 == 0 ? "" : b.r.a_2.a_3.m(93, 28, ""))), cursor);
                    int r8 = b.r.a_2.a_3.r();
                    String strokeAttr = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(1,
                            r8 * 3 % r8 == 0 ? "" : b.r.a_2.a_3.k("", 78, 73))), cursor);
                    int r9 = b.r.a_2.a_3.r();
                    String fromIconPath = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(1,
                            r9 * 4 % r9 == 0 ? "" : b.r.a_2.a_3.k("", 66, 118))), cursor);
                    int r10 = b.r.a_2.a_3.r();
                    String toIconPath = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(2,
                            r10 * 2 % r10 == 0 ? "" : b.r.a_2.a_3.i(107, 73, ""))), cursor);
                    // Both endpoint icons are requested at the shared icon size before the
                    // endpoints are checked, so they are loaded even for a region that is then
                    // skipped.
                    Bitmap fromIcon = AppController.getInstance().getHelper().getBitmap(fromIconPath,iconWidth,iconHeight,true);
                    Bitmap toIcon = AppController.getInstance().getHelper().getBitmap(toIconPath,iconWidth,iconHeight,true);
                    int r11 = b.r.a_2.a_3.r();
                    Integer strokeColor = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(3,
                            r11 * 5 % r11 == 0 ? "" : b.r.a_2.a_3.b("", 124))), cursor));
                    int r12 = b.r.a_2.a_3.r();
                    b.r.a_2.a_3.s(5, r12 * 3 % r12 != 0 ? b.r.a_2.a_3.q("", 29, 12) : "");
                    StringBuilder message = new StringBuilder();
                    int r13 = b.r.a_2.a_3.r();
                    message.append(b.r.a_2.a_3.s(2, r13 * 5 % r13 != 0 ? b.r.a_2.a_3.s(90, "") : ""));
                    int r14 = b.r.a_2.a_3.r();
                    message.append(route.getAttribute(b.r.a_2.a_3.s(2,
                            r14 * 3 % r14 == 0 ? "" : b.r.a_2.a_3.b("", 81))));
                    int r15 = b.r.a_2.a_3.r();
                    message.append(b.r.a_2.a_3.s(4, r15 * 3 % r15 == 0 ? "" : b.r.a_2.a_3.m(88, 1, "")))
                            .append(strokeColor).toString();
                    // A missing or unparsable stroke color becomes opaque blue 0xFF0000FF; before
                    // this line strokeColor may still be null.
                    if (strokeColor == null) strokeColor = 0xFF0000FF;
                    LatLng f = parseLatLng(from);
                    LatLng t = parseLatLng(to);
                    // A region is added only when both endpoints parse; from becomes southWest and
                    // to becomes northEast exactly as given, with no reordering of the
                    // coordinates.
                    if (f != null && t != null) {
                        Region region = new Region();
                        region.southWest = f;
                        region.northEast = t;
                        boolean isV = false;
                        // active is true only when the expanded draw attribute equals the compared
                        // key ignoring case; a null attribute leaves it false.
                        if (drawAttr != null) {
                            int r16 = b.r.a_2.a_3.r();
                            isV = drawAttr.equalsIgnoreCase(b.r.a_2.a_3.s(2,
                                    r16 * 2 % r16 == 0 ? "" : b.r.a_2.a_3.q("", 19, 47)));
                        }
                        region.active = isV;
                        // setKind receives the expanded stroke attribute string unchanged; Region
                        // decides how to use it.
                        region.setKind(strokeAttr);
                        region.strokeColor = strokeColor;
                        region.startIcon = fromIcon;
                        region.endIcon = toIcon;
                        mapDelegate.addRegion(region, origin);
                    }
                }
            } else {
                int r3 = b.r.a_2.a_3.r();
                String filter = route.getAttribute(b.r.a_2.a_3.s(4,
                        r3 * 5 % r3 == 0 ? "" : b.r.a_2.a_3.u(101, "")));
                // The single-route branch evaluates its filter once against scope with a null
                // cursor and builds at most one region.
                bDisplay = true;
                if (filter != null && !filter.equals("") && !ExpressionParser.evaluate(PlaceholderExpander.expandFull(scope, filter, null))) {
                    bDisplay = false;
                }
                if (bDisplay) {
                    int r4 = b.r.a_2.a_3.r();
                    String from = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(4,
                            r4 * 5 % r4 != 0 ? b.r.a_2.a_3.m(30, 56, "") : "")), null);
                    int r5 = b.r.a_2.a_3.r();
                    String to = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(5,
                            r5 * 3 % r5 == 0 ? "" : b.r.a_2.a_3.k("", 18, 50))), null);
                    int r6 = b.r.a_2.a_3.r();
                    String drawAttr = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(6,
                            r6 * 3 % r6 == 0 ? "" : b.r.a_2.a_3.g("", 28, 42))), null);
                    int r7 = b.r.a_2.a_3.r();
                    String strokeAttr = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(5,
                            r7 * 4 % r7 == 0 ? "" : b.r.a_2.a_3.m(38, 120, ""))), null);
                    int r8 = b.r.a_2.a_3.r();
                    String fromIconPath = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(4,
                            r8 * 2 % r8 != 0 ? b.r.a_2.a_3.u(117, "") : "")), null);
                    int r9 = b.r.a_2.a_3.r();
                    String toIconPath = PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(6,
                            r9 * 4 % r9 != 0 ? b.r.a_2.a_3.i(21, 50, "") : "")), null);
                    Bitmap fromIcon = AppController.getInstance().getHelper().getBitmap(fromIconPath,iconWidth,iconHeight,true);
                    Bitmap toIcon = AppController.getInstance().getHelper().getBitmap(toIconPath,iconWidth,iconHeight,true);
                    int r10 = b.r.a_2.a_3.r();
                    Integer strokeColor = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(scope,route.getAttribute(b.r.a_2.a_3.s(6,
                            r10 * 5 % r10 == 0 ? "" : b.r.a_2.a_3.q("", 120, 9))), null));
                    int r11 = b.r.a_2.a_3.r();
                    b.r.a_2.a_3.s(5, r11 * 5 % r11 == 0 ? "" : b.r.a_2.a_3.q("", 18, 71));
                    StringBuilder message = new StringBuilder();
                    int r12 = b.r.a_2.a_3.r();
                    message.append(b.r.a_2.a_3.s(5, r12 * 2 % r12 != 0 ? b.r.a_2.a_3.o("", 106) : ""));
                    String key = "";
                    int r13 = b.r.a_2.a_3.r();
                    if (r13 * 4 % r13 != 0) {
                        key = b.r.a_2.a_3.d(32, 26, "");
                    }
                    message.append(route.getAttribute(b.r.a_2.a_3.s(2, key)));
                    int r14 = b.r.a_2.a_3.r();
                    message.append(b.r.a_2.a_3.s(2, r14 * 2 % r14 != 0 ? b.r.a_2.a_3.i(64, 90, "") : ""))
                            .append(strokeColor).toString();
                    if (strokeColor == null) strokeColor = 0xFF0000FF;
                    LatLng f = parseLatLng(from);
                    LatLng t = parseLatLng(to);
                    if (f != null && t != null) {
                        Region region = new Region();
                        region.southWest = f;
                        region.northEast = t;
                        boolean isV = false;
                        if (drawAttr != null) {
                            int r15 = b.r.a_2.a_3.r();
                            isV = drawAttr.equalsIgnoreCase(b.r.a_2.a_3.s(5,
                                    r15 * 2 % r15 == 0 ? "" : b.r.a_2.a_3.o("", 78)));
                        }
                        region.active = isV;
                        region.setKind(strokeAttr);
                        region.strokeColor = strokeColor;
                        region.startIcon = fromIcon;
                        region.endIcon = toIcon;
                        mapDelegate.addRegion(region, origin);
                    }
                }
            }
        }
    }

    @Override
    public void handleMarkerInfo(MapMarker marker) {
        // Only markers built from cursor rows carry non-negative limit and index; for them the row
        // is selected in SettingsStore within this component's scope, while the center and single
        // markers skip this step.
        int limit = marker.limit;
        int index = marker.index;
        if (limit >= 0 && index >= 0) {
            int h3 = b.r.a_2.a_3.h();
            b.r.a_2.a_3.i(4, 86, h3 * 5 % h3 != 0 ? b.r.a_2.a_3.d(93, 72, "") : "");
            int h4 = b.r.a_2.a_3.h();
            b.r.a_2.a_3.i(2, 43, h4 * 4 % h4 != 0 ? b.r.a_2.a_3.d(97, 8, "") : "");
            int h5 = b.r.a_2.a_3.h();
            b.r.a_2.a_3.i(5, 38, h5 * 5 % h5 == 0 ? "" : b.r.a_2.a_3.b("", 107));
            SettingsStore.getInstance().selectItem(scope, limit, index);
        }
        String task = marker.tag;
        int h3 = b.r.a_2.a_3.h();
        b.r.a_2.a_3.i(5, 101, h3 * 5 % h3 == 0 ? "" : b.r.a_2.a_3.i(60, 43, ""));
        int h4 = b.r.a_2.a_3.h();
        b.r.a_2.a_3.i(4, 72, h4 * 2 % h4 == 0 ? "" : b.r.a_2.a_3.k("", 106, 27));
        // A null or empty tag does nothing; otherwise UiThreadTask carries the tag through an
        // AsyncTask background call that reposts it to the UI thread.
        if( task != null && !task.equals("")){
            int h5 = b.r.a_2.a_3.h();
            b.r.a_2.a_3.i(1, 49, h5 * 4 % h5 == 0 ? "" : b.r.a_2.a_3.k("", 69, 34));
            int h6 = b.r.a_2.a_3.h();
            b.r.a_2.a_3.i(4, 11, h6 * 2 % h6 == 0 ? "" : b.r.a_2.a_3.q("", 80, 38));
            new UiThreadTask().execute(task);
        }
    }

    @Override
    public boolean isEnabledFor(String event) {

        boolean result = true;

        // State flags are applied from the event first, because the checks below read the pressed,
        // hovered and hidden state.
        applyStateFlags(event);
        if (isPressedOrHovered()) {
            // A pressed or hovered state rebuilds everything: the delegate is reset, layout
            // attributes are reapplied, and type, zoom, markers, routes and center are loaded
            // again.
            mapDelegate.reset();
            applyMapSettings();
            loadConfiguration();
            // Layout is requested and the view redrawn only when the component is focusable.
            if (focusable) {
                getView().requestLayout();
                getView().invalidate();
            }
        } else if (isHidden()) {
            updateVisibility();
        } else {
            int r1 = b.r.a_2.a_3.r();
            // One event key resets the delegate and re-adds only markers, routes and the center
            // marker, leaving type, zoom and layout attributes as they were; a second key runs
            // applyOnCall; any other event returns false.
            if( event.equalsIgnoreCase(b.r.a_2.a_3.s(1,
                    r1 * 5 % r1 != 0 ? b.r.a_2.a_3.s(48, "") : ""))){
                mapDelegate.reset();
                addMarkers();
                addRoutes();
                addCenterMarker();
            } else {
                int r2 = b.r.a_2.a_3.r();
                if(b.r.a_2.a_3.s(5,
                        r2 * 2 % r2 != 0 ? b.r.a_2.a_3.g("", 26, 121) : "").equalsIgnoreCase(event)){
                    applyOnCall();
                } else {
                    result = false;
                }
            }
        }
        // true means one of the branches above handled the event.
        return result;
    }

    @Override
    public View getView() {
        // The view is whichever delegate the constructor chose, so on an unsupported device this
        // is the EmptyMapView's view.
        return mapDelegate.getView();
    }

    @Override
    public boolean isCollapsed() {
        // Always reports collapsed, whatever the map's state.
        return true;
    }

    @Override
    public void onDestroy() {
        // The map content is cleared through the delegate, guarded so destruction never
        // dereferences a null delegate.
        if (mapDelegate != null) {
            mapDelegate.clearMap();
        }
    }

    /**
     * This method parses a string into a google maps LatLng object
     * @param strLatLng The string to be parsed.
     * @return The latlng object that was parsed, if none it returns null.
     */
    public final LatLng parseLatLng(String strLatLng){
        // Returns null for null or empty input, for input that does not split into exactly two
        // pieces, and for pieces that are not numbers.
        LatLng result = null;
        if(strLatLng!=null && !strLatLng.equals("")){
            strLatLng = strLatLng.replace("", "").replace("", "");
            String[] splits = strLatLng.split("");
            if( splits.length == 2){
                try {
                    // Each piece is parsed as a float and then widened to double, so coordinates
                    // keep only float precision, about seven significant digits.
                    double latitude = Float.parseFloat(splits[0]);
                    double longitude = Float.parseFloat(splits[1]);
                    result = new LatLng(latitude, longitude);
                } catch (NumberFormatException e) {
                    int f1 = b.r.a_2.a_3.f();
                    b.r.a_2.a_3.g(f1 * 2 % f1 == 0 ? "" : b.r.a_2.a_3.s(27, ""), 76, 2);
                    int f2 = b.r.a_2.a_3.f();
                    b.r.a_2.a_3.g(f2 * 2 % f2 != 0 ? b.r.a_2.a_3.u(36, "") : "", 44, 3);
                }
            }
        }
        return result;
    }
}
