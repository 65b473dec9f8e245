// Adapter: com.google.android.gms.common.internal.ConnectionErrorMessages of Google Play services is not
// public in the served play-services-base 18.5.0 (it is obfuscated there). Only the two members the app
// calls, handing on to the served GoogleApiAvailability and to the library's string resources by name.
package com.google.android.gms.common.internal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class ConnectionErrorMessages {
    private ConnectionErrorMessages() {
    }

    public static String getErrorMessage(Context context, int errorCode) {
        return GoogleApiAvailability.getInstance().getErrorString(errorCode);
    }

    public static String getErrorDialogButtonMessage(Context context, int errorCode) {
        String name;
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                name = "common_google_play_services_install_button";
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                name = "common_google_play_services_update_button";
                break;
            case ConnectionResult.SERVICE_DISABLED:
                name = "common_google_play_services_enable_button";
                break;
            default:
                return context.getString(android.R.string.ok);
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : context.getString(android.R.string.ok);
    }
}
