/*
 * Holds the settings measurement runs with: the application context plus ids and flags copied once
 * from an optional AppConfig at construction. Apart from the context, every field is public and
 * non-final, so callers read and may overwrite them directly.
 */
package app.measurement.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

import util.text.codec.Strings;

@VisibleForTesting
public final class AppSettings {

    @VisibleForTesting
    public AppSettings(Context context, AppConfig appConfig) {
        Preconditions.checkNotNull(context);
        // Only the application-wide context is stored, so the object does not keep the passed-in
        // component alive; a null application context fails the check below.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        // With no config, the ids stay null, consentEnabled stays null and measurementEnabled
        // keeps its default of true.
        if (appConfig != null) {
            this.config = appConfig;
            this.appId = appConfig.appId;
            this.gmpAppId = appConfig.gmpAppId;
            this.appInstanceId = appConfig.appInstanceId;
            this.measurementEnabled = appConfig.measurementEnabled;
            Bundle bundle = appConfig.extras;
            if (bundle != null) {
                int seed = Strings.guardSeed();
                // The flag defaults to true when the bundle lacks the key; if extras is null,
                // consentEnabled stays null, which is distinct from false.
                this.consentEnabled = bundle.getBoolean(Strings.decodeShifted(5, 31, seed * 3 % seed != 0 ? Strings.decodeRange("", 111, 39) : ""), true);
            }
        }
    }

    public Boolean consentEnabled;
    public String gmpAppId;
    public final Context appContext;
    public String appId;
    public String appInstanceId;
    public AppConfig config;
    public boolean measurementEnabled = true;
}
