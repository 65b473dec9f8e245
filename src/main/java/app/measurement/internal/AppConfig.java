package app.measurement.internal;

import android.os.Bundle;

/** What an app hands the measurement when it starts it: its ids, whether measurement is on, and extras. */
public final class AppConfig {
    public final String appId;
    public final String gmpAppId;
    public final String appInstanceId;
    public final boolean measurementEnabled;
    public final Bundle extras;

    public AppConfig(String appId, String gmpAppId, String appInstanceId, boolean measurementEnabled, Bundle extras) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.measurementEnabled = measurementEnabled;
        this.extras = extras;
    }
}
