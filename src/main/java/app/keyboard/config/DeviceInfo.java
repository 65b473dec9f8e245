package app.keyboard.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;


import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Facts about the device that the app sends to its server or adapts to: the maker, the system
 * version, the device id, and the number separators of the user's locale. It tells the renderer
 * whether its map component can be built (MapComponent checks the maker).
 */
public class DeviceInfo extends app.core.config.context.AppContext implements app.bridge4.PageRenderer.LegacyMapProvider {

    public final Context context;

    public DeviceInfo(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    /** The maker of the device. */
    public String getStoredValue() {
        return Build.MANUFACTURER;
    }

    /** The version of the system. */
    public String getBuildTag() {
        return Build.VERSION.RELEASE;
    }

    /** The id of the device for this app. */
    @SuppressLint("HardwareIds")
    public String getStoredId() {
        return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The API level of the system. */
    public int getStoredCount() {
        return Build.VERSION.SDK_INT;
    }

    /** The grouping separator of the user's locale. */
    public String getConfigValueA() {
        return String.valueOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getGroupingSeparator());
    }

    /** The decimal separator of the user's locale. */
    public String getConfigValueB() {
        return String.valueOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator());
    }
}
