/*
 * Describes a map region: a south-west/north-east box that MapFragment adds to its camera bounds,
 * start and end marker icons and a stroke colour for drawn routes, plus a kind taken from three
 * constants that the static initializer fills once.
 */
package app.archive;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import lib.text.codec.Strings;

import java.io.Serializable;

public class Region implements Serializable {
    public static String KIND_ONE;
    public static String KIND_TWO;
    public static String DEFAULT_KIND;

    static {
        int defaultSeed = Strings.modelSeed();
        DEFAULT_KIND = Strings.unscramble(2, 70,
            defaultSeed * 4 % defaultSeed != 0 ? Strings.unscramble(109, 68, "") : "");
        int firstSeed = Strings.modelSeed();
        KIND_ONE = Strings.unscramble(3, 68,
            firstSeed * 3 % firstSeed != 0 ? Strings.decodeWithKey("", 35) : "");
        int secondSeed = Strings.modelSeed();
        KIND_TWO = Strings.unscramble(4, 34,
            secondSeed * 5 % secondSeed == 0 ? "" : Strings.decodeWithKey("", 62));
    }

    public LatLng southWest;
    public LatLng northEast;

    /**
     * The marker icon for the starting point.
     */
    public Bitmap startIcon;

    public Bitmap endIcon;

    public String kind;

    public Integer strokeColor;

    /**
     * Maps any label other than KIND_ONE or KIND_TWO to DEFAULT_KIND, so setKind stores only one
     * of the three constants; a null label throws from equals.
     */
    public void setKind(String label) {
        String value = DEFAULT_KIND;
        if (label.equals(KIND_ONE)) {
            value = KIND_ONE;
        }
        else
        if (label.equals(KIND_TWO)){
            value = KIND_TWO;
        }
        this.kind = value;
    }

    public boolean active = false;

}
