package app.measurement.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app as the measurement describes it to its service: package, version and installer, read when the
 * component starts, and whether measurement is on.
 */
public final class AppIdentity extends GuardedTask {
    public String appId;
    public String versionName;
    public int version;
    public String installerPackageName;
    public long installTime;
    public Boolean measurementEnabled;
    public int connectionMode;

    public AppIdentity(AppContext app) {
        super(app);
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public void onStart() {
        this.appId = app.context.getPackageName();
        PackageManager packageManager = app.context.getPackageManager();
        this.version = Integer.MIN_VALUE;
        try {
            PackageInfo info = packageManager.getPackageInfo(this.appId, 0);
            this.versionName = info.versionName;
            this.version = info.versionCode;
            this.installTime = info.firstInstallTime;
            this.installerPackageName = packageManager.getInstallerPackageName(this.appId);
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            getLogger().error.logArgs1("Package not found", EventLogger.wrapText(this.appId));
        }
        this.measurementEnabled = app.disabled ? Boolean.FALSE : null;
    }

    /** What the service is told about this app with a call; the diagnostics ride in the instance token. */
    public final AppInfo buildAppInfo(String diagnostics) {
        checkStarted();
        return new AppInfo(this.appId, null, this.versionName, this.version, this.installerPackageName,
                app.featureFlags.getVersionCode(), 0L, diagnostics, app.isEnabled(), false, null, 0L,
                this.installTime, 0, true, true, false, null);
    }
}
