/*
 * Builds custom info windows from the marker details MapFragment keeps in its static markers
 * table, keyed by marker id. Both the Maps callback and the bundled copy's inflate hook funnel
 * into infoWindowFor, which inflates a layout found by resource name, paints a bordered background
 * in the marker's colour and fills the title, snippet and icon views. Returning null leaves the
 * window to the Maps library's default rendering.
 */
package app.map.view;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.core2.AppController;
import app.core.modules.map.model.BorderDrawable;
import app.archive.MapMarker;
import app.maps.model.DelegateWrapper;
import lib.text.codec.Strings;

/**
 * Provides the info windows for the markers of the map fragment.
 */
public class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Used for every inflation; it comes from the hosting activity when MapFragment.onMapReady
     * creates this adapter.
     */
    public LayoutInflater inflater = null;

    public MarkerInfoAdapter(LayoutInflater localInfl) {
        this.inflater = localInfl;
    }

    /**
     * Creates and returns the view used as the whole info window.
     * When the value is null default rendering will continue with the
     * {@link #getInfoContents} method.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Delegates to infoWindowFor with the Maps marker's id, the same key MapFragment uses when
        // it looks up details on an info window click.
        return infoWindowFor(marker.getId());
    }

    /**
     * The info window of a marker of the bundled maps copy.
     */
    public View inflate(DelegateWrapper marker) {
        return infoWindowFor(marker.getId());
    }

    public View infoWindowFor(String markerId) {
        // Look up the details of this marker.
        MapMarker lookup = MapFragment.markers.get(markerId);

        // Returned as is when the branch below is skipped; the table it depends on is cleared
        // whenever a MapFragment is constructed.
        View result = null;
        // Unknown and hidden markers get no custom window.
        if (lookup != null && !lookup.hidden) {
            LayoutInflater layoutInflater = inflater;
            AppController layoutController = AppController.getInstance();
            int layoutTypeSeed = Strings.layoutSeed();
            String layoutType = Strings.decodeResource(2,
                layoutTypeSeed * 2 % layoutTypeSeed != 0 ? Strings.decodeMessage("", 41, 51) : "");
            int layoutNameSeed = Strings.layoutSeed();
            // Resource type and name are resolved at runtime through AppController; inflating with
            // a null root means the layout's own top-level layout parameters are not applied.
            View layout = layoutInflater.inflate(layoutController.getResourceId(layoutType,
                Strings.decodeResource(3,
                    layoutNameSeed * 2 % layoutNameSeed != 0 ? Strings.decodeWithKey("", 85) : ""))
                .intValue(), null);


            // backgroundColor must be non-null here, as it is unboxed for both the plain
            // background and the border.
            layout.setBackgroundColor(lookup.backgroundColor);
            // The border is drawn by a runtime background drawable.
            BorderDrawable border = new BorderDrawable();
            border.padding.left = border.padding.top
                = border.padding.right = border.padding.bottom
                = 8;
            border.color = lookup.backgroundColor;
            border.paint.setColor(border.color);
            layout.setBackgroundDrawable(border);

            AppController titleController = AppController.getInstance();
            int titleTypeSeed = Strings.layoutSeed();
            String titleType = Strings.decodeResource(4,
                titleTypeSeed * 4 % titleTypeSeed != 0 ? Strings.decodeWithKey("", 64) : "");
            int titleNameSeed = Strings.layoutSeed();
            TextView textView = (TextView) layout.findViewById(titleController.getResourceId(titleType,
                Strings.decodeResource(4,
                    titleNameSeed * 4 % titleNameSeed == 0 ? "" : Strings.unscrambleShifted(88, 99, ""))));
            textView.setText(lookup.title);
            // titleColor must be non-null; it colours both the title and the snippet text.
            textView.setTextColor(lookup.titleColor.intValue());

            AppController snippetController = AppController.getInstance();
            int snippetTypeSeed = Strings.layoutSeed();
            String snippetType = Strings.decodeResource(2,
                snippetTypeSeed * 4 % snippetTypeSeed == 0 ? "" : Strings.decodeMessage("", 29, 49));
            int snippetNameSeed = Strings.layoutSeed();
            textView = (TextView) layout.findViewById(snippetController.getResourceId(snippetType,
                Strings.decodeResource(2,
                    snippetNameSeed * 5 % snippetNameSeed != 0 ? Strings.decodeWithSeed("", 69) : "")));
            // The snippet is parsed as HTML, so tags in it are rendered rather than shown.
            textView.setText(Html.fromHtml(lookup.snippet));
            textView.setTextColor(lookup.titleColor.intValue());

            AppController iconController = AppController.getInstance();
            int iconTypeSeed = Strings.layoutSeed();
            String iconType = Strings.decodeResource(2,
                iconTypeSeed * 2 % iconTypeSeed == 0 ? "" : Strings.decodeMessage("", 56, 108));
            int iconNameSeed = Strings.layoutSeed();
            ImageView pic = (ImageView) layout.findViewById(iconController.getResourceId(iconType,
                Strings.decodeResource(3,
                    iconNameSeed * 3 % iconNameSeed == 0 ? "" : Strings.decodeResource(12, ""))));
            // The marker's own icon, the same bitmap MapFragment uses for the pin, is shown inside
            // the window.
            pic.setImageBitmap(lookup.icon);

            result = layout;
        }

        return result;

    }

    // The whole window is supplied by getInfoWindow.
    @Override
    public View getInfoContents(Marker marker) {
        // Only reached when getInfoWindow returns null; returning null again lets the library draw
        // its default window.
        return null;
    }
}
