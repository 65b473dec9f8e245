/*
 * Sets up the process-wide map services once: it loads the MapCreator, stores its camera update
 * factory delegate in CameraUpdates and its features service in MapsFeatures, then marks itself
 * initialized. It returns ConnectionResult.SUCCESS or the Play services error code.
 */
package maps.fragment;

import app.camera.CameraUpdates;
import app.maps.ipc.MapCreator;
import app.maps.model.MapsFeatures;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import remote.bitmap.BitmapService;
import app.text.StringCodec;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;

public final class MapsInitializer {

    public static boolean initialized;


    /**
     * Synchronized on the class, so concurrent first calls cannot both run the setup.
     */
    public static synchronized int initialize(Context context) {
        int seed = StringCodec.seed();
        Preconditions.checkNotNull(context,
                StringCodec.decode(92, 3,
                seed * 4 % seed == 0 ? "" : StringCodec.decode("", 54, 4)));
        if (initialized) {
            return ConnectionResult.SUCCESS;
        }

        MapCreator creator;
        try {
            creator = app.maps.ipc.MapsInitializer.loadMapCreator(context);
        } catch (GooglePlayServicesNotAvailableException e) {
            // Failure returns the error code and leaves initialized false, so a later call tries
            // again.
            return e.errorCode;
        }
        try {
            CameraUpdates.factoryDelegate = Preconditions.checkNotNull(creator.newCameraUpdateFactoryDelegate());

            BitmapService mapsFeatures = creator.getMapsFeatures();
            // A service that is already set is kept rather than replaced.
            if (MapsFeatures.service == null) {
                MapsFeatures.service = Preconditions.checkNotNull(mapsFeatures);
            }

            initialized = true;
            return ConnectionResult.SUCCESS;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
