package app.maps.model;

import remote.bitmap.BitmapService;

/**
 * Holds the remote bitmap descriptor service once the maps service is initialized.
 */
public final class MapsFeatures {

    public static BitmapService service;

    private MapsFeatures() {
    }
}
