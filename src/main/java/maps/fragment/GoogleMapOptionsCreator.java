/*
 * Rebuilds a GoogleMapOptions from a safe-parcel. createFromParcel reads each field by its id into
 * a local, starting from -1 bytes, a 0 map type and null objects, then passes them all to build.
 * build starts from a fresh GoogleMapOptions, always applies the map type, and calls each other
 * setter only for values the parcel supplied. A supplied flag byte of 1 turns the option on and
 * any other supplied value turns it off. newArray gives a typed GoogleMapOptions array for
 * Parcelable arrays.
 */
package maps.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * An implementation of {@link Creator} to create new instances of {@link GoogleMapOptions}.
 */
public final class GoogleMapOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader checks the object header and returns the data position where this
        // object ends, which bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Each flag starts at -1 so build can tell a field absent from the parcel from one written
        // as 0 or 1.
        byte mapType = -1;
        byte zsmControlEnabled = -1;
        // Unlike the flags, the map type has no unset marker: without field 4 it stays 0 and is
        // still applied.
        int mapTypeCode = 0;
        byte scrollGesturesEnabled = -1;
        CameraPosition camera = null;
        byte zoomControlsEnabled = -1;
        byte zoomGesturesEnabled = -1;
        byte tiltGesturesEnabled = -1;
        byte rotateGesturesEnabled = -1;
        byte mapToolbarEnabled = -1;
        byte zOrderOnTop = -1;
        byte useViewLifecycleInFragment = -1;
        byte liteMode = -1;
        byte mapToolbarEnabled2 = -1;
        Float minZoomPreference = null;
        Float maxZoomPreference = null;
        LatLngBounds mapToolbarEnabled3 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            // Every known id reads its value and continues the loop; only an id with no case, such
            // as 13 or anything above 19, falls out of the switch.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    mapType = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 3: {
                    zsmControlEnabled = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 4: {
                    mapTypeCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    camera = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    continue;
                }
                case 6: {
                    scrollGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 7: {
                    zoomControlsEnabled = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 8: {
                    zoomGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 9: {
                    tiltGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 10: {
                    rotateGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 11: {
                    mapToolbarEnabled = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 12: {
                    zOrderOnTop = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 14: {
                    useViewLifecycleInFragment = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 15: {
                    liteMode = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 16: {
                    minZoomPreference = SafeParcelReader.readFloatObject(parcel, header);
                    continue;
                }
                case 17: {
                    maxZoomPreference = SafeParcelReader.readFloatObject(parcel, header);
                    continue;
                }
                case 18: {
                    mapToolbarEnabled3 = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    continue;
                }
                case 19: {
                    mapToolbarEnabled2 = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
            }
            // Skips the unknown field's payload by the size in its header, so parcels with extra
            // fields can still be read.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws when the reads did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field id order 2 to 19. For example, a parcel holding only field 2 as
        // byte 0 and field 4 as int 3 yields mapType(3) and zOrderOnTop(false), and every other
        // setter is skipped.
        return build(mapType, zsmControlEnabled, mapTypeCode, camera, scrollGesturesEnabled, zoomControlsEnabled, zoomGesturesEnabled, tiltGesturesEnabled, rotateGesturesEnabled, mapToolbarEnabled, zOrderOnTop, useViewLifecycleInFragment, liteMode, minZoomPreference, maxZoomPreference, mapToolbarEnabled3, mapToolbarEnabled2);
    }

    /**
     * The options read from the parcel, in the order of their field ids (2 to 19), set through the
     * served library's setters; a byte of -1 or a null stands for a value that was not set.
     */
    public static GoogleMapOptions build(byte zOrderOnTop, byte useViewLifecycleInFragment, int mapType,
            CameraPosition camera, byte zoomControlsEnabled, byte compassEnabled, byte scrollGesturesEnabled,
            byte zoomGesturesEnabled, byte tiltGesturesEnabled, byte rotateGesturesEnabled, byte liteMode,
            byte mapToolbarEnabled, byte ambientEnabled, Float minZoomPreference, Float maxZoomPreference,
            LatLngBounds latLngBoundsForCameraTarget, byte scrollGesturesEnabledDuringRotateOrZoom) {
        // mapType is applied unconditionally, so an absent field 4 still sets map type 0 on the
        // result.
        GoogleMapOptions options = new GoogleMapOptions().mapType(mapType);
        // Only a byte of exactly 1 means true; a supplied 0 or 2 both end as false, and -1 leaves
        // the GoogleMapOptions default untouched.
        if (zOrderOnTop != -1) options.zOrderOnTop(zOrderOnTop == 1);
        if (useViewLifecycleInFragment != -1) options.useViewLifecycleInFragment(useViewLifecycleInFragment == 1);
        if (camera != null) options.camera(camera);
        if (zoomControlsEnabled != -1) options.zoomControlsEnabled(zoomControlsEnabled == 1);
        if (compassEnabled != -1) options.compassEnabled(compassEnabled == 1);
        if (scrollGesturesEnabled != -1) options.scrollGesturesEnabled(scrollGesturesEnabled == 1);
        if (zoomGesturesEnabled != -1) options.zoomGesturesEnabled(zoomGesturesEnabled == 1);
        if (tiltGesturesEnabled != -1) options.tiltGesturesEnabled(tiltGesturesEnabled == 1);
        if (rotateGesturesEnabled != -1) options.rotateGesturesEnabled(rotateGesturesEnabled == 1);
        if (liteMode != -1) options.liteMode(liteMode == 1);
        if (mapToolbarEnabled != -1) options.mapToolbarEnabled(mapToolbarEnabled == 1);
        if (ambientEnabled != -1) options.ambientEnabled(ambientEnabled == 1);
        // The Float and object fields use null instead of -1 as their unset marker.
        if (minZoomPreference != null) options.minZoomPreference(minZoomPreference);
        if (maxZoomPreference != null) options.maxZoomPreference(maxZoomPreference);
        if (latLngBoundsForCameraTarget != null) options.latLngBoundsForCameraTarget(latLngBoundsForCameraTarget);
        if (scrollGesturesEnabledDuringRotateOrZoom != -1) {
            options.scrollGesturesEnabledDuringRotateOrZoom(scrollGesturesEnabledDuringRotateOrZoom == 1);
        }
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        // Callers get a typed array of the requested size with every slot null.
        return new GoogleMapOptions[size];
    }
}
