/*
 * Answers geolocation prompts from web pages with the app's own permission state instead of the
 * delegate. It denies at once when either of two permission checks fails, and grants when two
 * permissions are already granted. Otherwise it asks the user through
 * CollectionFilters.requestPermissions and passes the outcome to the WebView callback. Every other
 * callback is forwarded to the delegate unchanged.
 */
package app.web.chrome;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import app.core2.AppController;
import app.core.permission.PermissionCallback;
import app.maps.model.CollectionFilters;
import util.text.TextCodec.Strings;

public class PermissionChromeClient extends ForwardingChromeClient {

    /**
     * Activity used to launch the runtime permission request.
     */
    public final Activity activity;

    public PermissionChromeClient(Activity activity, WebChromeClient delegate) {
        super(delegate);
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        AppController appEnvironment = AppController.getInstance();
        int seed;

        if(!appEnvironment.hasPermission(Strings.decode((seed = Strings.seed()) * 3 % seed != 0 ? Strings.rotate(58, 20, "") : "", 1)) ||
           !appEnvironment.hasPermission(Strings.decode((seed = Strings.seed()) * 2 % seed != 0 ? Strings.scramble(26, 27, "") : "", 1))) {
            // The last argument, retain false, means WebView does not remember the decision, so
            // the origin is asked about again on its next request.
            callback.invoke(origin, false, false);
            return;
        }

        if(appEnvironment.isPermissionGranted(Strings.decode((seed = Strings.seed()) * 4 % seed != 0 ? Strings.permute("", 90, 71) : "", 2)) &&
           appEnvironment.isPermissionGranted(Strings.decode((seed = Strings.seed()) * 2 % seed == 0 ? "" : Strings.shift(69, ""), 3))) {
            // When both are already granted the prompt is allowed without asking the user, again
            // without retaining it.
            callback.invoke(origin, true, false);
            return;
        }

        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onResult(PermissionResult result) {
                // Only a GRANTED result allows the origin, and any other result denies it.
                callback.invoke(origin, result == PermissionResult.GRANTED, false);
            }
        };

        // The names requested depend on what is already granted: one name when this check passes,
        // another when the next one passes, and two names when neither does.
        if(appEnvironment.isPermissionGranted(Strings.decode((seed = Strings.seed()) * 2 % seed != 0 ? Strings.flip(100, "") : "", 1))) {
            CollectionFilters.requestPermissions(activity,
                    permissionCallback, -1,
                    new String[]{Strings.decode((seed = Strings.seed()) * 4 % seed != 0 ? Strings.shift(120, "") : "", 3)});
        } else if(appEnvironment.isPermissionGranted(Strings.decode((seed = Strings.seed()) * 2 % seed == 0 ? "" : Strings.scramble(35, 54, ""), 2))) {
            CollectionFilters.requestPermissions(activity,
                    permissionCallback, -1,
                    new String[]{Strings.decode((seed = Strings.seed()) * 4 % seed != 0 ? Strings.mix("", 32, 122) : "", 2)});
        } else {
            CollectionFilters.requestPermissions(activity,
                    permissionCallback, -1,
                    new String[]{Strings.decode((seed = Strings.seed()) * 2 % seed != 0 ? Strings.swap("", 115) : "", 2),
                            Strings.decode((seed = Strings.seed()) * 5 % seed == 0 ? "" : Strings.shift(122, ""), 4)});
        }
    }
}
