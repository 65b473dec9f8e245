package app.archive;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import lib.text.codec.Strings;

import java.io.Serializable;

/**
 * A marker shown on the map.
 */
public final class MapMarker implements Serializable  {

    public double latitude;
    public double longitude;
    public String title;
    public Bitmap icon;
    public Integer backgroundColor;
    public Integer titleColor;
    public String snippet;
    public String tag;
    public int width;
    public int height;
    public Boolean highlighted;
    public boolean hidden = false;
    public boolean filtered;
    /** The table the marker's row stands in, or -1 for a marker of no table. */
    public int limit = -1;
    /** The marker's row in that table, or -1. */
    public int index = -1;

    public MapMarker() {
    }

    /**
     * @param hidden Whether the marker gets no info window.
     */
    public MapMarker(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPosition(LatLng latlng) {
        latitude = latlng.latitude;
        longitude = latlng.longitude;
    }


    public void applyFilter(String predicate) {
        boolean visible = true;

        if (predicate != null) {
            String search = predicate.toLowerCase();
            int seed = Strings.modelSeed();
            visible = !search.equals(Strings.unscramble(4, 98,
                seed * 4 % seed != 0 ? Strings.unscrambleShifted(123, 28, "") : ""));
        }
        this.filtered = !visible;
    }

}
