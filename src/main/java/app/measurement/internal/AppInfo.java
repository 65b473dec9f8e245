/*
 * Holds what the service is told about the app with each call, as one value built in a single
 * constructor call. AppIdentity.buildAppInfo fills it from the package data it read at start, and
 * every field except pending is final once built.
 */
package app.measurement.internal;

/** What the service is told about the app with each call: its package, ids, version and settings. */
public final class AppInfo {
    public final String packageName;
    public final String appId;
    public final String versionName;
    /**
     * A long here, though AppIdentity passes its int version; Integer.MIN_VALUE means the package
     * info could not be read, because AppIdentity sets it before the lookup and keeps it on
     * failure.
     */
    public final long versionCode;
    public final String installerPackageName;
    public final long sdkVersion;
    public final long moduleVersion;
    /**
     * AppIdentity.buildAppInfo passes its diagnostics text in this slot.
     */
    public final String instanceToken;
    public final boolean measurementEnabled;
    /**
     * The only field not final, so it can be changed after the value is built.
     */
    public boolean pending;
    public final String secondaryAppId;
    public final long appOpenCount;
    public final long installTime;
    public final int analyticsSetting;
    public final boolean collectionEnabled;
    public final boolean trackingEnabled;
    public final boolean optedIn;
    public final String clientId;

    /**
     * Arguments come in field order and are stored as given, with no null or range checks, so
     * callers passing many literals must keep positions aligned.
     */
    public AppInfo(String packageName, String appId, String versionName, long versionCode,
            String installerPackageName, long sdkVersion, long moduleVersion, String instanceToken,
            boolean measurementEnabled, boolean pending, String secondaryAppId, long appOpenCount,
            long installTime, int analyticsSetting, boolean collectionEnabled, boolean trackingEnabled,
            boolean optedIn, String clientId) {
        this.packageName = packageName;
        this.appId = appId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.installerPackageName = installerPackageName;
        this.sdkVersion = sdkVersion;
        this.moduleVersion = moduleVersion;
        this.instanceToken = instanceToken;
        this.measurementEnabled = measurementEnabled;
        this.pending = pending;
        this.secondaryAppId = secondaryAppId;
        this.appOpenCount = appOpenCount;
        this.installTime = installTime;
        this.analyticsSetting = analyticsSetting;
        this.collectionEnabled = collectionEnabled;
        this.trackingEnabled = trackingEnabled;
        this.optedIn = optedIn;
        this.clientId = clientId;
    }
}
