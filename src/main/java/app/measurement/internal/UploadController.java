package app.measurement.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import app.text.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.common.wrappers.Wrappers;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class UploadController implements ComponentHost {
    public static volatile UploadController instance;
    public EventStore eventStore;
    public ConnectivityReceiver connectivity;
    public AlarmJobScheduler alarmScheduler;
    public EventFilterEvaluator eventFilterEvaluator;
    public BundleManager bundleManager;
    public boolean initialized;
    public boolean started;
    @VisibleForTesting
    public long lastSyncTime;
    public List<Runnable> tasks;
    public int queuedTaskCount;
    public int runningTaskCount;
    public boolean syncing;
    public boolean idleSync;
    public boolean lastSyncInProgress;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public List<Long> deletedJobs;
    public List<Long> activeJobs;
    public boolean finished = false;
    public final ClientMeasurement clientMeasurement;
    public long failTime;
    public final ProtoCodec protoCodec;
    public BackgroundExecutor bgExecutor;
    public ConfigStore configStore;

    public UploadController(ContextHolder context) {
        Preconditions.checkNotNull(context);

        this.clientMeasurement = ClientMeasurement.getInstance(context.appContext1, null);
        this.failTime = -1L;
        ProtoCodec protoCodec = new ProtoCodec(this);
        protoCodec.initialize();
        this.protoCodec = protoCodec;
        BackgroundExecutor bgExecutor = new BackgroundExecutor(this);
        bgExecutor.initialize();
        this.bgExecutor = bgExecutor;
        ConfigStore configStore = new ConfigStore(this);
        configStore.initialize();
        this.configStore = configStore;
        clientMeasurement.getScheduler().runOnWorker(new StartupTask(this, context));
    }

    public static void checkInitialized(StartableComponent c) {
        if (c == null) {
            int instance = Strings.StringDecoder.mixKey();
            throw new IllegalStateException(Strings.StringDecoder.mix(17, 2, instance * 3 % instance != 0 ? Strings.StringDecoder.rotate("", 2, 77) : ""));
        } else if (!c.started) {
            String valueOf = String.valueOf(c.getClass());
            StringBuilder sb = new StringBuilder(valueOf.length() + 27);
            int instance2 = Strings.StringDecoder.mixKey();
            sb.append(Strings.StringDecoder.mix(1, 2, instance2 * 2 % instance2 != 0 ? Strings.StringDecoder.interleave(11, 64, "") : ""));
            sb.append(valueOf);
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * Deletes everything stored for the package, rebuilds its app info from the
     * package manager and registers it again.
     */
    @VisibleForTesting
    public final void refreshAppInfo(AppInfo appInfo) {
        if (deletedJobs != null) {
            ArrayList<Long> arrayList = new ArrayList<>();
            activeJobs = arrayList;
            arrayList.addAll(deletedJobs);
        }
        EventStore eventStore2 = getPrimaryStore();
        String str = appInfo.packageName;
        Preconditions.checkNotEmpty(str);
        eventStore2.checkOnWorkerThread();
        eventStore2.checkStarted();
        try {
            SQLiteDatabase u = eventStore2.getDatabase();
            String[] strArr = {str};
            int n = Strings.StringDecoder.shiftKey();
            String table = Strings.StringDecoder.shift(n * 2 % n == 0 ? "" : Strings.StringDecoder.reverse("", 18), 5);
            int n1 = Strings.StringDecoder.shiftKey();
            int delete = u.delete(table, Strings.StringDecoder.shift(n1 * 2 % n1 != 0 ? Strings.StringDecoder.interleave(94, 4, "") : "", 2), strArr);
            int n2 = Strings.StringDecoder.shiftKey();
            String table2 = Strings.StringDecoder.shift(n2 * 4 % n2 != 0 ? Strings.StringDecoder.unmask(12, "") : "", 1);
            int n3 = Strings.StringDecoder.shiftKey();
            int delete2 = delete + u.delete(table2, Strings.StringDecoder.shift(n3 * 5 % n3 == 0 ? "" : Strings.StringDecoder.scramble(75, 56, ""), 3), strArr);
            int n4 = Strings.StringDecoder.shiftKey();
            String table3 = Strings.StringDecoder.shift(n4 * 4 % n4 == 0 ? "" : Strings.StringDecoder.mix(118, 25, ""), 2);
            int n5 = Strings.StringDecoder.shiftKey();
            int delete3 = delete2 + u.delete(table3, Strings.StringDecoder.shift(n5 * 2 % n5 == 0 ? "" : Strings.StringDecoder.unmask(21, ""), 2), strArr);
            int n6 = Strings.StringDecoder.shiftKey();
            String table4 = Strings.StringDecoder.shift(n6 * 4 % n6 != 0 ? Strings.StringDecoder.flip("", 43, 22) : "", 5);
            int n7 = Strings.StringDecoder.shiftKey();
            int delete4 = delete3 + u.delete(table4, Strings.StringDecoder.shift(n7 * 2 % n7 == 0 ? "" : Strings.StringDecoder.rotate("", 39, 121), 2), strArr);
            int n8 = Strings.StringDecoder.shiftKey();
            String table5 = Strings.StringDecoder.shift(n8 * 2 % n8 == 0 ? "" : Strings.StringDecoder.flip("", 21, 1), 3);
            int n9 = Strings.StringDecoder.shiftKey();
            int delete5 = delete4 + u.delete(table5, Strings.StringDecoder.shift(n9 * 2 % n9 == 0 ? "" : Strings.StringDecoder.flip("", 2, 121), 2), strArr);
            int n10 = Strings.StringDecoder.shiftKey();
            String table6 = Strings.StringDecoder.shift(n10 * 3 % n10 == 0 ? "" : Strings.StringDecoder.scramble(88, 85, ""), 3);
            int n11 = Strings.StringDecoder.shiftKey();
            int delete6 = delete5 + u.delete(table6, Strings.StringDecoder.shift(n11 * 5 % n11 != 0 ? Strings.StringDecoder.interleave(119, 3, "") : "", 2), strArr);
            int n12 = Strings.StringDecoder.shiftKey();
            String table7 = Strings.StringDecoder.shift(n12 * 5 % n12 != 0 ? Strings.StringDecoder.interleave(22, 24, "") : "", 3);
            int n13 = Strings.StringDecoder.shiftKey();
            int delete7 = delete6 + u.delete(table7, Strings.StringDecoder.shift(n13 * 5 % n13 != 0 ? Strings.StringDecoder.swap("", 107, 116) : "", 2), strArr);
            int n14 = Strings.StringDecoder.shiftKey();
            String table8 = Strings.StringDecoder.shift(n14 * 5 % n14 != 0 ? Strings.StringDecoder.unmask(115, "") : "", 3);
            int n15 = Strings.StringDecoder.shiftKey();
            int delete8 = delete7 + u.delete(table8, Strings.StringDecoder.shift(n15 * 2 % n15 != 0 ? Strings.StringDecoder.swap("", 88, 19) : "", 3), strArr);
            int n16 = Strings.StringDecoder.shiftKey();
            String table9 = Strings.StringDecoder.shift(n16 * 4 % n16 == 0 ? "" : Strings.StringDecoder.scramble(11, 85, ""), 2);
            int n17 = Strings.StringDecoder.shiftKey();
            int delete9 = delete8 + u.delete(table9, Strings.StringDecoder.shift(n17 * 2 % n17 != 0 ? Strings.StringDecoder.rotate("", 103, 2) : "", 4), strArr);
            if (delete9 > 0) {
                LogWrapper logWrapper = eventStore2.getLogger().infoLog;
                int n18 = Strings.StringDecoder.shiftKey();
                logWrapper.logArgs2(Strings.StringDecoder.shift(n18 * 2 % n18 != 0 ? Strings.StringDecoder.swap("", 23, 44) : "", 5), str, delete9);
            }
        } catch (SQLiteException e) {
            LogWrapper logWrapper2 = eventStore2.getLogger().errorLog;
            int n19 = Strings.StringDecoder.shiftKey();
            logWrapper2.logArgs2(Strings.StringDecoder.shift(n19 * 5 % n19 != 0 ? Strings.StringDecoder.flip("", 15, 35) : "", 3), EventLogger.wrapString(str), e);
        }
        Context context = this.clientMeasurement.appContext;
        String str2 = appInfo.packageName;
        String appId = appInfo.appId;
        boolean measurementEnabled = appInfo.measurementEnabled;
        boolean collectionEnabled = appInfo.collectionEnabled;
        boolean trackingEnabled = appInfo.trackingEnabled;
        long installTime = appInfo.installTime;
        String clientId = appInfo.clientId;
        int f = Strings.StringDecoder.rotateKey();
        String g = Strings.StringDecoder.rotate((f * 5) % f != 0 ? Strings.StringDecoder.shift("", 81) : "", 34, 2);
        int f2 = Strings.StringDecoder.rotateKey();
        String g2 = Strings.StringDecoder.rotate((f2 * 4) % f2 != 0 ? Strings.StringDecoder.flip("", 122, 77) : "", 85, 2);
        int f3 = Strings.StringDecoder.rotateKey();
        String g3 = Strings.StringDecoder.rotate((f3 * 4) % f3 != 0 ? Strings.StringDecoder.substitute(8, "") : "", 75, 5);
        PackageManager packageManager = context.getPackageManager();
        String packageName = g3;
        AppInfo newAppInfo = null;
        if (packageManager == null) {
            LogWrapper logWrapper3 = this.clientMeasurement.getLogger().errorLog;
            int f4 = Strings.StringDecoder.rotateKey();
            logWrapper3.log(Strings.StringDecoder.rotate((f4 * 3) % f4 != 0 ? Strings.StringDecoder.unmask(41, "") : "", 16, 3));
        } else {
            try {
                g = packageManager.getInstallerPackageName(str2);
            } catch (IllegalArgumentException e2) {
                LogWrapper logWrapper4 = this.clientMeasurement.getLogger().errorLog;
                String str8 = "";
                int f6 = Strings.StringDecoder.rotateKey();
                if (f6 * 3 % f6 != 0) {
                    str8 = Strings.StringDecoder.unmask(28, "");
                }
                logWrapper4.logArgs1(Strings.StringDecoder.rotate(str8, 105, 4), EventLogger.wrapString(str2));
            }
            int f5 = Strings.StringDecoder.rotateKey();
            String str5 = g == null
                    ? Strings.StringDecoder.rotate((f5 * 4) % f5 != 0 ? Strings.StringDecoder.scramble(87, 107, "") : "", 5, 2)
                    : Strings.StringDecoder.rotate((f5 * 3) % f5 != 0 ? Strings.StringDecoder.flip("", 123, 61) : "", 118, 5).equals(g) ? "" : g;
            try {
                PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(str2, 0);
                int i;
                if (packageInfo != null) {
                    CharSequence applicationLabel = Wrappers.packageManager(context).getApplicationLabel(str2);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        packageName = applicationLabel.toString();
                    }
                    g2 = packageInfo.versionName;
                    i = packageInfo.versionCode;
                } else {
                    i = Integer.MIN_VALUE;
                }
                ThreadUtils threadUtils = this.clientMeasurement.threadUtils;
                FlagConfig config = this.clientMeasurement.config;
                long j2 = config.isEnabled(str2, FlagRegistry.reportInstallTime) ? installTime : 0L;
                long j3 = (long) i;
                this.clientMeasurement.config.ensureLoaded();
                long d = this.clientMeasurement.getUtils().getModuleVersion(context, str2);

                newAppInfo = new AppInfo(str2, appId, g2, j3, str5, 14700L, d, null, measurementEnabled, false, "", 0L, j2, 0, collectionEnabled, trackingEnabled, false, clientId);
            } catch (PackageManager.NameNotFoundException e3) {
                LogWrapper logWrapper5 = this.clientMeasurement.getLogger().errorLog;
                int f7 = Strings.StringDecoder.rotateKey();
                logWrapper5.logArgs2(Strings.StringDecoder.rotate((f7 * 4) % f7 == 0 ? "" : Strings.StringDecoder.scramble(63, 70, ""), 16, 1), EventLogger.wrapString(str2), packageName);
            }
        }
        if (!this.clientMeasurement.config.isRestricted(appInfo.packageName) || appInfo.measurementEnabled) {
            registerApp(newAppInfo);
        }
    }

    /**
     * Loads the stored record for the app, creating it if missing, copies the
     * changed values from the app info into it and saves it when anything changed.
     */
    public final AppMetadata updateAppRecord(AppInfo appInfo) {
        flush();
        ensureInitialized();
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        AppMetadata appMetadata = getPrimaryStore().getApp(appInfo.packageName);
        String installId = this.clientMeasurement.getSettings().getInstallId(appInfo.packageName);
        boolean changed;
        if (appMetadata == null) {
            appMetadata = new AppMetadata(this.clientMeasurement, appInfo.packageName);
            appMetadata.setRandomId(this.clientMeasurement.getUtils().newRandomId());
            appMetadata.setInstallId(installId);
            changed = true;
        } else {
            appMetadata.measurement.getScheduler().checkOnWorkerThread();
            if (installId.equals(appMetadata.installId)) {
                changed = false;
            } else {
                appMetadata.setInstallId(installId);
                appMetadata.setRandomId(this.clientMeasurement.getUtils().newRandomId());
                changed = true;
            }
        }
        if (!TextUtils.equals(appInfo.appId, appMetadata.getAppId())) {
            appMetadata.setAppId(appInfo.appId);
            changed = true;
        }
        if (!TextUtils.equals(appInfo.clientId, appMetadata.getClientId())) {
            appMetadata.setClientId(appInfo.clientId);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.secondaryAppId) && !appInfo.secondaryAppId.equals(appMetadata.getSecondaryAppId())) {
            appMetadata.setSecondaryAppId(appInfo.secondaryAppId);
            changed = true;
        }
        long sdkVersion = appInfo.sdkVersion;
        if (sdkVersion != 0L && sdkVersion != appMetadata.getSdkVersion()) {
            appMetadata.setSdkVersion(appInfo.sdkVersion);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.versionName) && !appInfo.versionName.equals(appMetadata.getVersionName())) {
            appMetadata.setVersionName(appInfo.versionName);
            changed = true;
        }
        if (appInfo.versionCode != appMetadata.getVersionCode()) {
            appMetadata.setVersionCode(appInfo.versionCode);
            changed = true;
        }
        String installer = appInfo.installerPackageName;
        if (installer != null && !installer.equals(appMetadata.getInstallerPackageName())) {
            appMetadata.setInstallerPackageName(appInfo.installerPackageName);
            changed = true;
        }
        if (appInfo.moduleVersion != appMetadata.getModuleVersion()) {
            appMetadata.setModuleVersion(appInfo.moduleVersion);
            changed = true;
        }
        if (appInfo.measurementEnabled != appMetadata.isMeasurementEnabled()) {
            appMetadata.setMeasurementEnabled(appInfo.measurementEnabled);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.instanceToken)) {
            String instanceToken = appInfo.instanceToken;
            appMetadata.measurement.getScheduler().checkOnWorkerThread();
            if (!instanceToken.equals(appMetadata.instanceToken)) {
                appMetadata.setInstanceToken(appInfo.instanceToken);
                changed = true;
            }
        }
        if (appInfo.analyticsSetting != appMetadata.getAnalyticsSetting()) {
            appMetadata.setAnalyticsSetting(appInfo.analyticsSetting);
            changed = true;
        }
        if (appInfo.collectionEnabled != appMetadata.isCollectionEnabled()) {
            appMetadata.setCollectionEnabled(appInfo.collectionEnabled);
            changed = true;
        }
        if (appInfo.trackingEnabled != appMetadata.isTrackingEnabled()) {
            appMetadata.setTrackingEnabled(appInfo.trackingEnabled);
            changed = true;
        }
        if (changed) {
            getPrimaryStore().saveApp(appMetadata);
        }
        return appMetadata;
    }

    /**
     * Fetches the app instance id on the worker, waiting at most 30 seconds;
     * returns null when it fails or times out.
     */
    public final String getAppInstanceId(AppInfo appInfo) {
        Future future = this.clientMeasurement.getScheduler().submitForResult(new AppInstanceIdTask(this, appInfo));
        try {
            return (String) ((FutureTask) future).get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            LogWrapper logWrapper = this.clientMeasurement.getLogger().errorLog;
            int j = Strings.StringDecoder.flipKey();
            logWrapper.logArgs2(Strings.StringDecoder.flip((j * 4) % j != 0 ? Strings.StringDecoder.unmask(68, "") : "", 2, 25), EventLogger.wrapString(appInfo.packageName), e);
            return null;
        }
    }
}
