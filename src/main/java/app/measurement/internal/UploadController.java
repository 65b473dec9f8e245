/*
 * Runs an on-device event pipeline for installed packages. It validates incoming events and user
 * properties and stores them in the event store inside transactions. Queued raw events are then
 * grouped into bundles, which get marker parameters, filter results and sampling applied before
 * they are stored again. Those bundles are sent over HTTP, and their rows are deleted once the
 * server answers 200 or 204. Per-app configs are fetched through the same executor. Almost every
 * method must run on the executor's priority worker after initializeComponents has set
 * initialized. In-flight work is tracked through shared fields: pendingIds, lastCheckTime, and the
 * dirty2, closed and connected flags that decide when runPendingTasks may run queued work.
 */
package app.measurement.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import app.text.Strings;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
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
import android.util.Pair;
import app.collect.internal.Event;
import app.collect.internal.EventBatch;
import java.net.MalformedURLException;
import java.net.URL;
import com.google.android.gms.common.util.Clock;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import android.net.Uri;
import app.collect.internal.ConfigResult;
import java.util.Map;
import android.os.Bundle;
import java.util.Collections;
import support.text.Strings.StringDecoder;
import app.collect.internal.EventProperty;
import app.collect.internal.EventMessage;
import app.collect.internal.CodedInputStream;
import app.collect.internal.ScalarFieldsMessage;
import android.database.Cursor;
import com.google.android.gms.common.util.ArrayUtils;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import android.content.pm.ApplicationInfo;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import java.util.Iterator;
import java.util.Locale;

/**
 * Implements ServiceComponent by handing clock, context, executor and logger requests to the
 * shared AppContext. Each component accessor near the end of the class throws
 * IllegalStateException until that component has been created, or until it has been started where
 * the accessor checks that.
 */
public class UploadController implements ServiceComponent {
    /**
     * Holds the process-wide instance created by getInstance. It is volatile so the unsynchronized
     * null check in getInstance sees a fully constructed object once another thread has published
     * it.
     */
    public static volatile UploadController instance;
    /**
     * Created and started in initializeComponents; getPrimaryStore throws while it is still null,
     * so no database work can happen before that method has run.
     */
    public EventStore eventStore;
    /**
     * Created without a start call in initializeComponents; getRequestQueue only checks it for
     * null. scheduleUpload registers it when offline and unregisters it otherwise.
     */
    public ConnectivityReceiver connectivity;
    /**
     * Receives the computed delay through schedule, or cancelJob when no upload should be pending;
     * reached only through getStatusTracker.
     */
    public AlarmJobScheduler alarmScheduler;
    /**
     * Evaluates filters over a finished bundle in processUploadBatch, reached through
     * getConnectionInfo.
     */
    public EventFilterEvaluator eventFilterEvaluator;
    public BundleManager bundleManager;
    /**
     * Set to true as the last step of initializeComponents; ensureInitialized throws while it is
     * false, so every guarded method fails before the components exist.
     */
    public boolean initialized;
    public boolean started;
    @VisibleForTesting
    public long lastCheckTime;
    /**
     * Compared with attemptCount at the end of initializeComponents; a mismatch is only logged and
     * does not stop initialization.
     */
    public int pendingCount;
    public int attemptCount;
    public boolean syncing;
    public boolean idleSync;
    public boolean lastSyncInProgress;
    /**
     * Lock taken by tryAcquireFileLock on the version file. It lasts only as long as fileChannel
     * stays open.
     */
    public FileLock fileLock;
    /**
     * Open channel to the version file, shared by tryAcquireFileLock, readVersion and writeVersion
     * so the version is read and written under the same lock.
     */
    public FileChannel fileChannel;
    public boolean finished = false;
    /**
     * Shared application context. It supplies the clock, executor, logger, preferences, feature
     * flags, validator and package context used throughout the class.
     */
    public final AppContext appContext2;
    public long failTime;
    /**
     * Serializes bundles and reads or sets event fields; reached through getTransport, which
     * rejects it if it was never started.
     */
    public final ProtoCodec protoCodec;
    /**
     * Posts HTTP tasks sequentially and reports connectivity through isConnected; reached through
     * getSessionToken.
     */
    public BackgroundExecutor bgExecutor;
    /**
     * Holds cached per-app configs and the appIds map used for request headers; reached through
     * getEventSink and handed to the feature flags in initializeComponents.
     */
    public ConfigStore configStore;

    /**
     * Builds and starts the three components that do not need the event store, so their getters
     * pass checkInitialized right away. The components that need the database are left to
     * initializeComponents, and the remaining setup is posted to the executor with the context
     * holder instead of running here.
     */
    public UploadController(ContextHolder context) {
        Preconditions.checkNotNull(context);

        this.appContext2 = AppContext.getInstance(context.appContext, null);
        this.failTime = -1L;
        ProtoCodec protoCodec = new ProtoCodec(this);
        // Each component is started before being stored, because checkInitialized later rejects
        // any component whose started flag is false.
        protoCodec.start();
        this.protoCodec = protoCodec;
        BackgroundExecutor bgExecutor = new BackgroundExecutor(this);
        bgExecutor.start();
        this.bgExecutor = bgExecutor;
        ConfigStore configStore = new ConfigStore(this);
        configStore.start();
        this.configStore = configStore;
        // The posted task runs later on the executor, so the constructor returns before any work
        // that depends on the worker thread happens.
        appContext2.getExecutor().post(new FlushTask3(this, context));
    }

    /**
     * Used by every component getter. A null component throws IllegalStateException with a fixed
     * message; a component that exists but was not started throws with its class name appended to
     * the message.
     */
    public static void checkInitialized(StartableComponent c) {
        if (c == null) {
            int instance = Strings.StringDecoder.mixKey();
            throw new IllegalStateException(Strings.StringDecoder.mix(17, 2, instance * 3 % instance != 0 ? Strings.StringDecoder.rotate("", 2, 77) : ""));
        } else if (!c.started) {
            String valueOf = String.valueOf(c.getClass());
            // The extra 27 characters only size the builder for the fixed prefix plus the class
            // name; the message is correct with any capacity.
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
        // If an upload is still waiting for its response, its row ids are copied into
        // activeSessionIds first. The deletes below may remove those rows, and onUploadResponse
        // then accepts a failed per-id delete for any id found in this list instead of aborting
        // its transaction.
        if (pendingIds != null) {
            ArrayList<Long> arrayList = new ArrayList<>();
            activeSessionIds = arrayList;
            arrayList.addAll(pendingIds);
        }
        // The store must be used on the priority worker and must already be started; both checks
        // run before the database is opened.
        EventStore eventStore2 = getPrimaryStore();
        String str = appInfo.packageName;
        Preconditions.checkNotEmpty(str);
        eventStore2.assertOnPriorityWorker();
        eventStore2.checkStarted();
        // Deletes every row for this package from nine tables in turn, using the package name as
        // the only selection argument, and adds up the affected counts so one total can be logged.
        try {
            SQLiteDatabase u = eventStore2.openWritableDatabase();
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
            // The total is logged only when at least one row was removed, so refreshing a package
            // with no stored data produces no info message.
            if (delete9 > 0) {
                MessageTask logWrapper = eventStore2.getLogger().info;
                int n18 = Strings.StringDecoder.shiftKey();
                logWrapper.logArgs2(Strings.StringDecoder.shift(n18 * 2 % n18 != 0 ? Strings.StringDecoder.swap("", 23, 44) : "", 5), str, delete9);
            }
        } catch (SQLiteException e) {
            MessageTask logWrapper2 = eventStore2.getLogger().error;
            int n19 = Strings.StringDecoder.shiftKey();
            logWrapper2.logArgs2(Strings.StringDecoder.shift(n19 * 5 % n19 != 0 ? Strings.StringDecoder.flip("", 15, 35) : "", 3), EventLogger.wrapText(str), e);
        }
        // Copies the settings that must survive the rebuild out of the old info; everything else
        // is read again from the package manager below.
        Context context = this.appContext2.context;
        String str2 = appInfo.packageName;
        String appId = appInfo.appId;
        boolean measurementEnabled = appInfo.measurementEnabled;
        boolean collectionEnabled = appInfo.collectionEnabled;
        boolean trackingEnabled = appInfo.trackingEnabled;
        long installTime = appInfo.installTime;
        String clientId = appInfo.clientId;
        // Fallback values for the installer name, the version name and the display label, used
        // when the package manager cannot supply them.
        int f = Strings.StringDecoder.rotateKey();
        String g = Strings.StringDecoder.rotate((f * 5) % f != 0 ? Strings.StringDecoder.shift("", 81) : "", 34, 2);
        int f2 = Strings.StringDecoder.rotateKey();
        String g2 = Strings.StringDecoder.rotate((f2 * 4) % f2 != 0 ? Strings.StringDecoder.flip("", 122, 77) : "", 85, 2);
        int f3 = Strings.StringDecoder.rotateKey();
        String g3 = Strings.StringDecoder.rotate((f3 * 4) % f3 != 0 ? Strings.StringDecoder.substitute(8, "") : "", 75, 5);
        PackageManager packageManager = context.getPackageManager();
        String packageName = g3;
        AppInfo newAppInfo = null;
        // Without a package manager only an error is logged, and newAppInfo stays null when it
        // reaches the registration step.
        if (packageManager == null) {
            MessageTask logWrapper3 = this.appContext2.getLogger().error;
            int f4 = Strings.StringDecoder.rotateKey();
            logWrapper3.log(Strings.StringDecoder.rotate((f4 * 3) % f4 != 0 ? Strings.StringDecoder.unmask(41, "") : "", 16, 3));
        } else {
            try {
                // getInstallerPackageName throws IllegalArgumentException for an unknown package;
                // in that case the fallback installer value is kept and the error is logged.
                g = packageManager.getInstallerPackageName(str2);
            } catch (IllegalArgumentException e2) {
                MessageTask logWrapper4 = this.appContext2.getLogger().error;
                String str8 = "";
                int f6 = Strings.StringDecoder.rotateKey();
                if (f6 * 3 % f6 != 0) {
                    str8 = Strings.StringDecoder.unmask(28, "");
                }
                logWrapper4.logArgs1(Strings.StringDecoder.rotate(str8, 105, 4), EventLogger.wrapText(str2));
            }
            int f5 = Strings.StringDecoder.rotateKey();
            // Normalizes the installer: a null installer becomes one fixed value, an installer
            // equal to a second fixed value becomes an empty string, and any other installer name
            // is kept as returned.
            String str5 = g == null
                    ? Strings.StringDecoder.rotate((f5 * 4) % f5 != 0 ? Strings.StringDecoder.scramble(87, 107, "") : "", 5, 2)
                    : Strings.StringDecoder.rotate((f5 * 3) % f5 != 0 ? Strings.StringDecoder.flip("", 123, 61) : "", 118, 5).equals(g) ? "" : g;
            try {
                // When getPackageInfo returns an object, the label (if non-empty), the version
                // name and the version code come from it. A null result leaves the version code at
                // Integer.MIN_VALUE, and isVersionMatch and registerApp read that value as "no
                // version code" and compare version names instead.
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
                ThreadUtils threadUtils = this.appContext2.threadUtils;
                FeatureFlags config = this.appContext2.featureFlags;
                // The old install time is carried over only when boolFlagH0 is enabled for the
                // package; otherwise 0 is passed, and registerApp later replaces a zero install
                // time with the current time.
                long j2 = config.isFlagEnabled(str2, FlagRegistry.boolFlagH0) ? installTime : 0L;
                long j3 = (long) i;
                this.appContext2.featureFlags.getVersionCode();
                // The module version is asked from the validator for this package and stored with
                // the rebuilt info.
                long d = this.appContext2.getEventValidator().getModuleVersion(context, str2);

                // Builds the replacement info from the package-manager values plus the old flags
                // and client id, with the fixed SDK version 14700 used elsewhere in this class.
                newAppInfo = new AppInfo(str2, appId, g2, j3, str5, 14700L, d, null, measurementEnabled, false, "", 0L, j2, 0, collectionEnabled, trackingEnabled, false, clientId);
            } catch (PackageManager.NameNotFoundException e3) {
                MessageTask logWrapper5 = this.appContext2.getLogger().error;
                int f7 = Strings.StringDecoder.rotateKey();
                logWrapper5.logArgs2(Strings.StringDecoder.rotate((f7 * 4) % f7 == 0 ? "" : Strings.StringDecoder.scramble(63, 70, ""), 16, 1), EventLogger.wrapText(str2), packageName);
            }
        }
        // Registration is skipped only when the package is restricted and the old info also had
        // measurement disabled.
        if (!this.appContext2.featureFlags.isRestricted(appInfo.packageName) || appInfo.measurementEnabled) {
            registerApp(newAppInfo);
        }
    }

    /**
     * Loads the stored record for the app, creating it if missing, copies the
     * changed values from the app info into it and saves it when anything changed.
     */
    public final AppMetadata updateAppRecord(AppInfo appInfo) {
        // Must run on the priority worker after initialization, with a non-null info that names a
        // package.
        checkOnWorkerThread();
        ensureInitialized();
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        // Loads the stored record keyed by package name; null means this package has never been
        // recorded.
        AppMetadata appMetadata = getPrimaryStore().findByName(appInfo.packageName);
        // The install id is recomputed from the ad-id preferences on every call and compared with
        // the stored one below.
        String installId = this.appContext2.getAdIdPreferences().hashAdvertisingId(appInfo.packageName);
        boolean changed;
        // A new record gets a fresh random instance id and the current install id, and changed
        // starts true so the record is always written the first time.
        if (appMetadata == null) {
            appMetadata = new AppMetadata(this.appContext2, appInfo.packageName);
            appMetadata.setAppInstanceId(this.appContext2.getEventValidator().generateRandomId());
            appMetadata.setInstallId(installId);
            changed = true;
        } else {
            appMetadata.appContext.getExecutor().assertOnPriorityWorker();
            // A changed install id also regenerates the app instance id. For example, a stored id
            // that differs from the freshly hashed one produces a new random instance id and a
            // write.
            if (installId.equals(appMetadata.installId)) {
                changed = false;
            } else {
                appMetadata.setInstallId(installId);
                appMetadata.setAppInstanceId(this.appContext2.getEventValidator().generateRandomId());
                changed = true;
            }
        }
        // TextUtils.equals treats two nulls as equal, so a null app id on both sides does not
        // count as a change, while null against a stored value does and clears it.
        if (!TextUtils.equals(appInfo.appId, appMetadata.getGmpAppId())) {
            appMetadata.setGmpAppId(appInfo.appId);
            changed = true;
        }
        if (!TextUtils.equals(appInfo.clientId, appMetadata.getAppAttributionKey())) {
            appMetadata.setAppAttributionKey(appInfo.clientId);
            changed = true;
        }
        // An empty incoming secondary id never overwrites a stored one. Only a non-empty,
        // different value replaces it.
        if (!TextUtils.isEmpty(appInfo.secondaryAppId) && !appInfo.secondaryAppId.equals(appMetadata.getSecondaryAppId())) {
            appMetadata.setSecondaryAppId(appInfo.secondaryAppId);
            changed = true;
        }
        long sdkVersion = appInfo.sdkVersion;
        // A zero SDK version in the info is treated as "not supplied" and leaves the stored value
        // alone.
        if (sdkVersion != 0L && sdkVersion != appMetadata.getSdkVersion()) {
            appMetadata.setSdkVersion(appInfo.sdkVersion);
            changed = true;
        }
        // Like the secondary id, an empty version name is ignored rather than clearing the stored
        // name.
        if (!TextUtils.isEmpty(appInfo.versionName) && !appInfo.versionName.equals(appMetadata.getAppVersionName())) {
            appMetadata.setAppVersionName(appInfo.versionName);
            changed = true;
        }
        // The version code is compared without a guard, so the Integer.MIN_VALUE marker for
        // "unknown" is also written through.
        if (appInfo.versionCode != appMetadata.getVersionCode()) {
            appMetadata.setVersionCode(appInfo.versionCode);
            changed = true;
        }
        String installer = appInfo.installerPackageName;
        // A null installer leaves the stored store name unchanged; any other differing value
        // replaces it.
        if (installer != null && !installer.equals(appMetadata.getAppStore())) {
            appMetadata.setAppStoreName(appInfo.installerPackageName);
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
        // The instance token is compared only when the info supplies a non-empty one, after
        // asserting that the record's own context is on the priority worker.
        if (!TextUtils.isEmpty(appInfo.instanceToken)) {
            String instanceToken = appInfo.instanceToken;
            appMetadata.appContext.getExecutor().assertOnPriorityWorker();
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
        // The record is written once, and only if at least one field differed. An unchanged
        // existing record returns without touching the database.
        if (changed) {
            getPrimaryStore().upsertEvent(appMetadata);
        }
        return appMetadata;
    }

    /**
     * Fetches the app instance id on the worker, waiting at most 30 seconds;
     * returns null when it fails or times out.
     */
    public final String getAppInstanceId(AppInfo appInfo) {
        // Submits ResultCallable to the executor. The returned Future is cast to FutureTask and
        // waited on for at most 30 000 ms, so the calling thread blocks for up to 30 seconds.
        Future future = this.appContext2.getExecutor().submit(new ResultCallable(this, appInfo));
        try {
            return (String) ((FutureTask) future).get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            MessageTask logWrapper = this.appContext2.getLogger().error;
            int j = Strings.StringDecoder.flipKey();
            logWrapper.logArgs2(Strings.StringDecoder.flip((j * 4) % j != 0 ? Strings.StringDecoder.unmask(68, "") : "", 2, 25), EventLogger.wrapText(appInfo.packageName), e);
            return null;
        }
    }


    
    /**
     * Cached result of readFirstLong for the current upload cycle. The value -1 means it has not
     * been read yet; uploadBatch loads it lazily and resets it to -1 when nothing is queued.
     */
    public long lastBatchTime;
    
    /**
     * Set by syncDatabaseVersion once the version check has run. Until then scheduleUpload does
     * nothing unless boolFlagN0 is enabled by default.
     */
    public boolean initialized2;


    /**
     * True from the moment fetchConfig posts a config request until handleResponse finishes with
     * it; runPendingTasks keeps queued tasks waiting while it is set.
     */
    public boolean dirty2;
    
    /**
     * True for the whole body of uploadBatch; its finally block clears it before running pending
     * tasks.
     */
    public boolean connected;
    /**
     * Row ids of the bundles currently being uploaded. A non-null value means an upload is in
     * flight, so uploadBatch does not start another one, and onUploadResponse takes and clears it.
     */
    public List<Long> pendingIds;
    
    /**
     * True from the moment uploadBatch posts an upload until onUploadResponse's finally block
     * clears it; this holds back runPendingTasks while the request is outstanding.
     */
    public boolean closed;

    
    
    
    
    /**
     * Work deferred until no config fetch, upload or batch build is active; runPendingTasks runs
     * the tasks in order and then empties the list.
     */
    public List<Runnable> pendingTasks;

    /**
     * Returns a day number since the epoch, with a per-install random offset added so that day
     * boundaries differ between installs. The offset is created once and kept in the preferences.
     */
    public final long getCurrentDay() {
        long currentTimeMillis = appContext2.clock.currentTimeMillis();
        AdIdPreferences prefs = appContext2.getAdIdPreferences();
        prefs.checkInitialized();
        prefs.assertOnPriorityWorker();
        long offset = prefs.dayOffset.getValue();
        // A stored offset of 0 means none has been chosen yet. nextInt(86400000) gives 0 to 86 399
        // 999, and adding 1 maps that to 1 to 86 400 000 ms, so a saved offset can never read back
        // as 0.
        if (offset == 0L) {
            // Random per-install offset within one day
            offset = 1L + prefs.getEventValidator().getSecureRandom().nextInt(86400000);
            prefs.dayOffset.setValue(offset);
        }
        // Converts the shifted milliseconds to whole days by integer division. For example, now =
        // 172 800 000 and offset = 43 200 000 give 216 000 000 ms, which is 2.5 days and truncates
        // to day 2.
        return (currentTimeMillis + offset) / 1000L / 60L / 60L / 24L;
    }

    /**
     * Builds and sends at most one upload per call. It first turns old raw events into bundles
     * through processUploadBatch, then loads stored bundles for the first package with data and
     * cuts them down to one app id. The result is serialized and posted to the HTTP executor. When
     * nothing is queued, it fetches a config instead. The finally block always clears connected
     * and runs pending tasks.
     */
    public final void uploadBatch() {
        checkOnWorkerThread();
        ensureInitialized();
        connected = true;

        try {
            // Only a false value leads to the upload path. A null value logs a warning, a true
            // value logs an error, and both end with the log call after the branches.
            Boolean enabled = appContext2.appIdentity().measurementEnabled;
            MessageTask logger;
            String tag;
            if (enabled == null) {
                logger = appContext2.getLogger().warning;
                int a = Strings.StringDecoder.seed();
                String tag1 = a * 4 % a != 0 ? Strings.StringDecoder.decodeSlice(80, 25, "") : "";
                tag = Strings.StringDecoder.decodeWindow(tag1, 4);
            } else if (!enabled) {
                // A recent failure to delete uploaded rows left lastCheckTime set, so this call
                // only reschedules and lets scheduleUpload apply its one-hour wait.
                if (lastCheckTime > 0L) {
                    scheduleUpload();
                    return;
                }
                checkOnWorkerThread();
                // A non-null pendingIds means an earlier upload is still waiting for its response,
                // so this call only writes the verbose log after the branches.
                if (pendingIds == null) {
                    // Without connectivity the code takes the branch below that logs and
                    // reschedules instead of building any request.
                    if (getSessionToken().isConnected()) {
                        long now = appContext2.clock.currentTimeMillis();
                        // Turns queued raw events into one stored bundle, passing now minus
                        // longFlagN as the time limit for the queue query. The boolean result is
                        // not needed here because the code reads stored bundles next anyway.
                        processUploadBatch(now - FlagRegistry.longFlagN.getValue());
                        // Logs how long it has been since the last tracked time, but only when one
                        // has been recorded.
                        long lastTime = appContext2.getAdIdPreferences().lastTrackedTime.getValue();
                        if (lastTime != 0L) {
                            MessageTask debugLogger = appContext2.getLogger().debug;
                            int a = Strings.StringDecoder.seed();
                            String template = Strings.StringDecoder.decodeWindow(a * 4 % a != 0 ? Strings.StringDecoder.decodeBlock("", 102) : "", 4);
                            debugLogger.logArgs1(template, Math.abs(now - lastTime));
                        }

                        // Picks the package that has stored bundles waiting. An empty result falls
                        // through to the config-fetch path further down.
                        String packageName = getPrimaryStore().readFirstString();
                        if (!TextUtils.isEmpty(packageName)) {
                            // The stored long is read only once per cycle and cached in
                            // lastBatchTime until it is reset to -1.
                            if (lastBatchTime == -1L) {
                                lastBatchTime = getPrimaryStore().readFirstLong();
                            }
                            // The batch limits come from per-package integer flags, and the second
                            // one is clamped to at least 0 before both are passed to loadEntries.
                            int maxBatch = appContext2.featureFlags.getIntegerFlag(packageName, FlagRegistry.intFlagQ);
                            int batchSize = Math.max(0, appContext2.featureFlags.getIntegerFlag(packageName, FlagRegistry.intFlagR));
                            List<Pair<Event, Long>> events = getPrimaryStore().loadEntries(packageName, maxBatch, batchSize);
                            if (!events.isEmpty()) {
                                String appId = null;
                                // Find first non-empty appId
                                for (Pair<Event, Long> p : events) {
                                    Event data = p.first;
                                    if (!TextUtils.isEmpty(data.appId)) {
                                        appId = data.appId;
                                        break;
                                    }
                                }
                                // Keeps only the leading entries that share the first non-empty
                                // app id; entries with an empty app id may stay. For example, app
                                // ids [A, "", A, B, A] give appId A, the first mismatch is at
                                // index 3, and the list is cut to [A, "", A]. It can never become
                                // empty, because the first mismatch always comes after the entry
                                // that supplied appId.
                                if (appId != null) {
                                    for (int i = 0; i < events.size(); i++) {
                                        Event data = events.get(i).first;
                                        if (TextUtils.isEmpty(data.appId) || data.appId.equals(appId)) continue;
                                        events = events.subList(0, i);
                                        break;
                                    }
                                }

                                // This is the collect-package bundle message, not the inner
                                // EventBatch class defined at the end of this file.
                                app.collect.internal.EventBatch eventBatch = new app.collect.internal.EventBatch();
                                eventBatch.events = new Event[events.size()];
                                ArrayList<Long> ids = new ArrayList<>(events.size());
                                // When this is false, the extraData field is cleared from every
                                // bundle before sending.
                                boolean isEnabled = FeatureFlags.isFlagEnabledDefault()
                                        && appContext2.featureFlags.isConfigEmpty(packageName);

                                // Copies each bundle into the request array and its row id into
                                // ids, keeping the two in the same order.
                                for (int j = 0; j < eventBatch.events.length; j++) {
                                    Pair<Event, Long> p = events.get(j);
                                    eventBatch.events[j] = p.first;
                                    ids.add(p.second);

                                    Event event = eventBatch.events[j];
                                    appContext2.featureFlags.getVersionCode();
                                    // Every bundle is stamped with the fixed SDK version 14700,
                                    // the send time now and an explicit false opt-out before
                                    // serialization.
                                    event.sdkVersion = 14700L;
                                    eventBatch.events[j].timestamp = now;
                                    eventBatch.events[j].optOut = Boolean.FALSE;

                                    if (!isEnabled) {
                                        eventBatch.events[j].extraData = null;
                                    }
                                }

                                // The readable dump is built only when level-2 logging is enabled,
                                // so the cost is not paid otherwise.
                                String debugData = appContext2.getLogger().isLoggable(2)
                                        ? getTransport().toDebugString(eventBatch)
                                        : null;
                                byte[] payloadBytes = getTransport().serialize(eventBatch);
                                String uploadUrlString = FlagRegistry.stringFlagA.getValue();
                                try {
                                    // The URL is parsed before any upload state is set, so a
                                    // malformed flag value leaves pendingIds and closed unchanged
                                    // and only logs.
                                    URL uploadUrl = new URL(uploadUrlString);
                                    // The id list is never empty here because the event list above
                                    // always keeps at least one entry.
                                    Preconditions.checkArgument(!ids.isEmpty());
                                    // If ids are already recorded, an error is logged and the
                                    // existing list is kept; otherwise these row ids become the
                                    // in-flight set that onUploadResponse deletes on success.
                                    if (pendingIds != null) {
                                        MessageTask logger2 = appContext2.getLogger().error;
                                        int a = Strings.StringDecoder.seed();
                                        String retrying = Strings.StringDecoder.decodeWindow(a * 4 % a == 0 ? "" : Strings.StringDecoder.decodeWindow("", 8), 3);
                                        logger2.log(retrying);
                                    } else {
                                        pendingIds = new ArrayList<>(ids);
                                    }

                                    // Records the send time; scheduleUpload uses lastReportTime to
                                    // compute its retry schedule.
                                    appContext2.getAdIdPreferences().lastReportTime.setValue(now);
                                    String appName = eventBatch.events.length > 0 ? eventBatch.events[0].packageName : "";
                                    MessageTask msgLogger = appContext2.getLogger().verbose;
                                    int a = Strings.StringDecoder.seed();
                                    String msgTemplate = Strings.StringDecoder.decodeWindow(a * 3 % a == 0 ? "" : Strings.StringDecoder.decodeRange("", 34, 72), 4);
                                    msgLogger.logArgs3(msgTemplate, appName, payloadBytes.length, debugData);

                                    // Set before posting so runPendingTasks keeps queued work
                                    // waiting until onUploadResponse clears it.
                                    closed = true;
                                    BackgroundExecutor payload = getSessionToken();
                                    ResponseCallbackAdapter responseHandler = new ResponseCallbackAdapter(this, packageName);
                                    payload.assertOnPriorityWorker();
                                    payload.checkStarted();
                                    Preconditions.checkNotNull(uploadUrl);
                                    Preconditions.checkNotNull(payloadBytes);
                                    Preconditions.checkNotNull(responseHandler);
                                    // The request is posted to run sequentially on the executor.
                                    // ResponseCallbackAdapter, bound to this package name,
                                    // receives the outcome.
                                    payload.getExecutor().postSequential(new HttpUploadTask(payload, packageName, uploadUrl, payloadBytes, null, responseHandler));
                                } catch (MalformedURLException errorUrl) {
                                    MessageTask errorLogger = appContext2.getLogger().error;
                                    int a = Strings.StringDecoder.seed();
                                    String errorTag = Strings.StringDecoder.decodeWindow(a * 5 % a != 0 ? Strings.StringDecoder.decodeSpan("", 29, 81) : "", 3);
                                    errorLogger.logArgs2(errorTag, EventLogger.wrapText(packageName), uploadUrlString);
                                }
                            }
                            // Returns after handling a non-empty package, whether or not an upload
                            // was posted; the finally block still clears connected and runs
                            // pending tasks.
                            return;
                        }

                        // No stored bundles: the cached value is reset, and the package chosen by
                        // the time-limited query gets its config fetched, provided a stored record
                        // exists for it.
                        lastBatchTime = -1L;
                        String firstName = getPrimaryStore().getValueById(now - FlagRegistry.longFlagN.getValue());
                        if (!TextUtils.isEmpty(firstName)) {
                            AppMetadata metadata = getPrimaryStore().findByName(firstName);
                            if (metadata != null) {
                                fetchConfig(metadata);
                            }
                        }
                        return;
                    }

                    // This log is reached only when there is no connectivity; after it,
                    // scheduleUpload decides whether to arm the alarm or register the connectivity
                    // receiver.
                    MessageTask logger3 = appContext2.getLogger().verbose;
                    int a = Strings.StringDecoder.seed();
                    String tag3 = Strings.StringDecoder.decodeWindow(a * 2 % a != 0 ? Strings.StringDecoder.decodeQuad("", 107, 15) : "", 2);
                    logger3.log(tag3);
                    scheduleUpload();
                    return;
                }
                logger = appContext2.getLogger().verbose;
                int a = Strings.StringDecoder.seed();
                tag = Strings.StringDecoder.decodeWindow(a * 3 % a != 0 ? Strings.StringDecoder.decodeOffset(89, 72, "") : "", 2);
            } else {
                logger = appContext2.getLogger().error;
                int a = Strings.StringDecoder.seed();
                String tag6 = a * 2 % a != 0 ? Strings.StringDecoder.decodeHead(102, 96, "") : "";
                tag = Strings.StringDecoder.decodeWindow(tag6, 4);
            }
            logger.log(tag);
        } finally {
            connected = false;
            runPendingTasks();
        }
    }

    /**
     * Reports whether there is anything to send. It returns true when the counting query is
     * non-zero, or otherwise when readFirstString finds a package with stored data.
     * scheduleUpload, onUploadResponse and handleResponse use it to decide whether to upload again
     * right away.
     */
    public final boolean hasPendingEvents() {
        checkOnWorkerThread();
        ensureInitialized();
        EventStore store = getPrimaryStore();
        int a = Strings.StringDecoder.count();
        String tag1 = Strings.StringDecoder.decodeShift(6, a * 2 % a != 0 ? Strings.StringDecoder.decodeTail(99, "") : "");
        long count = store.queryLong(tag1, null);
        boolean hasEvents = count != 0L;
        if (!hasEvents) {
            EventStore store2 = getPrimaryStore();
            String firstString = store2.readFirstString();
            if (TextUtils.isEmpty(firstString)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Decides when the next upload should run, and arms or cancels the alarm and the connectivity
     * receiver to match. Several gates come first: the first-run gate, the one-hour wait after a
     * failed delete, and the "nothing pending" check. After them it computes an absolute target
     * time from the stored last-event, tracked and report times. A target of 0 cancels, no
     * connectivity registers the receiver, and otherwise the alarm is set for the remaining delay.
     */
    public final void scheduleUpload() {
        checkOnWorkerThread();
        ensureInitialized();
        checkOnWorkerThread();
        ensureInitialized();
        // Before syncDatabaseVersion has set initialized2, scheduling happens only when boolFlagN0
        // is enabled by default.
        if (!initialized2 && !appContext2.featureFlags.isDefaultFlagEnabled(FlagRegistry.boolFlagN0)) {
            return;
        }
        // After a failed delete of uploaded rows, both the receiver and the alarm stay off for 3
        // 600 000 ms of elapsed realtime. For example, lastCheckTime = 1 000 000 and now = 2 800
        // 000 leave 1 800 000 ms, so the method cancels and returns. Once the hour has passed, the
        // marker is reset to 0 and scheduling goes on.
        if (lastCheckTime > 0L) {
            long currentTime = appContext2.clock.elapsedRealtime();
            // Math.abs keeps the gap positive even if the elapsed-realtime clock restarted below
            // the stored value.
            long delta = Math.abs(currentTime - lastCheckTime);
            long remaining = 3600000L - delta;
            if (remaining > 0L) {
                MessageTask logger = appContext2.getLogger().verbose;
                int a2 = Strings.StringDecoder.factor();
                String tag2 = Strings.StringDecoder.decodeQuad(a2 * 4 % a2 != 0 ? Strings.StringDecoder.decodeQuad("", 102, 59) : "", 2, 4);
                logger.logArgs1(tag2, remaining);
                getRequestQueue().unregister();
                getStatusTracker().cancelJob();
                return;
            }
            lastCheckTime = 0L;
        }

        // When the app context is not ready or there is nothing pending, both the receiver and the
        // alarm are turned off.
        if (!appContext2.isReady() || !hasPendingEvents()) {
            MessageTask logger = appContext2.getLogger().verbose;
            int a3 = Strings.StringDecoder.factor();
            String tag3 = Strings.StringDecoder.decodeQuad(a3 * 5 % a3 == 0 ? "" : Strings.StringDecoder.decodeSpan("", 103, 17), 11, 2);
            logger.log(tag3);
            getRequestQueue().unregister();
            getStatusTracker().cancelJob();
            return;
        }

        long now = appContext2.clock.currentTimeMillis();
        // Base delay added to the last event time, clamped at 0 so a negative flag cannot pull the
        // target earlier.
        long backoff = Math.max(0L, FlagRegistry.longFlagK.getValue());
        boolean hasEvents = false;
        EventStore store1 = getPrimaryStore();
        int a5 = Strings.StringDecoder.offset();
        String tag5 = Strings.StringDecoder.decodeHead(3, 15, a5 * 5 % a5 != 0 ? Strings.StringDecoder.decodeQuad("", 9, 66) : "");
        // hasEvents becomes true when either of two count queries returns non-zero; it chooses
        // both the interval flag and the formula below.
        long count = store1.queryLong(tag5, null);
        if (count != 0L) {
            hasEvents = true;
        } else {
            EventStore store2 = getPrimaryStore();
            int a6 = Strings.StringDecoder.modulus();
            String tag6 = Strings.StringDecoder.decodeSpan(a6 * 4 % a6 == 0 ? "" : Strings.StringDecoder.decodeBlock("", 95), 2, 15);
            long count2 = store2.queryLong(tag6, null);
            if (count2 != 0L) {
                hasEvents = true;
            }
        }

        long threshold;
        // Without counted events the interval is longFlagD. With them it is longFlagE, unless the
        // feature flags return a non-empty string that differs from a fixed value, in which case
        // longFlagF is used.
        if (hasEvents) {
            String reflected = appContext2.featureFlags.getReflectedString();
            if (!TextUtils.isEmpty(reflected)) {
                int a7 = Strings.StringDecoder.factor();
                String tag7 = Strings.StringDecoder.decodeQuad(a7 * 4 % a7 == 0 ? "" : Strings.StringDecoder.decodeQuad("", 47, 85), 90, 5);
                boolean match = tag7.equals(reflected);
                if (!match) {
                    threshold = FlagRegistry.longFlagF.getValue();
                } else {
                    threshold = FlagRegistry.longFlagE.getValue();
                }
            } else {
                threshold = FlagRegistry.longFlagE.getValue();
            }
        } else {
            threshold = FlagRegistry.longFlagD.getValue();
        }

        long maxInterval = Math.max(0L, threshold);
        // The newest event time is the larger of two per-app queries, each defaulting to 0, so an
        // empty store yields 0.
        long lastTrackedTime = appContext2.getAdIdPreferences().lastTrackedTime.getValue();
        long lastReportTime = appContext2.getAdIdPreferences().lastReportTime.getValue();
        long lastEventByApp;
        EventStore store3 = getPrimaryStore();
        int a8 = Strings.StringDecoder.factor();
        String tag8 = Strings.StringDecoder.decodeQuad(a8 * 3 % a8 == 0 ? "" : Strings.StringDecoder.decodeWindow("", 30), 44, 3);
        long maxLastEvent = store3.queryLongOrDefault(tag8, null, 0L);
        EventStore store4 = getPrimaryStore();
        int a9 = Strings.StringDecoder.seed();
        String tag9 = Strings.StringDecoder.decodeWindow(a9 * 4 % a9 == 0 ? "" : Strings.StringDecoder.decodeHead(9, 124, ""), 4);
        lastEventByApp = Math.max(maxLastEvent, store4.queryLongOrDefault(tag9, null, 0L));
        long nextDelay = 0L;
        // With no event time at all, nextDelay stays 0 and the code below cancels the alarm.
        if (lastEventByApp != 0L) {
            // now - |t - now| folds any timestamp in the future back into the past. For example,
            // now = 1000 and a last event at 1200 give 800, so clock changes can never push the
            // schedule later.
            long minEvent = now - Math.abs(lastEventByApp - now);
            long trackedTime = now - Math.abs(lastTrackedTime - now);
            long reportTime = now - Math.abs(lastReportTime - now);
            long maxDiff = Math.max(trackedTime, reportTime);
            // Default target: newest event time plus the clamped base delay.
            long threshold2 = backoff + minEvent;
            // When events are counted and a tracked or report time exists, the target becomes the
            // earlier of the newest event and the later tracked/report time, plus the chosen
            // interval.
            if (hasEvents && maxDiff > 0L) {
                threshold2 = Math.min(minEvent, maxDiff) + maxInterval;
            }
            // When the transport's isExpired check for the later tracked/report time against the
            // interval is false, the target becomes that time plus the interval, overriding both
            // earlier choices.
            if (!getTransport().isExpired(maxDiff, maxInterval)) {
                threshold2 = maxDiff + maxInterval;
            }
            // Despite its name, nextDelay holds an absolute wall-clock time; the delay is only
            // derived from it near the end of the method.
            nextDelay = threshold2;
            if (reportTime != 0L && reportTime >= minEvent) {
                // Exponential retry backoff; stays 0 if it never passes the last report time
                nextDelay = 0L;
                // The loop count is capped at 20, so the largest step is longFlagL2 times 2^19.
                // For example, a target of 1000, longFlagL2 = 100, a report time of 1250 and
                // intFlagM = 5 give 1100 (not past 1250), then 1300, which is chosen.
                for (int i = 0; i < Math.min(20, Math.max(0, FlagRegistry.intFlagM.getValue())); i++) {
                    long windowInterval = Math.max(0L, FlagRegistry.longFlagL2.getValue());
                    threshold2 += windowInterval * (1L << i);
                    if (threshold2 > reportTime) {
                        nextDelay = threshold2;
                        break;
                    }
                }
            }
        }

        // A zero target means there is nothing to schedule, so both wake-up mechanisms are
        // switched off.
        if (nextDelay == 0L) {
            MessageTask logger = appContext2.getLogger().verbose;
            int a6 = Strings.StringDecoder.factor();
            String tag10 = Strings.StringDecoder.decodeQuad(a6 * 2 % a6 == 0 ? "" : Strings.StringDecoder.decodeQuad("", 95, 100), 70, 1);
            logger.log(tag10);
            getRequestQueue().unregister();
            getStatusTracker().cancelJob();
            return;
        }

        // When offline, the connectivity receiver is registered instead of the alarm, and any
        // armed alarm is cancelled.
        if (!getSessionToken().isConnected()) {
            MessageTask logger = appContext2.getLogger().verbose;
            int a7 = Strings.StringDecoder.factor();
            String tag11 = Strings.StringDecoder.decodeQuad(a7 * 5 % a7 == 0 ? "" : Strings.StringDecoder.decodeTail(99, ""), 42, 1);
            logger.log(tag11);
            getRequestQueue().register();
            getStatusTracker().cancelJob();
            return;
        }

        // Sets a minimum spacing after the last event time. When isExpired(lastEventTime,
        // minWindow) is false, the target becomes at least lastEventTime + minWindow.
        long lastEventTime = appContext2.getAdIdPreferences().lastEventTime.getValue();
        long minWindow = Math.max(0L, FlagRegistry.longFlagB.getValue());
        long scheduledTime = !getTransport().isExpired(lastEventTime, minWindow)
                ? Math.max(nextDelay, lastEventTime + minWindow)
                : nextDelay;

        ConnectivityReceiver resetQueue = getRequestQueue();
        // The receiver is unregistered before the alarm is armed, so only one wake-up mechanism is
        // active.
        resetQueue.unregister();

        // Converts the absolute target into a delay from now. A target already in the past is
        // replaced by the non-negative longFlagG delay, and the current time is stored as the last
        // tracked time. For example, target 5000 at now 6000 gives -1000 and falls back to
        // longFlagG.
        long delayMs = scheduledTime - appContext2.clock.currentTimeMillis();
        if (delayMs <= 0L) {
            delayMs = Math.max(0L, FlagRegistry.longFlagG.getValue());
            appContext2.getAdIdPreferences().lastTrackedTime.setValue(appContext2.clock.currentTimeMillis());
        }

        MessageTask logger = appContext2.getLogger().verbose;
        int a7 = Strings.StringDecoder.factor();
        String tag12 = Strings.StringDecoder.decodeQuad(a7 * 5 % a7 == 0 ? "" : Strings.StringDecoder.decodeQuad("", 25, 114), 62, 6);
        logger.logArgs1(tag12, delayMs);

        AlarmJobScheduler scheduler = getStatusTracker();
        // Arms the scheduler with the final delay in milliseconds.
        scheduler.schedule(delayMs);
    }

    /**
     * Runs the deferred tasks only while no config fetch (dirty2), upload (closed) or batch build
     * (connected) is in progress; otherwise it only logs the three flags and leaves the tasks
     * queued. The finally blocks of uploadBatch, onUploadResponse and handleResponse call it, so
     * queued work runs once the last activity ends.
     */
    public final void runPendingTasks() {
        checkOnWorkerThread();
        if (!dirty2 && !closed && !connected) {
            MessageTask logger = appContext2.getLogger().verbose;
            int a = Strings.StringDecoder.offset();
            String tag = Strings.StringDecoder.decodeHead(2, 82, a * 3 % a != 0 ? Strings.StringDecoder.decodeSpan("", 115, 46) : "");
            logger.log(tag);
            if (pendingTasks == null) {
                return;
            }
            // Tasks run in list order on the current thread. The list is cleared only after every
            // task has returned, so a task that throws leaves all of them queued.
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
            return;
        }

        MessageTask logger = appContext2.getLogger().verbose;
        int a4 = Strings.StringDecoder.offset();
        String tag10 = Strings.StringDecoder.decodeHead(4, 102, a4 * 4 % a4 != 0 ? Strings.StringDecoder.decodeTail(125, "") : "");
        logger.logArgs3(tag10, dirty2, closed, connected);
    }

    /**
     * Makes syncDatabaseVersion run its lock-and-compare step at most once per instance; later
     * calls skip to the initialized2 check.
     */
    public boolean dirty;
    /**
     * Row ids whose rows refreshAppInfo may already have deleted; onUploadResponse accepts a
     * failed delete for these ids and clears the list after its delete loop.
     */
    public List<Long> activeSessionIds;

    /** Tries to take an exclusive lock on a file in the app's files directory. */
    @VisibleForTesting()
    public final boolean tryAcquireFileLock() {
        checkOnWorkerThread();
        int t = support.text.Strings.StringDecoder.keySeed();
        String fileName = support.text.Strings.StringDecoder.decode(4, (t*4)%t != 0 ? support.text.Strings.StringDecoder.decodeShuffled("", 94, 5) : "");
        // The lock file lives under the app's private files directory.
        File file = new File(this.appContext2.context.getFilesDir(), fileName);
        try {
            int t2 = support.text.Strings.StringDecoder.keySeed();
            // The channel is stored in a field and left open, because the lock lasts only while
            // its channel stays open and readVersion and writeVersion read and write through it.
            this.fileChannel = new RandomAccessFile(file, support.text.Strings.StringDecoder.decode(2, (t2*4)%t2 != 0 ? support.text.Strings.StringDecoder.decodeOffset("", 9) : "")).getChannel();
            // tryLock does not block; it returns null when another process holds an overlapping
            // lock, and that case is logged and reported as false.
            this.fileLock = this.fileChannel.tryLock();

            if (this.fileLock != null) {
                MessageTask n = this.appContext2.getLogger().verbose;
                int t3 = support.text.Strings.StringDecoder.keySeed();
                n.log(support.text.Strings.StringDecoder.decode(3, (t3*3)%t3 != 0 ? support.text.Strings.StringDecoder.decode(123, "") : ""));
                return true;
            } else {
                MessageTask f = this.appContext2.getLogger().error;
                int t4 = support.text.Strings.StringDecoder.keySeed();
                f.log(support.text.Strings.StringDecoder.decode(5, (t4*3)%t4 != 0 ? support.text.Strings.StringDecoder.decode(26, "") : ""));
                return false;
            }
        } catch (FileNotFoundException e) {
            MessageTask f2 = this.appContext2.getLogger().error;
            int t5 = support.text.Strings.StringDecoder.keySeed();
            f2.logArgs1(support.text.Strings.StringDecoder.decode(5, (t5*4)%t5 != 0 ? support.text.Strings.StringDecoder.decode(109, "") : ""), e);
        } catch (IOException e) {
            MessageTask f3 = this.appContext2.getLogger().error;
            int t6 = support.text.Strings.StringDecoder.keySeed();
            f3.logArgs1(support.text.Strings.StringDecoder.decode(3, (t6*3)%t6 != 0 ? support.text.Strings.StringDecoder.decodeSwapped(83, 22, "") : ""), e);
        }
        // Any failure to open the channel or take the lock ends here with false.
        return false;
    }

    /** Syncs the local database version with the version file under file lock. */
    public final void syncDatabaseVersion() {
        checkOnWorkerThread();
        ensureInitialized();
        // The first call sets dirty and does the version check; the initialized2 step below runs
        // on every call.
        if (!this.dirty) {
            this.dirty = true;
            checkOnWorkerThread();
            ensureInitialized();
            boolean versionFileLock = this.appContext2.featureFlags.isDefaultFlagEnabled(FlagRegistry.versionFileLock);
            if (!versionFileLock) {
                checkOnWorkerThread();
                ensureInitialized();
            }
            // The lock and version comparison happen when the versionFileLock flag is enabled or
            // initialized2 is already set; otherwise the step is skipped and only the initialized2
            // check runs.
            if (versionFileLock || this.initialized2) {
                if (tryAcquireFileLock()) {
                    // Compares the version stored in the file with the identity's version. A newer
                    // file version is only logged as an error. An older one is overwritten: for
                    // example, file 3 and identity 5 write 5. Equal versions change nothing.
                    int i = readVersion(this.fileChannel);
                    AppIdentity r = this.appContext2.appIdentity();
                    r.checkStarted();
                    int i2 = r.version;
                    checkOnWorkerThread();
                    // A file written by a newer version is left unchanged so nothing is
                    // downgraded.
                    if (i > i2) {
                        MessageTask f = this.appContext2.getLogger().error;
                        int j = support.text.Strings.StringDecoder.shiftSeed();
                        f.logArgs2((j*5)%j != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeMixed("", 25, 45), 5, 86) : support.text.Strings.StringDecoder.decodeShifted("", 5, 86), i, i2);
                    } else if (i < i2) {
                        // Either outcome of the write is logged; a failed write does not stop the
                        // initialized2 step below.
                        if (writeVersion(i2, this.fileChannel)) {
                            MessageTask n = this.appContext2.getLogger().verbose;
                            int j2 = support.text.Strings.StringDecoder.shiftSeed();
                            n.logArgs2((j2*2)%j2 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeShifted("", 67, 120), 2, 36) : support.text.Strings.StringDecoder.decodeShifted("", 2, 36), i, i2);
                        } else {
                            MessageTask f2= this.appContext2.getLogger().error;
                            int j3 = support.text.Strings.StringDecoder.shiftSeed();
                            f2.logArgs2((j3*2)%j3 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeShifted("", 98, 67), 3, 104) : support.text.Strings.StringDecoder.decodeShifted("", 3, 104), i, i2);
                        }
                    }
                }
            }
        }
        // Runs only when initialized2 is still false and the versionFileLock flag is off. It then
        // logs, sets initialized2 and calls scheduleUpload, which can now pass its first gate.
        if (this.initialized2 || this.appContext2.featureFlags.isDefaultFlagEnabled(FlagRegistry.versionFileLock)) {
            return;
        }
        MessageTask f3= this.appContext2.getLogger().info;
        int j4 = support.text.Strings.StringDecoder.shiftSeed();
        f3.log((j4*5)%j4 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeShifted("", 3, 8), 4, 38) : support.text.Strings.StringDecoder.decodeShifted("", 4, 38));
        this.initialized2 = true;
        scheduleUpload();
    }

    @Override
    public final ThreadUtils getStats() {
        return this.appContext2.threadUtils;
    }

    @Override 
    public final Clock getClock() {
        return this.appContext2.clock;
    }

    /** Prepares the primary store and records a first success time if none is set yet. */
    public final void initializeFirstRun() {
        this.appContext2.getExecutor().assertOnPriorityWorker();
        // Old entries are purged before the first-success time is checked or scheduling starts.
        getPrimaryStore().purgeOldEntries();
        // A stored value of 0 means none has been recorded, so only the first run writes the
        // current time.
        if (this.appContext2.getAdIdPreferences().lastInstallTime.getValue() == 0) {
            this.appContext2.getAdIdPreferences().lastInstallTime.setValue(this.appContext2.clock.currentTimeMillis());
        }
        // Scheduling runs after the purge so the pending checks see the trimmed store.
        scheduleUpload();
    }

    @Override 
    public final Context getContext() {
        return this.appContext2.context;
    }

    /** Reads a four-byte version number from the start of the file channel. */
    @VisibleForTesting
    public final int readVersion(FileChannel channel) {
        checkOnWorkerThread();
        // A null or closed channel counts as version 0. syncDatabaseVersion then sees any positive
        // identity version as newer and calls writeVersion, which fails the same way and logs.
        if (channel == null || !channel.isOpen()) {
            MessageTask f = this.appContext2.getLogger().error;
            int j = support.text.Strings.StringDecoder.keySeed();
            f.log(support.text.Strings.StringDecoder.decode(4, (j*3)%j != 0 ? support.text.Strings.StringDecoder.decode(105, "") : ""));
            return 0;
        }
        ByteBuffer allocate= ByteBuffer.allocate(4);
        try {
            // Reads from the start of the file, whatever position earlier reads or writes left
            // behind.
            channel.position(0);
            int read = channel.read(allocate);
            // Anything other than exactly four bytes gives version 0. A result of -1 means end of
            // file, so an empty file is not logged, while a partial read logs the byte count.
            if (read != 4) {
                if (read != -1) {
                    MessageTask i = this.appContext2.getLogger().warning;
                    int i2 = support.text.Strings.StringDecoder.keySeed();
                    i.logArgs1(support.text.Strings.StringDecoder.decode(6, (i2*5)%i2 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 120)), read);
                }
                return 0;
            }
            // flip sets the limit to the four bytes read and the position back to 0 so getInt can
            // decode them. ByteBuffer's default big-endian order matches writeVersion.
            allocate.flip();
            return allocate.getInt();
        } catch (IOException e) {
            MessageTask f2= this.appContext2.getLogger().error;
            int i3 = support.text.Strings.StringDecoder.keySeed();
            f2.logArgs1(support.text.Strings.StringDecoder.decode(3, (i3*5)%i3 == 0 ? "" : support.text.Strings.StringDecoder.decodeRotated(10, 31, "")), e);
            return 0;
        }
    }

    /**
     * Creates, starts and stores the event store, filter evaluator, bundle manager and alarm
     * scheduler on the priority worker. It also builds the connectivity receiver, which needs no
     * start. initialized is set last, so ensureInitialized passes only once all of them exist.
     */
    public final void initializeComponents() {
        this.appContext2.getExecutor().assertOnPriorityWorker();
        EventStore store = new EventStore(this);
        store.start();
        this.eventStore = store;
        // Gives the feature flags the config store built in the constructor, so flag lookups can
        // use the cached configs.
        this.appContext2.featureFlags.configs = this.configStore;
        EventFilterEvaluator evaluator = new EventFilterEvaluator(this);
        evaluator.start();
        this.eventFilterEvaluator = evaluator;
        BundleManager bundleManager = new BundleManager(this);
        bundleManager.start();
        this.bundleManager = bundleManager;
        AlarmJobScheduler scheduler = new AlarmJobScheduler(this);
        scheduler.start();
        this.alarmScheduler = scheduler;
        this.connectivity = new ConnectivityReceiver(this);
        
        // A mismatch between the two counters is only logged; initialization still completes.
        if (this.pendingCount != this.attemptCount) {
            MessageTask f = this.appContext2.getLogger().error;
            int r = support.text.Strings.StringDecoder.indexSeed();
            f.logArgs2(support.text.Strings.StringDecoder.decodeIndexed(3, (r*5)%r == 0 ? "" : support.text.Strings.StringDecoder.decodeMixed("", 12, 115)), this.pendingCount, this.attemptCount);
        }
        this.initialized = true;
    }

    /**
     * Handles the response to an upload request: on success deletes the sent rows,
     * on failure records the failure time.
     */
    @VisibleForTesting
    public final void onUploadResponse(int i, Throwable th, byte[] bArr, String s) {
        checkOnWorkerThread();
        ensureInitialized();
        try {
            // A missing body is treated as an empty array so its length can be logged on success.
            if (bArr == null) {
                bArr = new byte[0];
            }
            // The in-flight ids are taken into a local and the field is cleared first, so
            // uploadBatch can start a new upload even if the handling below fails.
            List<Long> pendingIds = this.pendingIds;
            this.pendingIds = null;
            boolean z2 = true;
            // Only HTTP 200 or 204 without an exception counts as success; any other code, or any
            // exception, takes the failure branch.
            if ((i == 200 || i == 204) && th == null) {
                try {
                    // On success the first-success time is set to now and lastUpdateTime is reset
                    // to 0; the stored row deletes come after that.
                    this.appContext2.getAdIdPreferences().lastInstallTime.setValue(this.appContext2.clock.currentTimeMillis());
                    this.appContext2.getAdIdPreferences().lastUpdateTime.setValue(0);
                    scheduleUpload();
                    MessageTask n = this.appContext2.getLogger().verbose;
                    int h = support.text.Strings.StringDecoder.rotateSeed();
                    n.logArgs2(support.text.Strings.StringDecoder.decodeRotated(4, 109, (h*3)%h != 0 ? support.text.Strings.StringDecoder.decodeShuffled("", 7, 14) : ""), i, bArr.length);
                    // Deletes the sent rows in one transaction. Each id must remove exactly one
                    // row; any other count is turned into an SQLiteException, which is logged and
                    // rethrown.
                    getPrimaryStore().beginTransaction2();
                    try {
                        for (Long l2 : pendingIds) {
                            try {
                                EventStore store = getPrimaryStore();
                                long longValue = l2.longValue();
                                store.assertOnPriorityWorker();
                                store.checkStarted();
                                SQLiteDatabase database = store.openWritableDatabase();
                                String[] args = {String.valueOf(longValue)};
                                try {
                                    int h5 = support.text.Strings.StringDecoder.rotateSeed();
                                    String table = support.text.Strings.StringDecoder.decodeRotated(4, 57, (h5*2)%h5 == 0 ? "" : support.text.Strings.StringDecoder.decodeSwapped(94, 111, ""));
                                    int h6 = support.text.Strings.StringDecoder.rotateSeed();
                                    // Exactly one row is expected to be deleted per id
                                    if (database.delete(table, support.text.Strings.StringDecoder.decodeRotated(3, 5, (h6*5)%h6 != 0 ? support.text.Strings.StringDecoder.decodeShuffled("", 97, 87) : ""), args) != 1) {
                                        int h7 = support.text.Strings.StringDecoder.rotateSeed();
                                        throw new SQLiteException(support.text.Strings.StringDecoder.decodeRotated(5, 67, (h7*4)%h7 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 86)));
                                    }
                                } catch (SQLiteException e1) {
                                    MessageTask f = store.getLogger().error;
                                    int h8 = support.text.Strings.StringDecoder.rotateSeed();
                                    f.logArgs1(support.text.Strings.StringDecoder.decodeRotated(4, 78, (h8*4)%h8 == 0 ? "" : support.text.Strings.StringDecoder.decodeShuffled("", 32, 2)), e1);
                                    throw e1;
                                }
                            } catch (SQLiteException e2) {
                                List<Long> list4 = this.activeSessionIds;
                                if (list4 == null || !list4.contains(l2)) {
                                    throw e2;
                                }
                            }
                        }
                        // Reached only after every id was deleted or tolerated; the finally block
                        // then ends the transaction.
                        getPrimaryStore().setTransactionSuccessful2();
                    } finally {
                        getPrimaryStore().endTransaction2();
                    }
                    // The tolerance list applies only to the upload that just finished.
                    this.activeSessionIds = null;
                    // If connected and more is queued, the next upload starts straight away.
                    // Otherwise the cached value is reset and the alarm is rescheduled.
                    if (getSessionToken().isConnected() && hasPendingEvents()) {
                        uploadBatch();
                    } else {
                        this.lastBatchTime = -1;
                        scheduleUpload();
                    }
                    // Clears any earlier delete-failure wait, because this batch was deleted
                    // successfully.
                    this.lastCheckTime = 0;
                } catch (SQLiteException e3) {
                    MessageTask f = this.appContext2.getLogger().error;
                    int h2 = support.text.Strings.StringDecoder.rotateSeed();
                    f.logArgs1(support.text.Strings.StringDecoder.decodeRotated(6, 6, (h2*5)%h2 != 0 ? support.text.Strings.StringDecoder.decodeMixed("", 102, 119) : ""), e3);
                    this.lastCheckTime = this.appContext2.clock.elapsedRealtime();
                    MessageTask n2 = this.appContext2.getLogger().verbose;
                    int h3 = support.text.Strings.StringDecoder.rotateSeed();
                    n2.logArgs1(support.text.Strings.StringDecoder.decodeRotated(4, 3, (h3*5)%h3 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 36)), this.lastCheckTime);
                }
            } else {
                MessageTask n3 = this.appContext2.getLogger().verbose;
                int h4 = support.text.Strings.StringDecoder.rotateSeed();
                n3.logArgs2(support.text.Strings.StringDecoder.decodeRotated(2, 73, (h4*3)%h4 != 0 ? support.text.Strings.StringDecoder.decodeSwapped(109, 86, "") : ""), i, th);
                // Any failed upload records the failure time; 503 and 429 also write the current
                // time to installCount.
                this.appContext2.getAdIdPreferences().lastUpdateTime.setValue(this.appContext2.clock.currentTimeMillis());
                if (!(i == 503 || i == 429)) {
                    z2 = false;
                }
                if (z2) {
                    this.appContext2.getAdIdPreferences().installCount.setValue(this.appContext2.clock.currentTimeMillis());
                }
                FeatureFlags flags = this.appContext2.featureFlags;
                // The sent ids are handed to retryLater only when boolFlagK0 is enabled for the
                // given name; the failure path then reschedules either way.
                if (flags.isFlagEnabled(s, FlagRegistry.boolFlagK0)) {
                    getPrimaryStore().retryLater(pendingIds);
                }
                scheduleUpload();
            }
        } finally {
            // closed is cleared before running pending tasks because the upload is finished,
            // whatever the outcome.
            this.closed = false;
            runPendingTasks();
        }
    }

    /** Writes the current version number to the version file channel. */
    @VisibleForTesting
    public final boolean writeVersion(int i, FileChannel fileChannel) {
        checkOnWorkerThread();
        // A null or closed channel cannot be written, so the method logs and returns false without
        // touching the file.
        if (fileChannel == null || !fileChannel.isOpen()) {
            MessageTask f = this.appContext2.getLogger().error;
            int j = support.text.Strings.StringDecoder.shiftSeed();
            f.log((j*5)%j != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeSwapped(102, 93, ""), 2, 29) : support.text.Strings.StringDecoder.decodeShifted("", 2, 29));
            return false;
        }
        ByteBuffer allocate= ByteBuffer.allocate(4);
        // putInt moves the position past the int, so flip is needed to make the four bytes
        // readable for write.
        allocate.putInt(i);
        allocate.flip();
        try {
            // Truncating to 0 discards the old content, and the channel's position is pulled back
            // to the new size, so the write starts at offset 0.
            fileChannel.truncate(0);
            fileChannel.write(allocate);
            // force(true) flushes both the content and the file metadata to storage before the
            // size is checked.
            fileChannel.force(true);
            // An unexpected file size is only logged; the method still returns true because the
            // write itself did not throw.
            if (fileChannel.size() != 4) {
                MessageTask f2 = this.appContext2.getLogger().error;
                int j2 = support.text.Strings.StringDecoder.shiftSeed();
                f2.logArgs1(support.text.Strings.StringDecoder.decodeShifted((j2*3)%j2 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 39), 4, 66), fileChannel.size());
            }
            return true;
        } catch (IOException e) {
            MessageTask f3 = this.appContext2.getLogger().error;
            int j3 = support.text.Strings.StringDecoder.shiftSeed();
            f3.logArgs1((j3*2)%j3 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeRotated(73, 90, ""), 5, 117) : support.text.Strings.StringDecoder.decodeShifted("", 5, 117), e);
            return false;
        }
    }

    public boolean active;

    /**
     * Validates a user property and stores it, together with an app-record update, in one
     * transaction. Inputs without either app id are ignored, and disabled measurement only updates
     * the app record. Name and value errors are reported through the validator and the property is
     * dropped. For one special name on primary-flag apps, the value becomes a stored counter plus
     * one.
     */
    public final void setUserAttribute(UserAttributeParcel propertyParcel, AppInfo params) {
        checkOnWorkerThread();
        ensureInitialized();
        // Without an app id or a secondary app id there is nothing to attach the property to, so
        // the call is ignored.
        if (TextUtils.isEmpty(params.appId) && TextUtils.isEmpty(params.secondaryAppId)) {
            return;
        }
        if (!params.measurementEnabled) {
            updateAppRecord(params);
            return;
        }
        // A non-zero code means the name is rejected. The code is reported with the name cut to 24
        // characters and the name's full length (0 for null).
        int errorCode = this.appContext2.getEventValidator().getConditionalPropertyError(propertyParcel.name);
        if (errorCode != 0) {
            this.appContext2.getEventValidator();
            String truncated = EventValidator.truncateString(propertyParcel.name, 24, true);
            int length = propertyParcel.name != null ? propertyParcel.name.length() : 0;
            EventValidator validator = this.appContext2.getEventValidator();
            int key = Strings.StringDecoder.nextKey();
            validator.reportError(errorCode, Strings.StringDecoder.decode(key * 2 % key != 0 ? Strings.StringDecoder.decodeWithKeys(85, 69, "") : "", 2), truncated, length);
            return;
        }
        // The value check reports the value's length only for String or CharSequence values; any
        // other type reports 0.
        int errorCode2 = this.appContext2.getEventValidator().getUserPropertyValueError(propertyParcel.name, propertyParcel.getValue());
        if (errorCode2 != 0) {
            this.appContext2.getEventValidator();
            String truncated = EventValidator.truncateString(propertyParcel.name, 24, true);
            Object value = propertyParcel.getValue();
            int length = (value != null && ((value instanceof String) || (value instanceof CharSequence))) ? String.valueOf(value).length() : 0;
            EventValidator validator = this.appContext2.getEventValidator();
            int key = Strings.StringDecoder.nextKey();
            validator.reportError(errorCode2, Strings.StringDecoder.decode(key * 5 % key != 0 ? Strings.StringDecoder.unscramble("", 11) : "", 2), truncated, length);
            return;
        }
        // The validator can turn the value into its stored form; a null result drops the property
        // silently.
        Object normalizeUserProperty = this.appContext2.getEventValidator().normalizeUserProperty(propertyParcel.name, propertyParcel.getValue());
        if (normalizeUserProperty == null) {
            return;
        }
        if (this.appContext2.featureFlags.isPrimaryFlag(params.appId)) {
            int key = Strings.StringDecoder.nextKey();
            if (Strings.StringDecoder.decode(key * 2 % key == 0 ? "" : Strings.StringDecoder.decode("", 36), 3).equals(propertyParcel.name)) {
                long j = 0;
                EventStore store = getPrimaryStore();
                int key1 = Strings.StringDecoder.nextKey();
                EventRecord storedValue = store.findValue(params.appId, Strings.StringDecoder.decode(key1 * 2 % key1 != 0 ? Strings.StringDecoder.decodePair(120, 45, "") : "", 5));
                Object storedCount;
                // The counter comes from the stored property if it holds a Long, otherwise from
                // the creation time of a session entry, otherwise 0. For example, a stored 4
                // becomes 5, and no stored data gives 1.
                if (storedValue != null && (storedCount = storedValue.value) instanceof Long) {
                    j = (Long) storedCount;
                } else {
                    EventStore entryStore = getPrimaryStore();
                    int key2 = Strings.StringDecoder.nextKey();
                    SessionRecord findEntry = entryStore.findEntry(params.appId, Strings.StringDecoder.decode(key2 * 5 % key2 != 0 ? Strings.StringDecoder.decodeRotated("", 109, 32) : "", 1));
                    if (findEntry != null) {
                        j = findEntry.creationTime;
                        MessageTask verboseLogger = this.appContext2.getLogger().verbose;
                        int key3 = Strings.StringDecoder.nextKey();
                        verboseLogger.logArgs1(Strings.StringDecoder.decode(key3 * 3 % key3 != 0 ? Strings.StringDecoder.unscramble("", 32) : "", 3), j);
                    }
                }
                normalizeUserProperty = Long.valueOf(j + 1);
            }
        }
        EventRecord eventRecord = new EventRecord(params.appId, propertyParcel.origin, propertyParcel.name, propertyParcel.timestamp, normalizeUserProperty);
        MessageTask debugLogger = this.appContext2.getLogger().debug;
        int key = Strings.StringDecoder.nextKey();
        debugLogger.logArgs2(Strings.StringDecoder.decode(key * 4 % key != 0 ? Strings.StringDecoder.decodeRotated("", 4, 60) : "", 3), this.appContext2.getLogFormatter().sanitizeUserPropertyName(eventRecord.name), normalizeUserProperty);
        // The app-record update and the property save share one transaction.
        getPrimaryStore().beginTransaction2();
        try {
            updateAppRecord(params);
            boolean insertUserAttribute = getPrimaryStore().saveEventRecord(eventRecord);
            // The transaction is marked successful even when the save returned false, so the
            // app-record update is kept while the failure is logged and reported as error 9.
            getPrimaryStore().setTransactionSuccessful2();
            if (insertUserAttribute) {
                MessageTask successLogger = this.appContext2.getLogger().debug;
                int key1 = Strings.StringDecoder.nextKey();
                successLogger.logArgs2(Strings.StringDecoder.decode(key1 * 2 % key1 == 0 ? "" : Strings.StringDecoder.decode("", 101), 5), this.appContext2.getLogFormatter().sanitizeUserPropertyName(eventRecord.name), eventRecord.value);
            } else {
                MessageTask errorLogger = this.appContext2.getLogger().error;
                int key1 = Strings.StringDecoder.nextKey();
                errorLogger.logArgs2(Strings.StringDecoder.decode(key1 * 2 % key1 == 0 ? "" : Strings.StringDecoder.decodeRotated("", 18, 98), 2), this.appContext2.getLogFormatter().sanitizeUserPropertyName(eventRecord.name), eventRecord.value);
                this.appContext2.getEventValidator().reportError(9, null, null, 0);
            }
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    /**
     * Builds the config request URL for an app and posts a bodyless HttpUploadTask to the
     * executor, with ResponseForwarder handling the outcome. Apps with no usable id skip the
     * network entirely and go straight to handleResponse as a 204 with no body.
     */
    public final void fetchConfig(AppMetadata params) {
        checkOnWorkerThread();
        // Without a gmp app id, a request is possible only when boolFlagJ is on and a secondary id
        // exists; otherwise the call is handled locally as HTTP 204.
        if (TextUtils.isEmpty(params.getGmpAppId()) && (!FlagRegistry.boolFlagJ.getValue().booleanValue() || TextUtils.isEmpty(params.getSecondaryAppId()))) {
            handleResponse(params.getPackageName(), 204, null, null, null);
            return;
        }
        FeatureFlags featureFlags = this.appContext2.featureFlags;
        Uri.Builder builder = new Uri.Builder();
        String c = params.getGmpAppId();
        // Falls back to the secondary id when the gmp app id is empty and boolFlagJ allows it.
        if (TextUtils.isEmpty(c) && FlagRegistry.boolFlagJ.getValue().booleanValue()) {
            c = params.getSecondaryAppId();
        }
        // Scheme and authority come from string flags; the path is a fixed prefix plus the chosen
        // id, and the query adds the version name, a fixed platform value and the SDK version
        // 14700.
        Uri.Builder authorityBuilder = builder.scheme(FlagRegistry.stringFlagO.getValue()).encodedAuthority(FlagRegistry.stringFlagP.getValue());
        int key = Strings.StringDecoder.currentKey();
        String pathPrefix = Strings.StringDecoder.decodeShifted(key * 5 % key != 0 ? Strings.StringDecoder.decodeIndexed(113, "") : "", 74, 5);
        Uri.Builder pathBuilder = authorityBuilder.path(pathPrefix + String.valueOf(c));
        int key2 = Strings.StringDecoder.currentKey();
        Uri.Builder versionBuilder = pathBuilder.appendQueryParameter(Strings.StringDecoder.decodeShifted(key2 * 2 % key2 == 0 ? "" : Strings.StringDecoder.decodeOffset(114, 69, ""), 31, 2), params.getAppVersionName());
        int key3 = Strings.StringDecoder.currentKey();
        String platformName = Strings.StringDecoder.decodeShifted(key3 * 5 % key3 == 0 ? "" : Strings.StringDecoder.decodeWithKeys(77, 68, ""), 97, 4);
        int key4 = Strings.StringDecoder.currentKey();
        Uri.Builder a3 = versionBuilder.appendQueryParameter(platformName, Strings.StringDecoder.decodeShifted(key4 * 5 % key4 == 0 ? "" : Strings.StringDecoder.decode("", 59), 55, 6));
        int key5 = Strings.StringDecoder.currentKey();
        String decodeA = Strings.StringDecoder.decodeShifted(key5 * 4 % key5 != 0 ? Strings.StringDecoder.decodeIndexed(87, "") : "", 8, 2);
        featureFlags.getVersionCode();
        a3.appendQueryParameter(decodeA, String.valueOf(14700L));
        // builder is the same object the chain above configured, so build() sees every part that
        // was added.
        String uri = builder.build().toString();
        try {
            // A malformed URL goes to the catch below, before dirty2 is set, so a bad URL does not
            // hold back runPendingTasks.
            URL url = new URL(uri);
            MessageTask verboseLogger = this.appContext2.getLogger().verbose;
            int key6 = Strings.StringDecoder.currentKey();
            verboseLogger.logArgs1(Strings.StringDecoder.decodeShifted(key6 * 3 % key6 != 0 ? Strings.StringDecoder.decodeIndexed(24, "") : "", 36, 1), params.getGmpAppId());
            ConfigResult config = getEventSink().getConfig(params.getGmpAppId());
            ConfigStore configStore = getEventSink();
            String configAppId = params.getGmpAppId();
            configStore.checkStarted();
            String appId = configStore.appIds.get(configAppId);
            androidx.collection.ArrayMap arrayMap = null;
            // The extra header map is sent only when a cached config exists and appIds holds a
            // non-empty value for this gmp id; otherwise null is passed.
            if (config != null && !TextUtils.isEmpty(appId)) {
                arrayMap = new androidx.collection.ArrayMap<>();
                int key7 = Strings.StringDecoder.currentKey();
                arrayMap.put(Strings.StringDecoder.decodeShifted(key7 * 3 % key7 != 0 ? Strings.StringDecoder.decodeMasked("", 88, 99) : "", 6, 4), appId);
            }
            // Set before posting so queued tasks wait until handleResponse clears it in its
            // finally block.
            this.dirty2 = true;
            BackgroundExecutor sessionToken = getSessionToken();
            String o3 = params.getGmpAppId();
            ResponseForwarder responseForwarder = new ResponseForwarder(this);
            sessionToken.assertOnPriorityWorker();
            sessionToken.checkStarted();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(responseForwarder);
            // The gmp app id is passed to the task, and a null body is passed in place of a
            // payload.
            sessionToken.getExecutor().postSequential(new HttpUploadTask(sessionToken, o3, url, null, arrayMap, responseForwarder));
        } catch (MalformedURLException e) {
            MessageTask errorLogger = this.appContext2.getLogger().error;
            int key8 = Strings.StringDecoder.currentKey();
            errorLogger.logArgs2(Strings.StringDecoder.decodeShifted(key8 * 5 % key8 == 0 ? "" : Strings.StringDecoder.decode("", 46), 109, 3), EventLogger.wrapText(params.getGmpAppId()), uri);
        }
    }

    /**
     * Stores a conditional user property. The incoming record is copied and starts inactive. If an
     * active stored record exists, its origin, timestamps and trigger fields are kept and only the
     * new value is taken. If the new record has no trigger event name, it is activated right away
     * and its trigger event is processed. In all cases the conditional record itself is saved,
     * inside one transaction.
     */
    public final void storeConditionalProperty(ConditionalPropertyRecord conditionalPropertyRecord, AppInfo appInfo) {
        Preconditions.checkNotNull(conditionalPropertyRecord);
        Preconditions.checkNotEmpty(conditionalPropertyRecord.name);
        Preconditions.checkNotNull(conditionalPropertyRecord.origin);
        Preconditions.checkNotNull(conditionalPropertyRecord.value);
        Preconditions.checkNotEmpty(conditionalPropertyRecord.value.name);
        checkOnWorkerThread();
        ensureInitialized();
        if (TextUtils.isEmpty(appInfo.appId) && TextUtils.isEmpty(appInfo.secondaryAppId)) {
            return;
        }
        if (!appInfo.measurementEnabled) {
            updateAppRecord(appInfo);
            return;
        }
        // Works on a copy so the caller's record is left unchanged.
        ConditionalPropertyRecord conditionalPropertyRecord2 = new ConditionalPropertyRecord(conditionalPropertyRecord);
        boolean z2 = false;
        conditionalPropertyRecord2.active = false;
        getPrimaryStore().beginTransaction2();
        try {
            ConditionalPropertyRecord loadConditionalProperty = getPrimaryStore().loadConditionalProperty(conditionalPropertyRecord2.name, conditionalPropertyRecord2.value.name);
            // A different origin from an already stored record is only logged as a warning; the
            // stored origin wins later if that record is active.
            if (loadConditionalProperty != null && !loadConditionalProperty.origin.equals(conditionalPropertyRecord2.origin)) {
                MessageTask warnLogger = this.appContext2.getLogger().warning;
                int key = Strings.StringDecoder.nextKey();
                warnLogger.logArgs3(Strings.StringDecoder.decode(key * 2 % key == 0 ? "" : Strings.StringDecoder.decodeWithKeys(47, 111, ""), 1), this.appContext2.getLogFormatter().sanitizeUserPropertyName(conditionalPropertyRecord2.value.name), conditionalPropertyRecord2.origin, loadConditionalProperty.origin);
            }
            // An active stored record keeps its origin, timestamps, trigger settings and the
            // value's timestamp and origin; only the new value itself is taken from the request.
            if (loadConditionalProperty != null && loadConditionalProperty.active) {
                conditionalPropertyRecord2.origin = loadConditionalProperty.origin;
                conditionalPropertyRecord2.creationTimestamp = loadConditionalProperty.creationTimestamp;
                conditionalPropertyRecord2.triggerTimeout = loadConditionalProperty.triggerTimeout;
                conditionalPropertyRecord2.triggerEventName = loadConditionalProperty.triggerEventName;
                conditionalPropertyRecord2.triggerEvent = loadConditionalProperty.triggerEvent;
                conditionalPropertyRecord2.active = loadConditionalProperty.active;
                conditionalPropertyRecord2.value = new UserAttributeParcel(conditionalPropertyRecord2.value.name, loadConditionalProperty.value.timestamp, conditionalPropertyRecord2.value.getValue(), loadConditionalProperty.value.origin);
            } else if (TextUtils.isEmpty(conditionalPropertyRecord2.triggerEventName)) {
                // No trigger event name means the property applies at once: the value is stamped
                // with the record's creation time, and z2 marks it as newly activated.
                conditionalPropertyRecord2.value = new UserAttributeParcel(conditionalPropertyRecord2.value.name, conditionalPropertyRecord2.creationTimestamp, conditionalPropertyRecord2.value.getValue(), conditionalPropertyRecord2.value.origin);
                conditionalPropertyRecord2.active = true;
                z2 = true;
            }
            // Only active properties are written as user attributes; inactive ones are saved
            // solely as conditional records and wait for a matching event.
            if (conditionalPropertyRecord2.active) {
                UserAttributeParcel userAttributeParcel = conditionalPropertyRecord2.value;
                EventRecord eventRecord = new EventRecord(conditionalPropertyRecord2.name, conditionalPropertyRecord2.origin, userAttributeParcel.name, userAttributeParcel.timestamp, userAttributeParcel.getValue());
                if (getPrimaryStore().saveEventRecord(eventRecord)) {
                    MessageTask debugLogger = this.appContext2.getLogger().debug;
                    int key = Strings.StringDecoder.nextKey();
                    debugLogger.logArgs3(Strings.StringDecoder.decode(key * 3 % key != 0 ? Strings.StringDecoder.decodeWithKeys(101, 87, "") : "", 3), conditionalPropertyRecord2.name, this.appContext2.getLogFormatter().sanitizeUserPropertyName(eventRecord.name), eventRecord.value);
                } else {
                    MessageTask errorLogger = this.appContext2.getLogger().error;
                    int key = Strings.StringDecoder.nextKey();
                    errorLogger.logArgs3(Strings.StringDecoder.decode(key * 2 % key != 0 ? Strings.StringDecoder.decodePair(116, 124, "") : "", 2), EventLogger.wrapText(conditionalPropertyRecord2.name), this.appContext2.getLogFormatter().sanitizeUserPropertyName(eventRecord.name), eventRecord.value);
                }
                // The trigger event is processed only on fresh activation, so storing an already
                // active property again does not trigger it a second time.
                if (z2 && conditionalPropertyRecord2.triggerEvent != null) {
                    processEvent(new EventParcel(conditionalPropertyRecord2.triggerEvent, conditionalPropertyRecord2.creationTimestamp), appInfo);
                }
            }
            // The conditional record is saved whether active or not, and the result is only
            // logged.
            if (getPrimaryStore().saveConditionalUserProperty(conditionalPropertyRecord2)) {
                MessageTask bgExecutor = this.appContext2.getLogger().debug;
                int key = Strings.StringDecoder.nextKey();
                String decodeA = Strings.StringDecoder.decode(key * 5 % key != 0 ? Strings.StringDecoder.decodeMasked("", 31, 97) : "", 2);
                String str = conditionalPropertyRecord2.name;
                bgExecutor.logArgs3(decodeA, str, this.appContext2.getLogFormatter().sanitizeUserPropertyName(conditionalPropertyRecord2.value.name), conditionalPropertyRecord2.value.getValue());
            } else {
                MessageTask eventLogger2 = this.appContext2.getLogger().error;
                int key = Strings.StringDecoder.nextKey();
                String decodeA2 = Strings.StringDecoder.decode(key * 3 % key == 0 ? "" : Strings.StringDecoder.unscramble("", 70), 4);
                Object wrapString = EventLogger.wrapText(conditionalPropertyRecord2.name);
                eventLogger2.logArgs3(decodeA2, wrapString, this.appContext2.getLogFormatter().sanitizeUserPropertyName(conditionalPropertyRecord2.value.name), conditionalPropertyRecord2.value.getValue());
            }
            // Committed even when a save failed, since each failure has already been logged.
            getPrimaryStore().setTransactionSuccessful2();
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    /**
     * Handles a config fetch result for package str. Success (200, 204 or 304 without an
     * exception) and 404 store or keep a config, stamp the session time, then upload or run tasks.
     * Any other result stamps the event time, clears the app's appIds entry and records failure
     * times. An unknown package is only logged. The transaction is committed on every path, and
     * the finally block clears dirty2 and runs pending tasks.
     */
    @VisibleForTesting
    public final void handleResponse(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        checkOnWorkerThread();
        ensureInitialized();
        Preconditions.checkNotEmpty(str);
        try {
            // A null body is treated as empty, so stored configs and logged sizes never see null.
            byte[] bArr2 = bArr;
            if (bArr == null) {
                bArr2 = new byte[0];
            }
            MessageTask sizeLogger = this.appContext2.getLogger().verbose;
            int key = Strings.StringDecoder.baseKey();
            sizeLogger.logArgs1(Strings.StringDecoder.decodeRotated(key * 2 % key == 0 ? "" : Strings.StringDecoder.decode("", 70), 2, 103), bArr2.length);
            // The record read and all writes below share one transaction, which is committed on
            // every branch.
            getPrimaryStore().beginTransaction2();
            try {
                AppMetadata findByName = getPrimaryStore().findByName(str);
                // A throwable turns even a 200, 204 or 304 into a failure.
                boolean z = i == 200 || i == 204 || i == 304;
                boolean z2 = z;
                if (th != null) {
                    z2 = false;
                }
                // An unknown package gets only a warning; nothing is stored and the transaction
                // still commits.
                if (findByName == null) {
                    MessageTask warnLogger = this.appContext2.getLogger().warning;
                    int key1 = Strings.StringDecoder.baseKey();
                    warnLogger.logArgs1(Strings.StringDecoder.decodeRotated(key1 * 5 % key1 == 0 ? "" : Strings.StringDecoder.decodeOffset(87, 100, ""), 3, 5), EventLogger.wrapText(str));
                } else if (z2 || i == 404) {
                    List<String> list;
                    if (map != null) {
                        int key1 = Strings.StringDecoder.baseKey();
                        list = map.get(Strings.StringDecoder.decodeRotated(key1 * 2 % key1 != 0 ? Strings.StringDecoder.decodeShifted("", 114, 6) : "", 2, 116));
                    } else {
                        list = null;
                    }
                    // Only the first value of the chosen response header is used, and null when
                    // the header is missing or empty.
                    String headerValue = list != null && list.size() > 0 ? list.get(0) : null;
                    // 200 and 204 store the body with the header value. 304 and 404 keep any
                    // cached config, and store a null placeholder only when nothing is cached yet.
                    // For example, a 404 for an app with no config stores null, while a 304 with a
                    // cached config changes nothing.
                    if (i != 404 && i != 304) {
                        getEventSink().storeConfig(str, bArr2, headerValue);
                    } else if (getEventSink().getConfig(str) == null) {
                        getEventSink().storeConfig(str, null, null);
                    }
                    // Stamps a successful fetch time on the app record and saves it.
                    findByName.setLastSessionTime(this.appContext2.clock.currentTimeMillis());
                    getPrimaryStore().upsertEvent(findByName);
                    if (i == 404) {
                        MessageTask notFoundLogger = this.appContext2.getLogger().warning;
                        int key1 = Strings.StringDecoder.baseKey();
                        notFoundLogger.logArgs1(Strings.StringDecoder.decodeRotated(key1 * 3 % key1 != 0 ? Strings.StringDecoder.decodeIndexed(93, "") : "", 5, 58), str);
                    } else {
                        MessageTask successLogger = this.appContext2.getLogger().verbose;
                        int key1 = Strings.StringDecoder.baseKey();
                        successLogger.logArgs2(Strings.StringDecoder.decodeRotated(key1 * 4 % key1 != 0 ? Strings.StringDecoder.decodeRotated("", 100, 60) : "", 2, 80), i, bArr2.length);
                    }
                    // Runs while this transaction is still open; otherwise the method runs pending
                    // tasks, which only log while dirty2 is still true, and the finally block
                    // calls it again after clearing dirty2.
                    if (getSessionToken().isConnected() && hasPendingEvents()) {
                        uploadBatch();
                    } else {
                        runPendingTasks();
                    }
                } else {
                    // The failure branch records the attempt time on the app record and removes
                    // the app's appIds entry, so later fetches send no extra header.
                    findByName.setLastEventTime(this.appContext2.clock.currentTimeMillis());
                    getPrimaryStore().upsertEvent(findByName);
                    MessageTask failureLogger = this.appContext2.getLogger().verbose;
                    int key1 = Strings.StringDecoder.baseKey();
                    failureLogger.logArgs2(Strings.StringDecoder.decodeRotated(key1 * 2 % key1 == 0 ? "" : Strings.StringDecoder.decode("", 45), 5, 68), i, th);
                    ConfigStore configStore = getEventSink();
                    configStore.checkStarted();
                    // put with null keeps the key but drops its value, so a later fetchConfig
                    // finds an empty value and sends no header map.
                    configStore.appIds.put(str, null);
                    this.appContext2.getAdIdPreferences().lastInstallTime.setValue(this.appContext2.clock.currentTimeMillis());
                    boolean z3 = i == 503 || i == 429;
                    // 503 and 429 responses also record the time in the second stat
                    if (z3) {
                        this.appContext2.getAdIdPreferences().lastUpdateTime.setValue(this.appContext2.clock.currentTimeMillis());
                    }
                    runPendingTasks();
                }
                // Reached on all three branches, so the unknown-package warning path also commits.
                getPrimaryStore().setTransactionSuccessful2();
            } finally {
                getPrimaryStore().endTransaction2();
            }
        } finally {
            // dirty2 is cleared here rather than earlier, so any runPendingTasks call inside the
            // transaction leaves tasks queued.
            this.dirty2 = false;
            runPendingTasks();
        }
    }








    // Returns null when the package is not installed.
    public final Boolean isVersionMatch(AppMetadata appData) {
        try {
            // Compares the stored record with the package that is installed under the record's gmp
            // app id. When the stored install time is not Integer.MIN_VALUE, it must equal the
            // installed versionCode. Otherwise the stored version name must equal the installed
            // versionName.
            if (appData.getInstallTime() != -2147483648L) {
                if (appData.getInstallTime() ==
                        (long)Wrappers.packageManager(appContext2.context).getPackageInfo(appData.getGmpAppId(), 0).versionCode) {
                    return Boolean.TRUE;
                }
            } else {
                // A null stored version name never matches, so that case returns false.
                String versionName = Wrappers.packageManager(appContext2.context).getPackageInfo
                        (appData.getGmpAppId(), 0).versionName;
                if (appData.getAppVersionName() != null && appData.getAppVersionName().equals(versionName)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Processes one event together with the conditional user properties it affects, all inside one
     * transaction. First come the records from the first time-based query: their trigger events
     * are processed and the records deleted. Next the records from the second query have their
     * attributes and records deleted and their expired events processed. Then properties matching
     * this event's name are activated, the event itself is processed, and last come the timed-out
     * events of the newly activated properties. A negative timestamp skips all three queries with
     * warnings.
     */
    public final void processEventBatch(EventParcel event, AppInfo metaData) {
        Preconditions.checkNotNull(metaData);
        Preconditions.checkNotEmpty(metaData.packageName);
        // onStart only asserts the priority worker; ensureInitialized is called right after it.
        onStart();
        ensureInitialized();
        String eventSource = metaData.packageName;
        long eventTimeStamp = event.creationTimestamp;
        // Events rejected by the transport's record check are dropped without logging or any
        // change to the app record.
        if (!getTransport().isValidRecord(event, metaData)) {
            return;
        }

        // With measurement disabled, only the app record is refreshed and the event is not stored.
        if (!metaData.measurementEnabled) {
            updateAppRecord(metaData);
            return;
        }

        // Every query, delete and nested processEvent call below shares this transaction.
        getPrimaryStore().beginTransaction2();
        try {

            EventStore store = getPrimaryStore();
            Preconditions.checkNotEmpty(eventSource);
            store.assertOnPriorityWorker();
            store.checkStarted();
            List<ConditionalPropertyRecord> trueStatements;
            List<ConditionalPropertyRecord> falseStatements;
            // A negative timestamp cannot be bound to the time-based query, so it is logged and
            // treated as matching nothing.
            if (eventTimeStamp < 0) {
                int x = StringDecoder.seed();
                store.getLogger().warning.logArgs2(StringDecoder.decode(1, 118,
                        x * 4 % x != 0 ? StringDecoder.decodeString("", 51, 27) : ""),
                        EventLogger.wrapText(eventSource), eventTimeStamp);
                trueStatements = Collections.emptyList();
            } else {
                int x = StringDecoder.seed();
                trueStatements = store.queryConditionalUserProperties(StringDecoder.decode(1, 79,
                                x * 4 % x != 0 ? StringDecoder.decode(36, 93, "") : ""),
                        new String[]{
                                eventSource, String.valueOf(eventTimeStamp)
                        });
            }

            // For each record from the first query, its trigger event is re-stamped with this
            // event's time and processed, and the conditional record is then deleted. Null entries
            // are skipped.
            for (ConditionalPropertyRecord conditionalTrue : trueStatements) {
                if (conditionalTrue != null) {
                    int x = StringDecoder.seed();
                    appContext2.getLogger().debug.logArgs3(StringDecoder.decode(3, 3,
                                    x * 5 % x == 0 ? "" : StringDecoder.unscramble(124, "")), conditionalTrue.name,
                            appContext2.getLogFormatter().sanitizeUserPropertyName(conditionalTrue.value.name), conditionalTrue.value.getValue());
                    if (conditionalTrue.triggerEvent != null) {
                        processEvent(new EventParcel(conditionalTrue.triggerEvent, eventTimeStamp), metaData);
                    }
                    getPrimaryStore().deleteConditionalProperty(eventSource, conditionalTrue.value.name);
                }
            }

            store = getPrimaryStore();
            Preconditions.checkNotEmpty(eventSource);
            store.assertOnPriorityWorker();
            store.checkStarted();
            List<EventParcel> expiredEvents;
            if (eventTimeStamp < 0) {
                int x = StringDecoder.seed();
                store.getLogger().warning.logArgs2(StringDecoder.decode(5, 16,
                        x * 5 % x == 0 ? "" : StringDecoder.decipher(3, 117, "")),
                        EventLogger.wrapText(eventSource), eventTimeStamp);
                falseStatements = Collections.emptyList();
            } else {
                int x = StringDecoder.seed();
                falseStatements = store.queryConditionalUserProperties(StringDecoder.decode(2, 62,
                                x * 2 % x == 0 ? "" : StringDecoder.restore("", 3)),
                        new String[]{
                                eventSource, String.valueOf(eventTimeStamp)
                        });
            }
            expiredEvents = new ArrayList<EventParcel>(falseStatements.size());



            // For each record from the second query, its user attribute is removed, its expired
            // event is remembered and the conditional record is deleted.
            for (ConditionalPropertyRecord condition : falseStatements) {
                if (condition != null) {
                    int x = StringDecoder.seed();
                    appContext2.getLogger().debug.logArgs3(StringDecoder.decode(3, 56,
                                    x * 5 % x == 0 ? "" : StringDecoder.decode(93, 91, "")), condition.name,
                            appContext2.getLogFormatter().sanitizeUserPropertyName(condition.value.name), condition.value.getValue());
                    getPrimaryStore().deleteEntry(eventSource, condition.value.name);
                    if (condition.expiredEvent != null) {
                        expiredEvents.add(condition.expiredEvent);
                    }
                    getPrimaryStore().deleteConditionalProperty(eventSource, condition.value.name);
                }
            }

            // Expired events are processed only after all deletions, each re-stamped with this
            // event's timestamp.
            int expiredEventSize = expiredEvents.size();
            EventParcel expiredEvent;
            for (int i12 = 0; i12 < expiredEventSize; i12++) {
                expiredEvent = expiredEvents.get(i12);
                processEvent(new EventParcel(expiredEvent, eventTimeStamp), metaData);
            }

            EventStore primaryStore = getPrimaryStore();
            String eventName = event.name;
            Preconditions.checkNotEmpty(eventSource);
            Preconditions.checkNotEmpty(eventName);
            primaryStore.assertOnPriorityWorker();
            primaryStore.checkStarted();
            List<ConditionalPropertyRecord> matching;
            // Matches by package, event name and time; a negative time again matches nothing.
            if (eventTimeStamp < 0) {
                int x = StringDecoder.seed();
                primaryStore.getLogger().warning.logArgs3(StringDecoder.decode(5, 66,
                                x * 2 % x != 0 ? StringDecoder.expand("", 80) : ""), EventLogger.wrapText(eventSource),
                        primaryStore.getLogFormatter().eventNameToString(eventName), eventTimeStamp);
                matching = Collections.emptyList();
            } else {
                int x = StringDecoder.seed();
                matching = primaryStore.queryConditionalUserProperties(StringDecoder.decode(5, 74,
                                x * 3 % x == 0 ? "" : StringDecoder.decodeString("", 3, 49)),
                        new String[]{
                                eventSource, eventName, String.valueOf(eventTimeStamp)
                        });
            }
            ArrayList matchingConditionalProperties = new ArrayList(matching.size());
            EventParcel event2;


            for (ConditionalPropertyRecord conditionalUserProperty : matching) {
                if (conditionalUserProperty != null) {
                    UserAttributeParcel property = conditionalUserProperty.value;
                    // The attribute value is stored with this event's timestamp as its set time.
                    EventRecord newUserAttributeRecord = new
                            EventRecord(conditionalUserProperty.name,
                            conditionalUserProperty.origin, property.name, eventTimeStamp, property.getValue());
                    if (getPrimaryStore().saveEventRecord(newUserAttributeRecord)) {
                        int x = StringDecoder.seed();
                        appContext2.getLogger().debug
                                .logArgs3(StringDecoder.decode(3, 60,
                                                x * 5 % x != 0 ? StringDecoder.translate(27, "") : ""), conditionalUserProperty.name,
                                        appContext2.getLogFormatter().sanitizeUserPropertyName(newUserAttributeRecord.name),
                                        newUserAttributeRecord.value);
                    } else {
                        int x = StringDecoder.seed();
                        appContext2.getLogger().error.logArgs3(StringDecoder.decode(5, 87,
                                        x * 5 % x != 0 ? StringDecoder.unpack(113, 72, "") : ""), EventLogger.wrapText(conditionalUserProperty.name),
                                appContext2.getLogFormatter().sanitizeUserPropertyName(newUserAttributeRecord.name), newUserAttributeRecord.value);
                    }
                    // Timed-out events are collected now but processed only after the main event.
                    if (conditionalUserProperty.timedOutEvent != null) {
                        matchingConditionalProperties.add(conditionalUserProperty.timedOutEvent);
                    }
                    // The conditional record keeps the value as stored and is marked active, so a
                    // later storeConditionalProperty call keeps it as is.
                    conditionalUserProperty.value = new UserAttributeParcel(newUserAttributeRecord);
                    conditionalUserProperty.active = true;
                    getPrimaryStore().saveConditionalUserProperty(conditionalUserProperty);
                }
            }



            // The event itself is processed after the matching properties were saved and before
            // the collected follow-up events.
            processEvent(event, metaData);
            expiredEventSize = matchingConditionalProperties.size();
            for (int i17 = 0; i17 < expiredEventSize; i17++) {
                event2 = (EventParcel) matchingConditionalProperties.get(i17);
                processEvent(new EventParcel(event2, eventTimeStamp), metaData);
            }
            getPrimaryStore().setTransactionSuccessful2();
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    /**
     * Removes one user attribute for the package, together with an app-record update, in a single
     * transaction. Calls without an app id and without an instance token are ignored, and disabled
     * measurement only refreshes the app record.
     */
    public final void removeUserAttribute(UserAttributeParcel userAttributeParcel, AppInfo appData) {
        onStart();
        ensureInitialized();
        // This method and processConditionalProperty check the instance token where
        // setUserAttribute checks the secondary app id.
        if (TextUtils.isEmpty(appData.appId) && TextUtils.isEmpty(appData.instanceToken)) {
            return;
        }
        if (!appData.measurementEnabled) {
            updateAppRecord(appData);
            return;
        }
        int p1 = StringDecoder.key();
        appContext2.getLogger().debug.logArgs1(StringDecoder.reveal(p1 * 5 % p1 == 0 ? ""
                        : StringDecoder.unmask("", 87, 57), 2, 66),
                appContext2.getLogFormatter().sanitizeUserPropertyName(userAttributeParcel.name));
        // The app-record update and the delete commit together; the second log line is written
        // only after the transaction has been marked successful.
        getPrimaryStore().beginTransaction2();
        try {
            updateAppRecord(appData);
            getPrimaryStore().deleteEntry(appData.packageName, userAttributeParcel.name);
            getPrimaryStore().setTransactionSuccessful2();
            int p2 = StringDecoder.key();
            appContext2.getLogger().debug.logArgs1(StringDecoder.reveal(p2 * 4 % p2 == 0 ? ""
                            : StringDecoder.unmask("", 76, 19), 1, 103),
                    appContext2.getLogFormatter().sanitizeUserPropertyName(userAttributeParcel.name));
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    // Delete conditional property as it has been resolved.
    public final void processConditionalProperty(ConditionalPropertyRecord data, AppInfo metaData) {
        Preconditions.checkNotNull(data);
        Preconditions.checkNotEmpty(data.name);
        Preconditions.checkNotNull(data.value);
        Preconditions.checkNotEmpty(data.value.name);
        onStart();
        ensureInitialized();
        // Inputs with neither an app id nor an instance token are ignored before any database
        // work.
        if (TextUtils.isEmpty(metaData.appId) &&
                TextUtils.isEmpty(metaData.instanceToken)) {
            return;
        }
        if (!metaData.measurementEnabled) {
            updateAppRecord(metaData);
            return;
        }
        // All deletes, the app-record update and the expired-event processing share one
        // transaction.
        getPrimaryStore().beginTransaction2();
        try {
            updateAppRecord(metaData);
            ConditionalPropertyRecord origConditionalUserProperty =
                    getPrimaryStore().loadConditionalProperty(data.name, data.value.name);
            // For a stored conditional property, the record is deleted; its user attribute is
            // deleted too if it was active, and the request's expired event, if any, is processed.
            if (origConditionalUserProperty != null) {
                int t2 = StringDecoder.offset();
                appContext2.getLogger().debug
                        .logArgs2(StringDecoder.unscramble(3,
                                        t2 * 3 % t2 != 0 ? StringDecoder.unpack(15, 73, "") : ""),
                                data.name, appContext2.getLogFormatter().sanitizeUserPropertyName(data.value.name));
                getPrimaryStore().deleteConditionalProperty(data.name, data.value.name);


                // An inactive property never wrote a user attribute, so only the conditional
                // record needs removing.
                if (origConditionalUserProperty.active) {
                    getPrimaryStore().deleteEntry(data.name, data.value.name);
                }
                if (data.expiredEvent != null) {
                    // The parameters are copied so the new event cannot share a bundle with the
                    // request.
                    Bundle trimmedParams = data.expiredEvent.params != null ?
                            data.expiredEvent.params.copyBundle() : null;
                    EventParcel expiredEvent = appContext2.getEventValidator().
                            createEvent(data.name,
                                    data.expiredEvent.name, trimmedParams,
                                    origConditionalUserProperty.origin,
                                    data.expiredEvent.creationTimestamp);
                    processEvent(expiredEvent, metaData);
                }
            } else {
                // Nothing stored under that name is only a warning; the transaction still commits
                // the app-record update.
                int t2 = StringDecoder.offset();
                appContext2.getLogger().warning
                        .logArgs2(StringDecoder.unscramble(2,
                                        t2 * 4 % t2 == 0 ? "" : StringDecoder.unscramble(57, "")),
                                EventLogger.wrapText(data.name), appContext2.getLogFormatter().sanitizeUserPropertyName(data.value.name));
            }
            getPrimaryStore().setTransactionSuccessful2();
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    // Returns null when no usable app record is stored.
    public final AppInfo getAppSettings(String appId) {
        AppMetadata appData = getPrimaryStore().findByName(appId);
        // A record without a version name is treated as missing and yields null.
        if (appData == null || TextUtils.isEmpty(appData.getAppVersionName())) {
            int f1 = StringDecoder.factor();
            appContext2.getLogger().debug
                    .logArgs1(StringDecoder.unmask(f1 * 5 % f1 != 0 ? StringDecoder.expand("", 20)
                            : "", 58, 4), appId);
            return null;
        }
        Boolean versionMatch = isVersionMatch(appData);
        // Both "installed and matching" and "not installed" (null) rebuild the info from the
        // stored record; only a confirmed mismatch logs an error and returns null.
        if (versionMatch == null || versionMatch.booleanValue()) {
            return new AppInfo(appId, appData.getGmpAppId(), appData.getAppVersionName(),
                    appData.getInstallTime(),
                    appData.getAppStore(), appData.getMinTimeBetweenEvents(),
                    appData.getEventCount(),
                    (String) null, appData.isMeasurementEnabled(), false,
                    appData.getAppName(),
                    appData.getAppOpenCount(), 0L, 0,
                    appData.isConsentGranted(),
                    appData.isConsentRevoked(),
                    false, appData.getAppAttributionKey());
        }
        int f2 = StringDecoder.factor();
        appContext2.getLogger().error
                .logArgs1(StringDecoder.unmask(f2 * 4 % f2 == 0 ? ""
                        : StringDecoder.restore("", 103), 78, 5), EventLogger.wrapText(appId));
        return null;
    }

    /**
     * Processes an event for an app known only by its stored record. Missing records, records
     * without a version name and confirmed version mismatches drop the event. When the package is
     * not installed, the event is still processed, with a warning unless it has one fixed name.
     */
    public final void checkAndProcessEvent(EventParcel eventParcel, String appId) {
        AppMetadata appData = getPrimaryStore().findByName(appId);
        // A record without a version name cannot be matched against the installed package, so the
        // event is dropped with a debug log.
        if (appData == null || TextUtils.isEmpty(appData.getAppVersionName())) {
            int h2 = StringDecoder.seed();
            appContext2.getLogger().debug
                    .logArgs1(StringDecoder.decode(1, 114,
                                    h2 * 5 % h2 != 0 ? StringDecoder.decipher(10, 75, "") : ""),
                            appId);
            return;
        }
        Boolean versionMatch = isVersionMatch(appData);
        if (versionMatch == null) {
            int h2 = StringDecoder.seed();
            if (!StringDecoder.decode(5, 77,
                            h2 * 3 % h2 == 0 ? "" : StringDecoder.unmask("", 34, 32))
                    .equals(eventParcel.name)) {
                int h3 = StringDecoder.seed();
                appContext2.getLogger()
                        .warning
                            .logArgs1(StringDecoder.decode(1, 102,
                                    h3 * 4 % h3 != 0 ? StringDecoder.unscramble(7, "") : ""), EventLogger.wrapText(appId));
            }
        } else if (!versionMatch.booleanValue()) {
            // A confirmed mismatch between stored and installed versions drops the event with an
            // error.
            int h2 = StringDecoder.seed();
            appContext2.getLogger().error.logArgs1(
                        StringDecoder.decode(5, 36,
                                h2 * 3 % h2 == 0 ? "" : StringDecoder.unpack(85, 83, "")),
                        EventLogger.wrapText(appId));
            return;
        }
        // Rebuilds the info from stored fields the same way getAppSettings does and passes the
        // event to processEventBatch.
        processEventBatch(eventParcel, new AppInfo(appId, appData.getGmpAppId(),
                appData.getAppVersionName(), appData.getInstallTime(),
                appData.getAppStore(), appData.getMinTimeBetweenEvents(),
                appData.getEventCount(),
                (String)null, appData.isMeasurementEnabled(), false, appData.getAppName(),
                appData.getAppOpenCount(), 0L,
                0, appData.isConsentGranted(),
                appData.isConsentRevoked(), false, appData.getAppAttributionKey()));
    }

    /**
     * Double-checked locking: the first call builds the instance inside the class lock, and later
     * calls return it without locking. Only the first caller's context is used; contexts passed
     * later are ignored.
     */
    public static UploadController getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (UploadController.class) {
                if (instance == null) {
                    ContextHolder monitoringSuite = new ContextHolder(context);
                    instance = new UploadController(monitoringSuite);
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new array one shorter with the element at index left out. The index must be in
     * 0..length-1, and an empty input throws NegativeArraySizeException. For example, [a, b, c]
     * with index 1 copies [a], then [c], giving [a, c].
     */
    @VisibleForTesting
    public static EventProperty[] removeParameterAt(EventProperty[] params, int index) {
        int newLength = params.length - 1;
        EventProperty[] result = new EventProperty[newLength];
        // The two copies cover the parts before and after the index; each is skipped when it would
        // be empty.
        if (index > 0) {
            System.arraycopy(params, 0, result, 0, index);
        }
        if (index < newLength) {
            System.arraycopy(params, index + 1, result, index, newLength - index);
        }
        return result;
    }

    // Appends two parameters unless the first of them is already present.
    @VisibleForTesting
    public static EventProperty[] appendParameters(EventProperty[] params, int intValue, String stringValue) {
        int index = 0;
        String seedText;
        // Scans every parameter; if any has the first fixed name, the original array is returned
        // unchanged, so calling it twice never adds a second pair.
        while (true) {
            int length = params.length;
            seedText = "";
            if (index >= length) {
                break;
            }
            int base = StringDecoder.base();
            if (base * 5 % base != 0) {
                seedText = StringDecoder.reveal("", 87, 87);
            }
            if (StringDecoder.expand(seedText, 2).equals(params[index].name)) {
                return params;
            }
            index++;
        }
        // The result is always two longer. For example, three parameters become five, with the int
        // parameter at index 3 and the string parameter at index 4.
        int newLength = params.length + 2;
        EventProperty[] result = new EventProperty[newLength];
        System.arraycopy(params, 0, result, 0, params.length);
        EventProperty intParameter = new EventProperty();
        int base = StringDecoder.base();
        intParameter.name = StringDecoder.expand(base * 3 % base != 0
                ? StringDecoder.reveal("",
                65, 74) : seedText, 2);
        intParameter.intValue = (long) intValue;
        EventProperty stringParameter = new EventProperty();
        int base2 = StringDecoder.base();
        stringParameter.name = StringDecoder.expand(base2 * 5 % base2 != 0
                ? StringDecoder.decode(40, 71, "") : "", 1);
        stringParameter.stringValue = stringValue;
        // The new int parameter comes before the string parameter at the end of the array.
        result[newLength - 2] = intParameter;
        result[newLength - 1] = stringParameter;
        return result;
    }

    /**
     * Removes the first parameter whose name equals name and returns the same array when none
     * does. A null name throws NullPointerException because name.equals is called.
     */
    @VisibleForTesting
    public static EventProperty[] removeNamedParameter(EventProperty[] params, String name) {
        int index = 0;
        while (true) {
            if (index >= params.length) {
                index = -1;
                break;
            }
            if (name.equals(params[index].name)) {
                break;
            }
            index++;
        }
        // No match returns the input itself, not a copy.
        if (index < 0) {
            return params;
        }
        return removeParameterAt(params, index);
    }

	public boolean uploadInProgress;
	@VisibleForTesting
	public long lastActiveTime;
	public boolean processing;
	public boolean shutdown;
	/**
	 * Upper row-id limit for the queue queries in processUploadBatch; -1 leaves the row-id
	 * condition out and binds only the time limit.
	 */
	public long maxRowId;

	/**
	 * Reads the next queued bundle with its events, filters, samples and stores it,
	 * then deletes the processed rows. Returns false when no events were read.
	 */
	public final boolean processUploadBatch(long timeLimit) {
		// The whole read, rewrite and delete runs in one transaction. It is marked successful on
		// both return paths and ended in the finally block.
		getPrimaryStore().beginTransaction2();
		try {
			int key;
			EventBatch batch = new EventBatch(null);
			EventStore store = getPrimaryStore();
			// Read once so the queue query and the event query use the same limit.
			long rowIdLimit = this.maxRowId;
			Preconditions.checkNotNull(batch);
			store.assertOnPriorityWorker();
			store.checkStarted();
			Cursor cursor = null;
			String appId = null;
			try {
				// Any break out of this labelled block leaves the batch empty or partly filled,
				// and processing continues after it.
				readQueue:
				{
					SQLiteDatabase database = store.openWritableDatabase();
					String bundleKey;
					// TextUtils.isEmpty(null) is always true, so the queue lookup always takes
					// this branch.
					if (TextUtils.isEmpty(null)) {
						String[] args;
						// The number of arguments must match the placeholders: the row-id limit is
						// bound first and the time limit second, and only the time limit when the
						// limit is -1.
						if (rowIdLimit != -1L) {
							args = new String[]{String.valueOf(rowIdLimit), String.valueOf(timeLimit)};
						} else {
							args = new String[]{String.valueOf(timeLimit)};
						}
						String rowIdClause;
						if (rowIdLimit != -1L) {
							rowIdClause = StringDecoder.decode(88, 5, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.shift(23, 88, "") : "");
						} else {
							rowIdClause = "";
						}
						// The extra 148 characters only presize the builder for the fixed query
						// parts.
						StringBuilder builder = new StringBuilder(String.valueOf(rowIdClause).length() + 148);
						builder.append(StringDecoder.decode(49, 2, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.rotate("", 30, 71))).append(rowIdClause);
						cursor = database.rawQuery(builder.append(StringDecoder.decode(57, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.reverse(91, ""))).toString(), args);
						// An empty result means nothing is queued, so the method will return
						// false.
						if (!cursor.moveToFirst()) {
							break readQueue;
						}
						// Column 0 is the app id and column 1 the bundle key; both feed the
						// selections below.
						appId = cursor.getString(0);
						bundleKey = cursor.getString(1);
						// Closed before the cursor variable is reused for the next query; the
						// finally block closes only the latest cursor.
						cursor.close();
					} else {
						String[] args = rowIdLimit != -1L
								? new String[]{null, String.valueOf(rowIdLimit)}
								: new String[]{null};
						String rowIdClause;
						if (rowIdLimit != -1L) {
							rowIdClause = StringDecoder.decode(60, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.mask("", 102));
						} else {
							rowIdClause = "";
						}
						StringBuilder builder = new StringBuilder(String.valueOf(rowIdClause).length() + 84);
						builder.append(StringDecoder.decode(47, 2, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.mask("", 23))).append(rowIdClause);
						cursor = database.rawQuery(builder.append(StringDecoder.decode(48, 1, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.rotate("", 122, 111))).toString(), args);
						if (!cursor.moveToFirst()) {
							break readQueue;
						}
						bundleKey = cursor.getString(0);
						cursor.close();
					}

					String table = StringDecoder.decode(8, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.shift(54, 30, ""));
					String[] columns = new String[1];
					columns[0] = StringDecoder.decode(3, 5, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.swap("", 46, 15));
					String selection = StringDecoder.decode(7, 2, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.reverse(99, ""));
					String[] selectionArgs = {appId, bundleKey};
					// Looks up the stored bundle blob for this app and key.
					cursor = database.query(table, columns, selection, selectionArgs, null, null,
							StringDecoder.decode(48, 2, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.scramble("", 44, 66) : ""), "");
					// A missing bundle is logged with the app id and ends reading with an empty
					// batch.
					if (!cursor.moveToFirst()) {
						store.getLogger().error.logArgs1(StringDecoder.decode(112, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.rotate("", 75, 37) : ""), EventLogger.wrapText(appId));
						break readQueue;
					}
					byte[] blob = cursor.getBlob(0);
					CodedInputStream input = CodedInputStream.newInstance(blob, blob.length);
					Event queuedBundle = new Event();
					// A blob that cannot be parsed is logged and ends reading, so no events are
					// attached or deleted.
					try {
						queuedBundle.mergeFrom(input);
					} catch (IOException e) {
						store.getLogger().error.logArgs2(StringDecoder.decode(74, 2, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.scramble("", 106, 85)), EventLogger.wrapText(appId), e);
						break readQueue;
					}
					// More than one matching bundle row is only a warning; the first row is used.
					if (cursor.moveToNext()) {
						store.getLogger().warning.logArgs1(StringDecoder.decode(108, 1, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(108, 43, "") : ""), EventLogger.wrapText(appId));
					}
					cursor.close();
					// The parsed bundle becomes the batch request that the events and user
					// properties are added to below.
					batch.setRequest(queuedBundle);

					String eventSelection;
					String[] eventArgs;
					// With a row-id limit the event query binds three arguments, without it two.
					if (rowIdLimit != -1L) {
						eventSelection = StringDecoder.decode(111, 4, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.interleave(66, 46, "") : "");
						eventArgs = new String[]{appId, bundleKey, String.valueOf(rowIdLimit)};
					} else {
						eventSelection = StringDecoder.decode(97, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.shift(119, 23, ""));
						eventArgs = new String[]{appId, bundleKey};
					}
					String eventTable = StringDecoder.decode(125, 5, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.shift(54, 86, "") : "");
					String[] eventColumns = new String[4];
					eventColumns[0] = StringDecoder.decode(10, 3, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 15, 54));
					eventColumns[1] = StringDecoder.decode(35, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.offset("", 24) : "");
					eventColumns[2] = StringDecoder.decode(113, 3, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.interleave(40, 38, ""));
					eventColumns[3] = StringDecoder.decode(68, 1, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 124, 86));
					cursor = database.query(eventTable, eventColumns, eventSelection, eventArgs, null, null,
							StringDecoder.decode(16, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.scramble("", 12, 125) : ""), null);
					// Column 0 is the row id, 1 the name, 2 the timestamp and 3 the serialized
					// event; the row id is what gets deleted later.
					if (cursor.moveToFirst()) {
						do {
							long rowId = cursor.getLong(0);
							byte[] data = cursor.getBlob(3);
							CodedInputStream eventInput = CodedInputStream.newInstance(data, data.length);
							EventMessage record = new EventMessage();
							try {
								record.mergeFrom(eventInput);
							} catch (IOException e) {
								store.getLogger().error.logArgs2(StringDecoder.decode(69, 2, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.swap("", 112, 71) : ""), EventLogger.wrapText(appId), e);
								// In a do-while, continue jumps to the moveToNext check, so an
								// unparsable event row is skipped and reading goes on with the
								// next row.
								continue;
							}
							// The name and timestamp from their own columns replace whatever the
							// blob contained.
							record.name = cursor.getString(1);
							record.timestamp = cursor.getLong(2);
							// Reading stops when addEvent returns false. That happens either
							// because it refused the event, which then stays queued, or because it
							// just reached its count limit after adding it.
							if (!batch.addEvent(rowId, record)) {
								break;
							}
						} while (cursor.moveToNext());
					} else {
						store.getLogger().warning.logArgs1(StringDecoder.decode(98, 2, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.swap("", 101, 1) : ""), EventLogger.wrapText(appId));
					}
				}
			} catch (SQLiteException e) {
				// A database error is logged, and whatever was read so far is still processed and
				// deleted below.
				store.getLogger().error.logArgs2(StringDecoder.decode(74, 3, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.shift(106, 122, "") : ""), EventLogger.wrapText(appId), e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			// No events means nothing to rewrite or delete; the empty transaction is committed and
			// false is returned.
			if (batch.events == null || batch.events.isEmpty()) {
				getPrimaryStore().setTransactionSuccessful2();
				return false;
			}

			// bundle and batch.request are the same object, so changes through either name affect
			// both.
			Event bundle = batch.request;
			bundle.events = new EventMessage[batch.events.size()];
			// aggregateTime turns on summing of an engagement-style value; deferredAggregation
			// moves that summing into a second pass after filtering.
			boolean aggregateTime = this.appContext2.getConfig().isZetaFlagEnabled(bundle.appId);
			boolean deferredAggregation = this.appContext2.getConfig().isFlagEnabled(batch.request.appId, FlagRegistry.boolFlagU);
			EventMessage pendingFirst = null;
			EventMessage pendingSecond = null;
			boolean withinLimit = false;
			int kept = 0;
			long totalTime = 0L;
			// Filters and rewrites events in order and compacts survivors to the front of
			// bundle.events, with kept counting them.
			for (int i = 0; i < batch.events.size(); i++) {
				EventMessage event = batch.events.get(i);
				// Blocked event names are dropped before being kept. Error 11 is reported only
				// when the app's properties are neither unset nor empty and the name is not one
				// fixed exception.
				if (getEventSink().getBooleanFlag(batch.request.appId, event.name)) {
					this.appContext2.getLogger().warning.logArgs2(StringDecoder.decode(53, 6, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.mask("", 67)),
							EventLogger.wrapText(batch.request.appId), this.appContext2.getLogFormatter().eventNameToString(event.name));
					if (!getEventSink().isUnsetProperty(batch.request.appId) && !getEventSink().isEmptyProperty(batch.request.appId)) {
						if (!StringDecoder.decode(74, 2, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(21, 41, "") : "").equals(event.name)) {
							this.appContext2.getEventValidator().reportError(11, StringDecoder.decode(10, 1, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 120, 24)), event.name, 0);
						}
					}
					continue;
				}
				// Parameters are marked for flagged names, and also for three reserved names when
				// the name is not flagged.
				boolean flagged = getEventSink().getBooleanDefault(batch.request.appId, event.name);
				boolean markParams = flagged;
				if (!flagged) {
					getTransport();
					String name = event.name;
					Preconditions.checkNotEmpty(name);
					// index of the name among the three reserved event names, or -1
					int reservedIndex = -1;
					// The switch on precomputed hash codes picks a candidate cheaply, and equals
					// confirms it, so a hash collision cannot match the wrong name.
					int hashCode = name.hashCode();
					if (hashCode == 94660) {
						if (name.equals(StringDecoder.decode(117, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(18, 14, "") : ""))) {
							reservedIndex = 0;
						}
					} else if (hashCode == 95025) {
						if (name.equals(StringDecoder.decode(31, 5, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.interleave(3, 47, "")))) {
							reservedIndex = 2;
						}
					} else if (hashCode == 95027) {
						if (name.equals(StringDecoder.decode(42, 5, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.unmask(45, "")))) {
							reservedIndex = 1;
						}
					}
					markParams = reservedIndex == 0 || reservedIndex == 1 || reservedIndex == 2;
				}
				if (markParams) {
					if (event.properties == null) {
						event.properties = new EventProperty[0];
					}
					boolean hasFirstMarker = false;
					boolean hasSecondMarker = false;
					// Existing marker parameters are set to 1, and the two booleans record which
					// markers were already present.
					for (EventProperty param : event.properties) {
						if (StringDecoder.decode(90, 4, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.decode(55, 58, "")).equals(param.name)) {
							param.intValue = 1L;
							hasFirstMarker = true;
						} else if (StringDecoder.decode(72, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.mask("", 77)).equals(param.name)) {
							param.intValue = 1L;
							hasSecondMarker = true;
						}
					}
					// The first marker is added only for flagged names, the second for every
					// marked event; each addition grows the array by one slot at the end.
					if (!hasFirstMarker && flagged) {
						this.appContext2.getLogger().debug.logArgs1(StringDecoder.decode(60, 3, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.scramble("", 35, 39)),
								this.appContext2.getLogFormatter().eventNameToString(event.name));
						EventProperty[] params = Arrays.copyOf(event.properties, event.properties.length + 1);
						EventProperty param = new EventProperty();
						param.name = StringDecoder.decode(6, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.rotate("", 101, 42));
						param.intValue = 1L;
						params[params.length - 1] = param;
						event.properties = params;
					}
					if (!hasSecondMarker) {
						this.appContext2.getLogger().debug.logArgs1(StringDecoder.decode(50, 3, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.unmask(104, "") : ""),
								this.appContext2.getLogFormatter().eventNameToString(event.name));
						EventProperty[] params = Arrays.copyOf(event.properties, event.properties.length + 1);
						EventProperty param = new EventProperty();
						param.name = StringDecoder.decode(59, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.offset("", 33) : "");
						param.intValue = 1L;
						params[params.length - 1] = param;
						event.properties = params;
					}
					// Increments a daily counter and compares it with the app's limit. Within the
					// limit, withinLimit becomes true for the whole bundle and is passed to
					// insertBundle. Over it, the first parameter with one fixed name is removed
					// from this event.
					if (getPrimaryStore().incrementCounters(getCurrentDay(), batch.request.appId, false, false, false, false, true).lastValue
							<= this.appContext2.getConfig().getIntegerFlagDefault(batch.request.appId)) {
						withinLimit = true;
					} else {
						// Inline removal of a single parameter, with the same copy logic as
						// removeParameterAt.
						for (int j = 0; j < event.properties.length; j++) {
							if (StringDecoder.decode(79, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.decode(38, 12, "")).equals(event.properties[j].name)) {
								int remaining = event.properties.length - 1;
								EventProperty[] params = new EventProperty[remaining];
								if (j > 0) {
									System.arraycopy(event.properties, 0, params, 0, j);
								}
								if (j < remaining) {
									System.arraycopy(event.properties, j + 1, params, j, remaining - j);
								}
								event.properties = params;
								break;
							}
						}
					}
					// A flagged event with an allowed underscore name whose daily counter is above
					// intFlagY gets a warning. If both named parameters are present, the matched
					// one is removed. If only the matched one is present, it is renamed and set to
					// 10. If it is missing, an error is logged.
					if (EventValidator.isAllowedUnderscoreName(event.name) && flagged
							&& getPrimaryStore().incrementCounters(getCurrentDay(), batch.request.appId, false, false, true, false, false).minDuration
							> this.appContext2.getConfig().getIntegerFlag(batch.request.appId, FlagRegistry.intFlagY)) {
						this.appContext2.getLogger().warning.logArgs1(StringDecoder.decode(121, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.shift(117, 118, "") : ""),
								EventLogger.wrapText(batch.request.appId));
						EventProperty match = null;
						boolean hasReplacement = false;
						for (EventProperty param : event.properties) {
							if (StringDecoder.decode(8, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.unmask(78, "")).equals(param.name)) {
								match = param;
							} else if (StringDecoder.decode(12, 1, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.unmask(8, "")).equals(param.name)) {
								hasReplacement = true;
							}
						}
						if (hasReplacement && match != null) {
							event.properties = ArrayUtils.removeAll(event.properties, new EventProperty[]{match});
						} else if (match != null) {
							match.name = StringDecoder.decode(57, 4, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.decode(43, 99, "") : "");
							match.intValue = 10L;
						} else {
							this.appContext2.getLogger().error.logArgs1(StringDecoder.decode(84, 5, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.interleave(31, 90, "") : ""),
									EventLogger.wrapText(batch.request.appId));
						}
					}
				}

				// When validation is on, a flagged event with the amount parameter must carry a
				// numeric value and a valid code. Otherwise the amount parameter and another named
				// parameter are removed, and an error pair is appended with code 18 (no numeric
				// value) or 19 (bad code).
				if (this.appContext2.getConfig().isParamValidationEnabled(batch.request.appId) && flagged) {
					EventProperty[] params = event.properties;
					int amountIndex = -1;
					int codeIndex = -1;
					for (int j = 0; j < params.length; j++) {
						if (StringDecoder.decode(33, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.scramble("", 57, 29)).equals(params[j].name)) {
							amountIndex = j;
						} else if (StringDecoder.decode(94, 5, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.rotate("", 96, 122)).equals(params[j].name)) {
							codeIndex = j;
						}
					}
					if (amountIndex != -1) {
						// An amount with neither an int nor a double value is invalid no matter
						// what code is present.
						if (params[amountIndex].intValue == null && params[amountIndex].doubleValue == null) {
							this.appContext2.getLogger().info.log(StringDecoder.decode(57, 3, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.scramble("", 80, 71)));
							EventProperty[] removed = removeParameterAt(params, amountIndex);
							EventProperty[] extended = removeNamedParameter(removed, StringDecoder.decode(76, 2, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 35, 102)));
							params = appendParameters(extended, 18, StringDecoder.decode(29, 4, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.mask("", 90) : ""));
						} else {
							// the code must be three letters long
							boolean invalidCode = true;
							if (codeIndex != -1) {
								String code = params[codeIndex].stringValue;
								// length() counts UTF-16 units and the loop steps by whole code
								// points, so a letter outside the basic plane fails the length
								// check. For example, "usd" passes, while "US1" and "US" fail.
								if (code != null && code.length() == 3) {
									invalidCode = false;
									for (int j = 0; j < code.length(); ) {
										int codePoint = code.codePointAt(j);
										if (!Character.isLetter(codePoint)) {
											invalidCode = true;
											break;
										}
										j += Character.charCount(codePoint);
									}
								}
							}
							// The error pair is appended only if the first fixed name is not
							// already present, as appendParameters checks that.
							if (invalidCode) {
								this.appContext2.getLogger().info.log(StringDecoder.decode(27, 6, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.decode(45, 92, "") : ""));
								EventProperty[] removed = removeParameterAt(params, amountIndex);
								EventProperty[] extended = removeNamedParameter(removed, StringDecoder.decode(104, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.interleave(31, 54, "")));
								params = appendParameters(extended, 19, StringDecoder.decode(109, 2, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.reverse(34, "")));
							}
						}
					}
					event.properties = params;
				}

				// When boolFlagB0 is enabled, events with two paired names are matched up. An
				// event lacking a certain field merges with the pending partner of the other name
				// if their timestamps are within 1000 ms and mergeEntries agrees; both pending
				// slots are then cleared. Otherwise it becomes the pending event for its name. For
				// example, timestamps 5000 and 5600 differ by 600 and may merge.
				if (this.appContext2.getConfig().isFlagEnabled(batch.request.appId, FlagRegistry.boolFlagB0)) {
					if (StringDecoder.decode(87, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.decode(70, 118, "") : "").equals(event.name)) {
						getTransport();
						if (ProtoCodec.findField(event, StringDecoder.decode(63, 1, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.reverse(25, ""))) == null) {
							// mergeEntries always receives the first-name event as target and the
							// second-name event as source, matching its argument check.
							if (pendingSecond == null || Math.abs(pendingSecond.timestamp.longValue() - event.timestamp.longValue()) > 1000L
									|| !mergeEntries(event, pendingSecond)) {
								pendingFirst = event;
							} else {
								pendingFirst = null;
								pendingSecond = null;
							}
						}
					} else if (StringDecoder.decode(85, 6, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.unmask(94, "") : "").equals(event.name)) {
						getTransport();
						// Mirror of the branch above, with this event as the merge source.
						if (ProtoCodec.findField(event, StringDecoder.decode(98, 5, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.unmask(8, ""))) == null) {
							if (pendingFirst == null || Math.abs(pendingFirst.timestamp.longValue() - event.timestamp.longValue()) > 1000L
									|| !mergeEntries(pendingFirst, event)) {
								pendingSecond = event;
							} else {
								pendingFirst = null;
								pendingSecond = null;
							}
						}
					}
				}

				// Without deferral, the value of a given field on events of one name is added to
				// totalTime; a missing field or an event without parameters is only logged.
				if (aggregateTime && !deferredAggregation) {
					if (StringDecoder.decode(76, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.mask("", 76) : "").equals(event.name)) {
						if (event.properties != null && event.properties.length != 0) {
							getTransport();
							Long time = (Long) ProtoCodec.getFieldValue(event, StringDecoder.decode(95, 2, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.swap("", 34, 69) : ""));
							if (time != null) {
								totalTime += time;
							} else {
								this.appContext2.getLogger().warning.logArgs1(StringDecoder.decode(69, 6, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.rotate("", 31, 61)),
										EventLogger.wrapText(batch.request.appId));
							}
						} else {
							this.appContext2.getLogger().warning.logArgs1(StringDecoder.decode(28, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.decode(87, 96, "")),
									EventLogger.wrapText(batch.request.appId));
						}
					}
				}
				// Survivors are written at the next compact slot; dropped events never reach this
				// point.
				bundle.events[kept] = event;
				kept++;
			}

			// The deferred pass removes events of one name that carry a given field and sums
			// positive values of another field over the rest.
			if (deferredAggregation) {
				for (int j = 0; j < kept; j++) {
					EventMessage record = bundle.events[j];
					if (StringDecoder.decode(50, 4, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.reverse(9, "")).equals(record.name)) {
						getTransport();
						if (ProtoCodec.findField(record, StringDecoder.decode(98, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.reverse(76, "") : "")) != null) {
							// Shifts the tail left over the removed event, then decrements j so
							// the element that moved into slot j is checked next. For example,
							// with kept = 4 and j = 1 removed, elements 2 and 3 move to 1 and 2,
							// kept becomes 3 and j is checked again at 1.
							System.arraycopy(bundle.events, j + 1, bundle.events, j, kept - j - 1);
							kept--;
							j--;
							continue;
						}
					}
					// Only positive non-null values are added to the total.
					if (aggregateTime) {
						getTransport();
						EventProperty param = ProtoCodec.findField(record, StringDecoder.decode(81, 2, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.shift(24, 32, "") : ""));
						if (param != null) {
							Long time = param.intValue;
							if (time != null && time > 0L) {
								totalTime += time;
							}
						}
					}
				}
			}

			// The array is trimmed only when something was dropped, so its length equals the
			// number of survivors.
			if (kept < batch.events.size()) {
				bundle.events = Arrays.copyOf(bundle.events, kept);
			}
			// The running total is the stored value plus this batch's totalTime, or just totalTime
			// when nothing is stored. It is placed into the bundle's user properties with the
			// current time as id.
			if (aggregateTime) {
				EventStore propertyStore = getPrimaryStore();
				EventRecord stored = propertyStore.findValue(bundle.appId,
						StringDecoder.decode(112, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(102, 77, "") : ""));
				EventRecord total;
				// The stored value is cast to Long, so the stored record must hold a Long.
				if (stored != null && stored.value != null) {
					total = new EventRecord(bundle.appId,
							StringDecoder.decode(111, 5, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.rotate("", 8, 13) : ""),
							StringDecoder.decode(74, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.offset("", 77)),
							this.appContext2.getClock().currentTimeMillis(), (Long) stored.value + totalTime);
				} else {
					total = new EventRecord(bundle.appId,
							StringDecoder.decode(120, 4, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 26, 80)),
							StringDecoder.decode(86, 3, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.decode(20, 6, "")),
							this.appContext2.getClock().currentTimeMillis(), totalTime);
				}
				ScalarFieldsMessage property = new ScalarFieldsMessage();
				property.name = StringDecoder.decode(118, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.unmask(34, ""));
				property.id = this.appContext2.getClock().currentTimeMillis();
				property.count = (Long) total.value;
				// A user property of the same name is replaced in place; otherwise a slot is
				// appended.
				boolean replaced = false;
				for (int j = 0; j < bundle.userProperties.length; j++) {
					if (StringDecoder.decode(44, 3, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.mask("", 36) : "").equals(bundle.userProperties[j].name)) {
						bundle.userProperties[j] = property;
						replaced = true;
						break;
					}
				}
				if (!replaced) {
					bundle.userProperties = Arrays.copyOf(bundle.userProperties, bundle.userProperties.length + 1);
					// bundle and batch.request are the same object, so after copyOf this index is
					// the new last slot.
					bundle.userProperties[batch.request.userProperties.length - 1] = property;
				}
				// The total is persisted only when this batch added a positive amount; otherwise
				// only the bundle copy is set.
				if (totalTime > 0L) {
					getPrimaryStore().saveEventRecord(total);
					this.appContext2.getLogger().verbose.logArgs1(StringDecoder.decode(86, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.offset("", 44) : ""),
							total.value);
				}
			}

			String bundleAppId = bundle.appId;
			ScalarFieldsMessage[] userProperties = bundle.userProperties;
			EventMessage[] bundleEvents = bundle.events;
			Preconditions.checkNotEmpty(bundleAppId);
			// Filters are evaluated after all rewriting, on the final events and user properties.
			bundle.filterResults = getConnectionInfo().evaluateFilters(bundleAppId, bundleEvents, userProperties);
			// Sampling pass: each event is either copied into sampled or dropped. Per-name session
			// stats are cached in statsByName and saved once at the end.
			if (this.appContext2.getConfig().isEtaFlagEnabled(batch.request.appId)) {
				Map<String, SessionRecord> statsByName = new HashMap<>();
				EventMessage[] sampled = new EventMessage[bundle.events.length];
				SecureRandom random = this.appContext2.getEventValidator().getSecureRandom();
				int sampledCount = 0;
				for (EventMessage event : bundle.events) {
					// Events of one special name look up stats by an original-name field. They are
					// kept only when that record has no last event time, and then gain the
					// engagement time (if above 1) and a flag parameter.
					if (event.name.equals(StringDecoder.decode(78, 3, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.mask("", 103)))) {
						getTransport();
						String originalName = (String) ProtoCodec.getFieldValue(event,
								StringDecoder.decode(109, 4, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.scramble("", 104, 122)));
						SessionRecord stats = statsByName.get(originalName);
						if (stats == null) {
							stats = getPrimaryStore().findEntry(batch.request.appId, originalName);
							statsByName.put(originalName, stats);
						}
						// A cached stats record with a last event time drops this event.
						if (stats.lastEventTime == null) {
							if (stats.engagementTime > 1L) {
								getTransport();
								event.properties = ProtoCodec.setOrAddField(event.properties,
										StringDecoder.decode(12, 3, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.swap("", 8, 50) : ""), stats.engagementTime);
							}
							if (stats.measurementEnabled != null && stats.measurementEnabled) {
								getTransport();
								event.properties = ProtoCodec.setOrAddField(event.properties,
										StringDecoder.decode(6, 5, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.swap("", 90, 65) : ""), 1L);
							}
							sampled[sampledCount] = event;
							sampledCount++;
						}
					} else {
						// Other events compute a day number from their timestamp and the app's
						// time offset; it is compared below to detect a new period.
						long timeOffset = getEventSink().getLongProperty(batch.request.appId);
						this.appContext2.getEventValidator();
						long day = EventValidator.toDaysFromMinutes(event.timestamp, timeOffset);
						String exemptParam = StringDecoder.decode(64, 6, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.decode(8, 20, ""));
						Long exemptValue = 1L;
						boolean exempt = false;
						// Because exemptValue is a Long, only the intValue comparison can match;
						// an event whose exempt parameter has int value 1 gets rate 1 and is
						// always kept.
						if (!TextUtils.isEmpty(exemptParam) && exemptValue != null) {
							for (EventProperty param : event.properties) {
								if (exemptParam.equals(param.name)) {
									if (exemptValue.equals(param.intValue)
											|| ((Object) exemptValue instanceof String && exemptValue.equals(param.stringValue))
											|| ((Object) exemptValue instanceof Double && exemptValue.equals(param.doubleValue))) {
										exempt = true;
									}
									break;
								}
							}
						}
						// The sampling rate comes from the app config for this event name unless
						// the event is exempt.
						int rate;
						if (!exempt) {
							rate = getEventSink().getIntegerFlag(batch.request.appId, event.name);
						} else {
							rate = 1;
						}
						// A non-positive rate cannot be sampled, so the event is kept with a
						// warning.
						if (rate <= 0) {
							this.appContext2.getLogger().warning.logArgs2(StringDecoder.decode(93, 5, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.interleave(124, 65, "")),
									event.name, rate);
							sampled[sampledCount] = event;
							sampledCount++;
						} else {
							// Stats come from the cache, then the store, and otherwise a new
							// record with counts 1 is created for this name.
							SessionRecord stats = statsByName.get(event.name);
							if (stats == null) {
								stats = getPrimaryStore().findEntry(batch.request.appId, event.name);
								if (stats == null) {
									this.appContext2.getLogger().warning.logArgs2(StringDecoder.decode(86, 1, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.reverse(70, "") : ""),
											batch.request.appId, event.name);
									stats = new SessionRecord(batch.request.appId, event.name, 1L, 1L, event.timestamp, 0L,
											null, null, null, null);
								}
							}
							getTransport();
							Long sampledEventId = (Long) ProtoCodec.getFieldValue(event,
									StringDecoder.decode(40, 2, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.shift(11, 23, "")));
							Boolean hasSampledId = sampledEventId != null;
							// Rate 1 keeps every event. If the event carries a sampled id and the
							// stats have any optional attribute, those attributes are cleared in
							// the cache.
							if (rate == 1) {
								sampled[sampledCount] = event;
								sampledCount++;
								if (hasSampledId && (stats.lastEventTime != null || stats.engagementTime != null
										|| stats.measurementEnabled != null)) {
									SessionRecord cleared = stats.withAttributes(null, null, null);
									statsByName.put(event.name, cleared);
								}
							} else if (random.nextInt(rate) == 0) {
								// random.nextInt(rate) == 0 has probability 1/rate; with rate 10
								// about one event in ten is kept. A kept event gets the rate
								// parameter, and its session times are updated in the cache.
								getTransport();
								String rateParam = StringDecoder.decode(47, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.interleave(56, 52, ""));
								long rateValue = rate;
								event.properties = ProtoCodec.setOrAddField(event.properties, rateParam, rateValue);
								sampled[sampledCount] = event;
								sampledCount++;
								if (hasSampledId) {
									stats = stats.withAttributes(null, rateValue, null);
								}
								statsByName.put(event.name, stats.withSessionTimes(event.timestamp, day));
							} else {
								// Events not picked by the random draw are still kept when they
								// start a new period, marked with a flag and the rate.
								boolean newPeriod;
								// With the delta flag, a new period means a different day number
								// from the stored one or, failing that, from the event's previous
								// timestamp.
								if (this.appContext2.getConfig().isDeltaFlagEnabled(batch.request.appId)) {
									long lastDay;
									if (stats.sessionCount != null) {
										lastDay = stats.sessionCount;
									} else {
										this.appContext2.getEventValidator();
										lastDay = EventValidator.toDaysFromMinutes(event.previousTimestamp, timeOffset);
									}
									newPeriod = lastDay != day;
								} else {
									// Without the delta flag, a new period means at least 86 400
									// 000 ms since the stored first-open time.
									long lastTimestamp = stats.firstOpenTime;
									newPeriod = Math.abs(event.timestamp.longValue() - lastTimestamp) >= 86400000L;
								}
								// A new-period event is kept with both markers and refreshes the
								// cached session times; a sampled id also sets the stats' true
								// flag.
								if (newPeriod) {
									getTransport();
									event.properties = ProtoCodec.setOrAddField(event.properties,
											StringDecoder.decode(22, 3, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.interleave(59, 107, "") : ""), 1L);
									getTransport();
									String rateParam = StringDecoder.decode(56, 5, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.scramble("", 81, 103) : "");
									long rateValue = rate;
									event.properties = ProtoCodec.setOrAddField(event.properties, rateParam, rateValue);
									sampled[sampledCount] = event;
									sampledCount++;
									if (hasSampledId) {
										stats = stats.withAttributes(null, rateValue, Boolean.TRUE);
									}
									statsByName.put(event.name, stats.withSessionTimes(event.timestamp, day));
								} else if (hasSampledId) {
									// The event is dropped, but a sampled id is remembered on the
									// cached stats.
									statsByName.put(event.name, stats.withAttributes(sampledEventId, null, null));
								}
							}
						}
					}
				}
				// Kept events were packed at the front, so only the first sampledCount entries are
				// kept.
				if (sampledCount < bundle.events.length) {
					bundle.events = Arrays.copyOf(sampled, sampledCount);
				}
				// Every stats record touched in this pass is saved, including new records created
				// for unknown names.
				for (Map.Entry<String, SessionRecord> entry : statsByName.entrySet()) {
					getPrimaryStore().saveRecord(entry.getValue());
				}
			}

			// Sentinels so the loop finds the earliest and latest timestamps; with no events they
			// stay at Long.MAX_VALUE and Long.MIN_VALUE.
			bundle.startTimestamp = Long.MAX_VALUE;
			bundle.endTimestamp = Long.MIN_VALUE;
			for (int j = 0; j < bundle.events.length; j++) {
				EventMessage record = bundle.events[j];
				if (record.timestamp < bundle.startTimestamp) {
					bundle.startTimestamp = record.timestamp;
				}
				if (record.timestamp > bundle.endTimestamp) {
					bundle.endTimestamp = record.timestamp;
				}
			}
			String batchAppId = batch.request.appId;
			AppMetadata appInfo = getPrimaryStore().findByName(batchAppId);
			// A missing app record is logged and the bundle gets no sequence data. An empty bundle
			// leaves the record untouched.
			if (appInfo == null) {
				this.appContext2.getLogger().error.logArgs1(StringDecoder.decode(94, 3, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.offset("", 14)),
						EventLogger.wrapText(batch.request.appId));
			} else if (bundle.events.length > 0) {
				// previousBundleEnd is the last open time. previousBundleStart is the first open
				// time, or the last open time when the first is 0; zero maps to null. For example,
				// last 500 and first 0 give 500 for both.
				long previous = appInfo.getLastOpenTime();
				bundle.previousBundleEnd = previous != 0L ? Long.valueOf(previous) : null;
				long previousStart = appInfo.getFirstOpenTime();
				if (previousStart != 0L) {
					previous = previousStart;
				}
				bundle.previousBundleStart = previous != 0L ? Long.valueOf(previous) : null;
				// The session count is increased before being copied, so the first bundle gets
				// sequence index 1 on a fresh record.
				appInfo.incrementSessionCount();
				bundle.sequenceIndex = (int) appInfo.getSessionCount();
				appInfo.setFirstOpenTime(bundle.startTimestamp);
				appInfo.setLastOpenTime(bundle.endTimestamp);
				bundle.bundleTag = appInfo.getAppAttributionKey();
				getPrimaryStore().upsertEvent(appInfo);
			}
			// Only bundles with events are inserted. The config version comes from the cached
			// config. It is left unset with a warning when a fallback id exists, and set to -1
			// otherwise.
			if (bundle.events.length > 0) {
				this.appContext2.ensureReady();
				ConfigResult config = getEventSink().getConfig(batch.request.appId);
				Long configVersion;
				if (config != null && config.version != null) {
					configVersion = config.version;
					bundle.configVersion = configVersion;
				} else if (!TextUtils.isEmpty(batch.request.fallbackId)) {
					this.appContext2.getLogger().warning.logArgs1(StringDecoder.decode(12, 1, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.swap("", 52, 85)),
							EventLogger.wrapText(batch.request.appId));
				} else {
					configVersion = -1L;
					bundle.configVersion = configVersion;
				}
				// withinLimit is true if any marked event stayed within the daily limit above.
				getPrimaryStore().insertBundle(bundle, withinLimit);
			}

			// Deletes the queue rows whose events were read; batch.timestamps holds row ids, as
			// passed to addEvent above.
			EventStore queueStore = getPrimaryStore();
			List<Long> rowIds = batch.timestamps;
			Preconditions.checkNotNull(rowIds);
			queueStore.assertOnPriorityWorker();
			queueStore.checkStarted();
			StringBuilder where = new StringBuilder(StringDecoder.decode(86, 3, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.interleave(84, 57, "")));
			// The ids are appended as plain numbers, so the clause holds only digits and fixed
			// text.
			for (int j = 0; j < rowIds.size(); j++) {
				if (j != 0) {
					where.append("");
				}
				where.append(rowIds.get(j).longValue());
			}
			where.append("");
			SQLiteDatabase queueDatabase = queueStore.openWritableDatabase();
			int deleted = queueDatabase.delete(StringDecoder.decode(93, 3, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.scramble("", 81, 78) : ""),
					where.toString(), null);
			// A count different from the number of ids is logged but does not undo the
			// transaction.
			if (deleted != rowIds.size()) {
				queueStore.getLogger().error.logArgs2(StringDecoder.decode(47, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.reverse(40, "") : ""),
						deleted, rowIds.size());
			}
			EventStore cleanupStore = getPrimaryStore();
			SQLiteDatabase cleanupDatabase = cleanupStore.openWritableDatabase();
			try {
				// Runs a fixed statement with the app id bound twice; a failure is logged and the
				// batch is still committed.
				cleanupDatabase.execSQL(StringDecoder.decode(59, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.shift(66, 90, "") : ""),
						new String[]{batchAppId, batchAppId});
			} catch (SQLiteException e) {
				cleanupStore.getLogger().error.logArgs2(StringDecoder.decode(105, 1, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.shift(95, 109, "") : ""),
						EventLogger.wrapText(batchAppId), e);
			}
			// Committed only after the bundle is stored and its rows deleted, so the bundle
			// rewrite and the row deletes are kept together.
			getPrimaryStore().setTransactionSuccessful2();
			return true;
		} finally {
			getPrimaryStore().endTransaction2();
		}
	}


    /**
     * Registers a package or updates its registration. Without any app id it is ignored, and when
     * a gmp app id appears for a record that had none, the cached config is dropped. With
     * measurement disabled, only the app record is refreshed. Otherwise, inside one transaction:
     * changed ids wipe the old data, a version change produces an event, the app record is
     * updated, and first-time or opt-in events are processed.
     */
    public final void registerApp(AppInfo appInfo) {
        checkOnWorkerThread();
        ensureInitialized();
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        // Without an app id or a secondary app id there is nothing to register.
        if (TextUtils.isEmpty(appInfo.appId) && TextUtils.isEmpty(appInfo.secondaryAppId)) {
            return;
        }
        AppMetadata outAppMetadata = getPrimaryStore().findByName(appInfo.packageName);
        // Gaining a gmp app id resets the last session time to 0 and removes the package's cached
        // config before anything else is stored.
        if (outAppMetadata != null && TextUtils.isEmpty(outAppMetadata.getGmpAppId()) && !TextUtils.isEmpty(appInfo.appId)) {
            outAppMetadata.setLastSessionTime(0L);
            getPrimaryStore().upsertEvent(outAppMetadata);
            getEventSink().removeConfig(appInfo.packageName);
        }
        // Disabled measurement still records the settings, but no events are produced.
        if (!appInfo.measurementEnabled) {
            updateAppRecord(appInfo);
            return;
        }
        long eventTimestamp = appInfo.installTime;
        // A zero install time is replaced by now and used as the timestamp for every event below.
        if (eventTimestamp == 0) {
            eventTimestamp = this.appContext2.getClock().currentTimeMillis();
        }
        int requestType = appInfo.analyticsSetting;
        // Only 0 and 1 are accepted; any other setting is logged and treated as 0.
        if (requestType != 0 && requestType != 1) {
            MessageTask log = this.appContext2.getLogger().info;
            int __ = Strings.StringDecoder.key();
            log.logArgs2(Strings.StringDecoder.decode(2, 17, 4 * __ % __ == 0 ? "" : Strings.StringDecoder.shiftDecode(125, 33, "")), EventLogger.wrapText(appInfo.packageName), requestType);
            requestType = 0;
        }
        // All wiping, events and record updates below share this transaction.
        getPrimaryStore().beginTransaction2();
        try {
            AppMetadata previousMetadata = getPrimaryStore().findByName(appInfo.packageName);
            ApplicationInfo applicationInfo = null;
            if (previousMetadata != null) {
                this.appContext2.getEventValidator();
                // A change of app id or secondary id deletes everything stored for the package
                // from nine tables and then treats it as never seen, so the version-change events
                // are skipped.
                if (EventValidator.areStringsDifferent(appInfo.appId, previousMetadata.getGmpAppId(), appInfo.secondaryAppId, previousMetadata.getSecondaryAppId())) {
                    MessageTask log2 = this.appContext2.getLogger().info;
                    int __2 = Strings.StringDecoder.key();
                    log2.logArgs1(Strings.StringDecoder.decode(1, 73, 5 * __2 % __2 != 0 ? Strings.StringDecoder.shiftDecode(56, 8, "") : ""), EventLogger.wrapText(previousMetadata.getPackageName()));
                    EventStore primaryStore = getPrimaryStore();
                    String previousPackage = previousMetadata.getPackageName();
                    primaryStore.checkStarted();
                    primaryStore.assertOnPriorityWorker();
                    Preconditions.checkNotEmpty(previousPackage);
                    try {
                        SQLiteDatabase sQLiteDatabase = primaryStore.openWritableDatabase();
                        String[] strArr = {previousPackage};
                        int __3 = Strings.StringDecoder.key();
                        String table1 = Strings.StringDecoder.decode(6, 104, 2 * __3 % __3 != 0 ? Strings.StringDecoder.xorDecode("", 39) : "");
                        int __4 = Strings.StringDecoder.key();
                        int delete = sQLiteDatabase.delete(table1, Strings.StringDecoder.decode(4, 126, 4 * __4 % __4 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 26, 31)), strArr) + 0;
                        int __5 = Strings.StringDecoder.key();
                        String table2 = Strings.StringDecoder.decode(4, 103, 4 * __5 % __5 == 0 ? "" : Strings.StringDecoder.rotateDecode(31, ""));
                        int __6 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table2, Strings.StringDecoder.decode(3, 94, 5 * __6 % __6 == 0 ? "" : Strings.StringDecoder.xorDecode("", 22)), strArr);
                        int __7 = Strings.StringDecoder.key();
                        String table3 = Strings.StringDecoder.decode(5, 10, 2 * __7 % __7 != 0 ? Strings.StringDecoder.maskDecode("", 2, 42) : "");
                        int __8 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table3, Strings.StringDecoder.decode(5, 5, 2 * __8 % __8 != 0 ? Strings.StringDecoder.xorDecode("", 21) : ""), strArr);
                        int __9 = Strings.StringDecoder.key();
                        String table4 = Strings.StringDecoder.decode(5, 76, 4 * __9 % __9 == 0 ? "" : Strings.StringDecoder.offsetDecode(37, ""));
                        int __10 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table4, Strings.StringDecoder.decode(3, 36, 4 * __10 % __10 != 0 ? Strings.StringDecoder.offsetDecode(40, "") : ""), strArr);
                        int __11 = Strings.StringDecoder.key();
                        String table5 = Strings.StringDecoder.decode(5, 93, 3 * __11 % __11 == 0 ? "" : Strings.StringDecoder.offsetDecode(59, ""));
                        int __12 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table5, Strings.StringDecoder.decode(4, 31, 5 * __12 % __12 == 0 ? "" : Strings.StringDecoder.maskDecode("", 55, 72)), strArr);
                        int __13 = Strings.StringDecoder.key();
                        String table6 = Strings.StringDecoder.decode(4, 83, 2 * __13 % __13 != 0 ? Strings.StringDecoder.keyDecode("", 91) : "");
                        int __14 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table6, Strings.StringDecoder.decode(4, 26, 5 * __14 % __14 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 34, 106)), strArr);
                        int __15 = Strings.StringDecoder.key();
                        String table7 = Strings.StringDecoder.decode(5, 26, 4 * __15 % __15 != 0 ? Strings.StringDecoder.maskDecode("", 85, 118) : "");
                        int __16 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table7, Strings.StringDecoder.decode(4, 2, 5 * __16 % __16 == 0 ? "" : Strings.StringDecoder.decode(22, 119, "")), strArr);
                        int __17 = Strings.StringDecoder.key();
                        String table8 = Strings.StringDecoder.decode(4, 18, 3 * __17 % __17 == 0 ? "" : Strings.StringDecoder.swapDecode("", 22, 1));
                        int __18 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table8, Strings.StringDecoder.decode(3, 7, 5 * __18 % __18 != 0 ? Strings.StringDecoder.decode(68, 101, "") : ""), strArr);
                        int __19 = Strings.StringDecoder.key();
                        String table9 = Strings.StringDecoder.decode(5, 6, 5 * __19 % __19 != 0 ? Strings.StringDecoder.maskDecode("", 18, 64) : "");
                        int __20 = Strings.StringDecoder.key();
                        delete = delete + sQLiteDatabase.delete(table9, Strings.StringDecoder.decode(1, 18, 2 * __20 % __20 != 0 ? Strings.StringDecoder.maskDecode("", 17, 31) : ""), strArr);
                        if (delete > 0) {
                            MessageTask log3 = primaryStore.getLogger().debug;
                            int __21 = Strings.StringDecoder.key();
                            log3.logArgs2(Strings.StringDecoder.decode(4, 96, 3 * __21 % __21 != 0 ? Strings.StringDecoder.rangeDecode("", 31, 33) : ""), previousPackage, delete);
                        }
                    } catch (SQLiteException deleteException) {
                        MessageTask log4 = primaryStore.getLogger().error;
                        int __22 = Strings.StringDecoder.key();
                        log4.logArgs2(Strings.StringDecoder.decode(4, 119, 2 * __22 % __22 != 0 ? Strings.StringDecoder.rotateDecode(30, "") : ""), EventLogger.wrapText(previousPackage), deleteException);
                    }
                    // Cleared so the rest of the method behaves as for a package with no stored
                    // record.
                    previousMetadata = null;
                }
            }
            // Version-change events are produced only for packages seen before.
            if (previousMetadata != null) {
                // With a known version code, a different code triggers the event. With the
                // Integer.MIN_VALUE marker, a different version name triggers it, and a null
                // stored name never does.
                if (previousMetadata.getVersionCode() != -2147483648L) {
                    if (previousMetadata.getVersionCode() != appInfo.versionCode) {
                        Bundle bundle = new Bundle();
                        int __23 = Strings.StringDecoder.key();
                        bundle.putString(Strings.StringDecoder.decode(5, 8, 4 * __23 % __23 == 0 ? "" : Strings.StringDecoder.xorDecode("", 38)), previousMetadata.getAppVersionName());
                        int __24 = Strings.StringDecoder.key();
                        String eventName = Strings.StringDecoder.decode(4, 44, 4 * __24 % __24 == 0 ? "" : Strings.StringDecoder.shiftDecode(92, 116, ""));
                        EventParams eventParams = new EventParams(bundle);
                        int __25 = Strings.StringDecoder.key();
                        String origin = Strings.StringDecoder.decode(3, 21, 3 * __25 % __25 == 0 ? "" : Strings.StringDecoder.rotateDecode(56, ""));
                        EventParcel eventParcel = new EventParcel(eventName, eventParams, origin, eventTimestamp);
                        processEventBatch(eventParcel, appInfo);
                    }
                } else if (previousMetadata.getAppVersionName() != null && !previousMetadata.getAppVersionName().equals(appInfo.versionName)) {
                    Bundle bundle2 = new Bundle();
                    int __26 = Strings.StringDecoder.key();
                    bundle2.putString(Strings.StringDecoder.decode(4, 2, 4 * __26 % __26 == 0 ? "" : Strings.StringDecoder.shiftDecode(26, 16, "")), previousMetadata.getAppVersionName());
                    int __27 = Strings.StringDecoder.key();
                    String eventName2 = Strings.StringDecoder.decode(1, 94, 2 * __27 % __27 != 0 ? Strings.StringDecoder.offsetDecode(101, "") : "");
                    EventParams eventParams2 = new EventParams(bundle2);
                    int __28 = Strings.StringDecoder.key();
                    EventParcel eventParcel2 = new EventParcel(eventName2, eventParams2, Strings.StringDecoder.decode(3, 104, 3 * __28 % __28 == 0 ? "" : Strings.StringDecoder.xorDecode("", 54)), eventTimestamp);
                    processEventBatch(eventParcel2, appInfo);
                }
            }
            // The app record is refreshed after the version-change event, so that event is
            // processed before the new version is saved.
            updateAppRecord(appInfo);
            SessionRecord outSessionRecord;
            // Setting 0 and setting 1 look up different session entry names. A null result means
            // that first-run event was never recorded.
            if (requestType == 0) {
                EventStore primaryStore2 = getPrimaryStore();
                String str = appInfo.packageName;
                int __29 = Strings.StringDecoder.key();
                outSessionRecord = primaryStore2.findEntry(str, Strings.StringDecoder.decode(2, 63, 2 * __29 % __29 == 0 ? "" : Strings.StringDecoder.decode(84, 66, "")));
            } else if (requestType != 1) {
                outSessionRecord = null;
            } else {
                EventStore primaryStore3 = getPrimaryStore();
                String str = appInfo.packageName;
                int __30 = Strings.StringDecoder.key();
                outSessionRecord = primaryStore3.findEntry(str, Strings.StringDecoder.decode(4, 114, 3 * __30 % __30 == 0 ? "" : Strings.StringDecoder.xorDecode("", 94)));
            }
            // A missing session entry triggers the first-run path for the current setting.
            if (outSessionRecord == null) {
                // Start of the next full hour after the event.
                long nextHourMs = ((eventTimestamp / 3600000) + 1) * 3600000;
                if (requestType == 0) {
                    int __31 = Strings.StringDecoder.key();
                    String attributeName = Strings.StringDecoder.decode(3, 59, 4 * __31 % __31 != 0 ? Strings.StringDecoder.keyDecode("", 28) : "");
                    int __32 = Strings.StringDecoder.key();
                    // The attribute value is the next full hour. For example, eventTimestamp 7 200
                    // 001 gives (2 + 1) × 3 600 000 = 10 800 000, and exactly 7 200 000 gives the
                    // same.
                    UserAttributeParcel attributeParcel = new UserAttributeParcel(attributeName, eventTimestamp, Long.valueOf(nextHourMs), Strings.StringDecoder.decode(1, 91, 4 * __32 % __32 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 64, 26)));
                    setUserAttribute(attributeParcel, appInfo);
                    // When the epsilon flag is on for the app id, the remote client is asked to
                    // bind the package.
                    if (this.appContext2.getConfig().isEpsilonFlagEnabled(appInfo.appId)) {
                        checkOnWorkerThread();
                        this.appContext2.remoteClient.bindPackage(appInfo.packageName);
                    }
                    checkOnWorkerThread();
                    ensureInitialized();
                    Bundle bundle3 = new Bundle();
                    int __33 = Strings.StringDecoder.key();
                    // Fixed counters for the first-run event; optional ones are added below from
                    // flags and package data.
                    bundle3.putLong(Strings.StringDecoder.decode(2, 84, 3 * __33 % __33 != 0 ? Strings.StringDecoder.maskDecode("", 106, 83) : ""), 1L);
                    int __34 = Strings.StringDecoder.key();
                    bundle3.putLong(Strings.StringDecoder.decode(4, 60, 2 * __34 % __34 != 0 ? Strings.StringDecoder.swapDecode("", 103, 1) : ""), 1L);
                    int __35 = Strings.StringDecoder.key();
                    bundle3.putLong(Strings.StringDecoder.decode(4, 22, 5 * __35 % __35 == 0 ? "" : Strings.StringDecoder.decode(116, 101, "")), 0L);
                    int __36 = Strings.StringDecoder.key();
                    bundle3.putLong(Strings.StringDecoder.decode(3, 3, 2 * __36 % __36 != 0 ? Strings.StringDecoder.swapDecode("", 40, 96) : ""), 0L);
                    int __37 = Strings.StringDecoder.key();
                    bundle3.putLong(Strings.StringDecoder.decode(5, 70, 3 * __37 % __37 == 0 ? "" : Strings.StringDecoder.decode(44, 23, "")), 0L);
                    int __38 = Strings.StringDecoder.key();
                    bundle3.putLong(Strings.StringDecoder.decode(3, 38, 2 * __38 % __38 != 0 ? Strings.StringDecoder.decode(6, 79, "") : ""), 0L);
                    if (this.appContext2.getConfig().isBetaFlagEnabled(appInfo.packageName)) {
                        int __39 = Strings.StringDecoder.key();
                        bundle3.putLong(Strings.StringDecoder.decode(2, 60, 5 * __39 % __39 == 0 ? "" : Strings.StringDecoder.xorDecode("", 41)), 1L);
                    }
                    if (this.appContext2.getConfig().isGammaFlagEnabled(appInfo.packageName) && appInfo.optedIn) {
                        int __40 = Strings.StringDecoder.key();
                        bundle3.putLong(Strings.StringDecoder.decode(4, 91, 5 * __40 % __40 != 0 ? Strings.StringDecoder.xorDecode("", 86) : ""), 1L);
                    }
                    // Without a package manager, the install-related parameters and attribute are
                    // skipped and only an error is logged.
                    if (this.appContext2.getContext().getPackageManager() == null) {
                        MessageTask log5 = this.appContext2.getLogger().error;
                        int __41 = Strings.StringDecoder.key();
                        log5.logArgs1(Strings.StringDecoder.decode(4, 49, 2 * __41 % __41 != 0 ? Strings.StringDecoder.swapDecode("", 104, 33) : ""), EventLogger.wrapText(appInfo.packageName));
                    } else {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = Wrappers.packageManager(this.appContext2.getContext()).getPackageInfo(appInfo.packageName, 0);
                        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                            MessageTask log6 = this.appContext2.getLogger().error;
                            int __42 = Strings.StringDecoder.key();
                            log6.logArgs2(Strings.StringDecoder.decode(3, 6, 2 * __42 % __42 == 0 ? "" : Strings.StringDecoder.mixDecode(75, 50, "")), EventLogger.wrapText(appInfo.packageName), nameNotFoundException);
                            packageInfo = null;
                        }
                        // A first install time differing from the last update time marks the
                        // package as updated and stores attribute value 0. Equal times store 1.
                        if (packageInfo != null && packageInfo.firstInstallTime != 0) {
                            boolean neverUpdated;
                            if (packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
                                int __43 = Strings.StringDecoder.key();
                                bundle3.putLong(Strings.StringDecoder.decode(5, 56, 4 * __43 % __43 != 0 ? Strings.StringDecoder.mixDecode(73, 69, "") : ""), 1L);
                                neverUpdated = false;
                            } else {
                                neverUpdated = true;
                            }
                            int __44 = Strings.StringDecoder.key();
                            String installAttributeName = Strings.StringDecoder.decode(4, 44, 2 * __44 % __44 == 0 ? "" : Strings.StringDecoder.xorDecode("", 49));
                            int __45 = Strings.StringDecoder.key();
                            UserAttributeParcel installTimeAttr = new UserAttributeParcel(installAttributeName, eventTimestamp, Long.valueOf(neverUpdated ? 1L : 0L), Strings.StringDecoder.decode(1, 92, 5 * __45 % __45 != 0 ? Strings.StringDecoder.shiftDecode(53, 85, "") : ""));
                            setUserAttribute(installTimeAttr, appInfo);
                        }
                        try {
                            applicationInfo = Wrappers.packageManager(this.appContext2.getContext()).getApplicationInfo(appInfo.packageName, 0);
                        } catch (PackageManager.NameNotFoundException nameNotFoundException2) {
                            MessageTask log7 = this.appContext2.getLogger().error;
                            int __46 = Strings.StringDecoder.key();
                            log7.logArgs2(Strings.StringDecoder.decode(2, 15, 4 * __46 % __46 != 0 ? Strings.StringDecoder.decode(52, 64, "") : ""), EventLogger.wrapText(appInfo.packageName), nameNotFoundException2);
                        }
                        // Package-manager failures leave applicationInfo null, and then no
                        // system-app parameters are added.
                        if (applicationInfo != null) {
                            // Bit 1 is ApplicationInfo.FLAG_SYSTEM and bit 128 is
                            // FLAG_UPDATED_SYSTEM_APP; each sets its own parameter to 1.
                            if ((applicationInfo.flags & 1) != 0) {
                                int __47 = Strings.StringDecoder.key();
                                bundle3.putLong(Strings.StringDecoder.decode(3, 73, 3 * __47 % __47 == 0 ? "" : Strings.StringDecoder.mixDecode(90, 124, "")), 1L);
                            }
                            if ((applicationInfo.flags & 128) != 0) {
                                int __48 = Strings.StringDecoder.key();
                                bundle3.putLong(Strings.StringDecoder.decode(3, 27, 5 * __48 % __48 != 0 ? Strings.StringDecoder.rotateDecode(67, "") : ""), 1L);
                            }
                        }
                    }
                    EventStore primaryStore4 = getPrimaryStore();
                    String str2 = appInfo.packageName;
                    Preconditions.checkNotEmpty(str2);
                    primaryStore4.assertOnPriorityWorker();
                    primaryStore4.checkStarted();
                    int __49 = Strings.StringDecoder.key();
                    // A negative id means none was available, and then the parameter is left out.
                    long id = primaryStore4.insertOrGetId(str2, Strings.StringDecoder.decode(3, 17, 4 * __49 % __49 == 0 ? "" : Strings.StringDecoder.keyDecode("", 95)));
                    if (id >= 0) {
                        int __50 = Strings.StringDecoder.key();
                        bundle3.putLong(Strings.StringDecoder.decode(1, 109, 3 * __50 % __50 != 0 ? Strings.StringDecoder.shiftDecode(34, 17, "") : ""), id);
                    }
                    int __51 = Strings.StringDecoder.key();
                    String eventName3 = Strings.StringDecoder.decode(3, 94, 4 * __51 % __51 == 0 ? "" : Strings.StringDecoder.xorDecode("", 33));
                    EventParams eventParams3 = new EventParams(bundle3);
                    int __52 = Strings.StringDecoder.key();
                    EventParcel eventParcel3 = new EventParcel(eventName3, eventParams3, Strings.StringDecoder.decode(3, 27, 3 * __52 % __52 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 86, 6)), eventTimestamp);
                    processEventBatch(eventParcel3, appInfo);
                } else if (requestType == 1) {
                    // Setting 1 sets the same next-hour attribute under another name and sends a
                    // smaller event without package-manager data.
                    int __53 = Strings.StringDecoder.key();
                    String attributeName2 = Strings.StringDecoder.decode(4, 115, 2 * __53 % __53 == 0 ? "" : Strings.StringDecoder.swapDecode("", 59, 116));
                    int __54 = Strings.StringDecoder.key();
                    UserAttributeParcel attributeParcel2 = new UserAttributeParcel(attributeName2, eventTimestamp, Long.valueOf(nextHourMs), Strings.StringDecoder.decode(5, 107, 4 * __54 % __54 == 0 ? "" : Strings.StringDecoder.offsetDecode(126, "")));
                    setUserAttribute(attributeParcel2, appInfo);
                    checkOnWorkerThread();
                    ensureInitialized();
                    Bundle bundle5 = new Bundle();
                    int __55 = Strings.StringDecoder.key();
                    bundle5.putLong(Strings.StringDecoder.decode(2, 9, 2 * __55 % __55 != 0 ? Strings.StringDecoder.swapDecode("", 89, 28) : ""), 1L);
                    int __56 = Strings.StringDecoder.key();
                    bundle5.putLong(Strings.StringDecoder.decode(2, 74, 3 * __56 % __56 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 38, 75)), 1L);
                    if (this.appContext2.getConfig().isBetaFlagEnabled(appInfo.packageName)) {
                        int __57 = Strings.StringDecoder.key();
                        bundle5.putLong(Strings.StringDecoder.decode(2, 62, 4 * __57 % __57 == 0 ? "" : Strings.StringDecoder.swapDecode("", 94, 65)), 1L);
                    }
                    if (this.appContext2.getConfig().isGammaFlagEnabled(appInfo.packageName) && appInfo.optedIn) {
                        int __58 = Strings.StringDecoder.key();
                        bundle5.putLong(Strings.StringDecoder.decode(4, 95, 5 * __58 % __58 != 0 ? Strings.StringDecoder.offsetDecode(37, "") : ""), 1L);
                    }
                    int __59 = Strings.StringDecoder.key();
                    String eventName4 = Strings.StringDecoder.decode(3, 2, 5 * __59 % __59 != 0 ? Strings.StringDecoder.maskDecode("", 123, 83) : "");
                    EventParams eventParams4 = new EventParams(bundle5);
                    int __60 = Strings.StringDecoder.key();
                    EventParcel eventParcel4 = new EventParcel(eventName4, eventParams4, Strings.StringDecoder.decode(3, 123, 2 * __60 % __60 != 0 ? Strings.StringDecoder.mixDecode(74, 7, "") : ""), eventTimestamp);
                    processEventBatch(eventParcel4, appInfo);
                }
                // Unless boolFlagJ0 is enabled, one more event is sent after the first-run path.
                if (!this.appContext2.getConfig().isFlagEnabled(appInfo.packageName, FlagRegistry.boolFlagJ0)) {
                    Bundle bundle6 = new Bundle();
                    int __61 = Strings.StringDecoder.key();
                    bundle6.putLong(Strings.StringDecoder.decode(2, 91, 5 * __61 % __61 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 121, 46)), 1L);
                    if (this.appContext2.getConfig().isBetaFlagEnabled(appInfo.packageName)) {
                        int __62 = Strings.StringDecoder.key();
                        bundle6.putLong(Strings.StringDecoder.decode(5, 111, 5 * __62 % __62 == 0 ? "" : Strings.StringDecoder.shiftDecode(11, 37, "")), 1L);
                    }
                    int __63 = Strings.StringDecoder.key();
                    String eventName5 = Strings.StringDecoder.decode(5, 24, 3 * __63 % __63 != 0 ? Strings.StringDecoder.xorDecode("", 57) : "");
                    EventParams eventParams5 = new EventParams(bundle6);
                    int __64 = Strings.StringDecoder.key();
                    String origin5 = Strings.StringDecoder.decode(3, 100, 4 * __64 % __64 == 0 ? "" : Strings.StringDecoder.decode(26, 114, ""));
                    EventParcel eventParcel5 = new EventParcel(eventName5, eventParams5, origin5, eventTimestamp);
                    processEventBatch(eventParcel5, appInfo);
                }
            } else if (appInfo.optedIn) {
                // Packages seen before that have opted in get an event with an empty bundle.
                Bundle bundle7 = new Bundle();
                int __65 = Strings.StringDecoder.key();
                String eventName6 = Strings.StringDecoder.decode(5, 93, 3 * __65 % __65 == 0 ? "" : Strings.StringDecoder.keyDecode("", 54));
                EventParams eventParams6 = new EventParams(bundle7);
                int __66 = Strings.StringDecoder.key();
                String origin6 = Strings.StringDecoder.decode(1, 28, 4 * __66 % __66 == 0 ? "" : Strings.StringDecoder.xorDecode("", 110));
                EventParcel eventParcel6 = new EventParcel(eventName6, eventParams6, origin6, eventTimestamp);
                processEventBatch(eventParcel6, appInfo);
            }
            // Committed only when every nested processEventBatch call returned normally.
            getPrimaryStore().setTransactionSuccessful2();
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }









  public final LogFormatter getState() {
    return appContext2.getLogFormatter();
  }


  /**
   * The accessors below throw IllegalStateException through checkInitialized when their component
   * is null or not started.
   */
  public final ProtoCodec getTransport() {
    checkInitialized(protoCodec);
    return protoCodec;
  }



  public final EventFilterEvaluator getConnectionInfo() {
    checkInitialized(eventFilterEvaluator);
    return eventFilterEvaluator;
  }


  /**
   * Every database path goes through this getter, so using the store before initializeComponents
   * fails at once.
   */
  public final EventStore getPrimaryStore() {
    checkInitialized(eventStore);
    return eventStore;
  }

  public final ConfigStore getEventSink() {
    checkInitialized(configStore);
    return configStore;
  }

  public final BackgroundExecutor getSessionToken() {
    checkInitialized(bgExecutor);
    return bgExecutor;
  }

  /**
   * The connectivity receiver has no started flag to check, so only null is rejected.
   */
  public final ConnectivityReceiver getRequestQueue() {
    if (connectivity != null) {
      return connectivity;
    } else {
      int seed;
      throw new IllegalStateException(StringDecoder.decode(4, (seed = StringDecoder.seed()) * 5 % seed != 0 ? StringDecoder.decodeKeyed("L{g~i", 22) : "\u0013mgifftj72$7eovqy81+:!&,`b;h~hg1/-2*lp"));
    }
  }

  public final AlarmJobScheduler getStatusTracker() {
    checkInitialized(alarmScheduler);
    return alarmScheduler;
  }


  /**
   * Asserts the caller is on the executor's priority worker; most methods start with it.
   */
  public final void checkOnWorkerThread() {
    this.appContext2.getExecutor().assertOnPriorityWorker();
  }

  /**
   * Throws until initializeComponents has created all components and set initialized.
   */
  public final void ensureInitialized() {
    if (!this.initialized) {
      int checkSeed;
      throw new IllegalStateException(StringDecoder.unscramble(97, 3, (checkSeed = StringDecoder.checkSeed()) * 5 % checkSeed == 0 ? "\0&{w8>Xs3*mom.&v%/4(g%?,d &dx3?}o33" : StringDecoder.unmask(52, 22, "|*g p+b7yt4b:/h`h>ql?j''`:tw,dv$,}8$+/e")));
    }
  }

  public final AppContext getContext2() {
    return appContext2;
  }

  @Override
  public final TaskExecutor getExecutor() {
    return appContext2.getExecutor();
  }

  @Override
  public final EventLogger getLogger() {
    return appContext2.getLogger();
  }

  // When both records carry the same key value, adds the source's count to the target's and stores it in the source.
  public final boolean mergeEntries(EventMessage target, EventMessage source) {
    // The target must have one fixed event name; any other name throws IllegalArgumentException.
    int seed1 = StringDecoder.baseSeed();
    Preconditions.checkArgument(StringDecoder.decipher(seed1 * 4 % seed1 != 0 ? StringDecoder.unscramble(124, 66, "%'>&662) \"\":3") : "M8", 4, 75).equals(target.name));
    getTransport();
    int seed2 = StringDecoder.baseSeed();
    EventProperty property = ProtoCodec.findField(target, StringDecoder.decipher(seed2 * 5 % seed2 != 0 ? StringDecoder.reveal(":43'==/kj{klcf", 42) : "N't", 3, 67));
    // Reads the key parameter's string from both events; a missing parameter gives null, and null
    // never matches.
    String keyValue = property == null ? null : property.stringValue;
    getTransport();
    int seed3 = StringDecoder.baseSeed();
    EventProperty existingProperty = ProtoCodec.findField(source, StringDecoder.decipher(seed3 * 2 % seed3 != 0 ? StringDecoder.restore("\ud829\udeca", 62, 47) : "N<d", 3, 59));
    String existingKeyValue = null;
    if (existingProperty != null) {
      String k = existingProperty.stringValue;
      existingKeyValue = k;
    }
    // Events whose keys differ return false and nothing is changed.
    if (existingKeyValue != null && existingKeyValue.equals(keyValue)) {
      getTransport();
      int seed4 = StringDecoder.baseSeed();
      EventProperty countProperty = ProtoCodec.findField(target, StringDecoder.decipher(seed4 * 5 % seed4 == 0 ? "Mj8" : StringDecoder.reveal("-{$;a/#>*eoj~iibzylx+ma3'\"=`97xq:h4)", 62), 4, 29));
      // Counts are merged only when the target's count is positive. Otherwise the method still
      // returns true because the keys matched.
      if (countProperty.intValue != null && countProperty.intValue > 0L) {
        long eventCount = countProperty.intValue;

        getTransport();
        int seed5 = StringDecoder.baseSeed();
        countProperty = ProtoCodec.findField(source, StringDecoder.decipher(seed5 * 5 % seed5 != 0 ? StringDecoder.unscramble(90, 25, "m!).ix?b=/?y!,mij6n#\"tr8a6n>p'.7\u007faelr;u") : "Ley", 5, 13));

        // A non-positive or missing source count adds nothing. For example, target 3 and source 2
        // give 5, while target 3 and source 0 give 3.
        if (countProperty != null && countProperty.intValue != null && countProperty.intValue.longValue() > 0L) {
          eventCount += countProperty.intValue.longValue();
        }

        getTransport();
        int seed6 = StringDecoder.baseSeed();
        // The summed count is stored on the source event, so the source carries the combined
        // total.
        EventProperty[] props = ProtoCodec.setOrAddField(source.properties, StringDecoder.decipher(seed6 * 4 % seed6 == 0 ? "K)0" : StringDecoder.unshift("~aojydw75 $/6", 7, 70), 6, 88), eventCount);
        source.properties = props;
        getTransport();
        int seed7 = StringDecoder.baseSeed();
        // The target is given a marker parameter set to 1.
        props = ProtoCodec.setOrAddField(target.properties, StringDecoder.decipher(seed7 * 3 % seed7 != 0 ? StringDecoder.untangle(120, 7, "x`yo<==+4&<.") : "Oal", 2, 23), 1L);
        target.properties = props;
      }
      // True means the keys matched; the caller then clears both pending slots.
      return true;
    } else {
      return false;
    }
  }

  /**
   * Only asserts the priority worker; unlike checkOnWorkerThread callers, the methods that use it
   * call ensureInitialized themselves right after.
   */
  public final void onStart() {
    appContext2.getExecutor().assertOnPriorityWorker();
  }

    public int taskCount;

    // Validates a single event, applies the daily limits and stores it for upload.
    public final void processEvent(EventParcel event, AppInfo info) {
        Preconditions.checkNotNull(info);
        Preconditions.checkNotEmpty(info.appId);
        // Start time for the duration log at the end; (ns + 500 000) / 1 000 000 rounds to
        // milliseconds, so 2 600 000 ns logs as 3.
        long nanoTime = System.nanoTime();
        checkOnWorkerThread();
        ensureInitialized();
        String appId = info.appId;
        // Invalid events and disabled measurement both return before the transaction starts.
        if (!getTransport().isValidRecord(event, info)) {
            return;
        }
        if (!info.measurementEnabled) {
            updateAppRecord(info);
            return;
        }
        MessageTask logger;
        int j2;
        // Blocked names are never stored. Error 11 is reported unless the app's properties are
        // unset or empty or the name is one fixed exception. In the unset or empty case, the
        // config is fetched again when the app's last event or session time is older than
        // longFlagC.
        if (getEventSink().getBooleanFlag(appId, event.name)) {
            logger = appContext2.getLogger().warning;
            j2 = Strings.StringDecoder.seed();
            logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 != 0 ? Strings.StringDecoder.decode("", 114, 52) : "", 2, 102), EventLogger.wrapText(appId), appContext2.getLogFormatter().eventNameToString(event.name));
            // i is 1 when the app's properties are unset or empty, and 0 otherwise.
            int i = (getEventSink().isUnsetProperty(appId) || getEventSink().isEmptyProperty(appId)) ? 1 : 0;
            if (i == 0) {
                j2 = Strings.StringDecoder.seed();
                if (!Strings.StringDecoder.decode(j2 * 4 % j2 == 0 ? "" : Strings.StringDecoder.rotate(81, ""), 2, 19).equals(event.name)) {
                    EventValidator validator = appContext2.getEventValidator();
                    j2 = Strings.StringDecoder.seed();
                    validator.reportError(11, Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.shift(121, "") : "", 3, 113), event.name, 0);
                }
            }
            if (i != 0) {
                AppMetadata findByName = getPrimaryStore().findByName(appId);
                if (findByName != null) {
                    long lastActive = Math.max(findByName.getLastEventTime(), findByName.getLastSessionTime());
                    // For example, with longFlagC = 86 400 000 and the last activity two days ago,
                    // the gap exceeds the limit and the config is fetched again.
                    if (Math.abs(appContext2.getClock().currentTimeMillis() - lastActive) > FlagRegistry.longFlagC.getValue().longValue()) {
                        logger = appContext2.getLogger().info;
                        j2 = Strings.StringDecoder.seed();
                        logger.log(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.mix(11, 56, "") : "", 3, 78));
                        fetchConfig(findByName);
                    }
                }
            }
            return;
        }
        // The event dump is built only when level-2 logging is enabled.
        if (appContext2.getLogger().isLoggable(2)) {
            logger = appContext2.getLogger().verbose;
            j2 = Strings.StringDecoder.seed();
            logger.logArgs1(Strings.StringDecoder.decode(j2 * 4 % j2 == 0 ? "" : Strings.StringDecoder.mask(71, 10, ""), 6, 1), appContext2.getLogFormatter().userPropertyToString(event));
        }
        // Everything from the app-record update to saving the raw event shares this transaction;
        // early returns inside it still end it in the finally block.
        getPrimaryStore().beginTransaction2();
        try {
            updateAppRecord(info);
            j2 = Strings.StringDecoder.seed();
            // Two event names carry a value to be added to a running total.
            boolean valueEvent = Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.decode("", 33, 19) : "", 3, 18).equals(event.name);
            if (!valueEvent) {
                j2 = Strings.StringDecoder.seed();
                valueEvent = Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.flip("", 26) : "", 3, 120).equals(event.name);
            }
            if (valueEvent) {
                // Adds the event's value to the running total kept under its code.
                j2 = Strings.StringDecoder.seed();
                // The code parameter chooses the key of the running total; an empty code skips the
                // total.
                String code = event.params.getString(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mask(95, 73, ""), 3, 123));
                long longValue;
                j2 = Strings.StringDecoder.seed();
                // One name reads an integer value directly. The other reads a double scaled by 1
                // 000 000, falling back to the long value scaled the same way when the double is
                // 0.
                if (!Strings.StringDecoder.decode(j2 * 4 % j2 != 0 ? Strings.StringDecoder.fold("", 55) : "", 3, 75).equals(event.name)) {
                    j2 = Strings.StringDecoder.seed();
                    longValue = event.params.getLong(Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.swap("", 65, 108), 5, 9));
                } else {
                    j2 = Strings.StringDecoder.seed();
                    double doubleValue = event.params.getDouble(Strings.StringDecoder.decode(j2 * 2 % j2 == 0 ? "" : Strings.StringDecoder.mask(29, 122, ""), 2, 33)) * 1000000.0d;
                    if (doubleValue == 0.0d) {
                        j2 = Strings.StringDecoder.seed();
                        doubleValue = ((double) event.params.getLong(Strings.StringDecoder.decode(j2 * 2 % j2 == 0 ? "" : Strings.StringDecoder.swap("", 19, 108), 3, 27))) * 1000000.0d;
                    }
                    // Values outside the long range are logged and the event is dropped, with the
                    // app-record update still committed; NaN fails both comparisons and is dropped
                    // too. For example, 12.34 becomes 12 340 000, which is kept.
                    if (!(doubleValue <= 9.223372036854776E18d) || !(doubleValue >= -9.223372036854776E18d)) {
                        logger = appContext2.getLogger().warning;
                        j2 = Strings.StringDecoder.seed();
                        logger.logArgs2(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.shuffle("", 125, 118) : "", 5, 93), EventLogger.wrapText(appId), Double.valueOf(doubleValue));
                        getPrimaryStore().setTransactionSuccessful2();
                        return;
                    }
                    // Math.round turns the scaled double into the nearest long.
                    longValue = Math.round(doubleValue);
                }
                if (!TextUtils.isEmpty(code)) {
                    // Locale.US keeps upper-casing independent of the device locale, so letters
                    // such as "i" map the same on every device.
                    code = code.toUpperCase(Locale.US);
                    j2 = Strings.StringDecoder.seed();
                    // Only codes matching the pattern are totalled, under a key made of a fixed
                    // prefix plus the code.
                    if (code.matches(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.decode("", 102, 104), 2, 28))) {
                        j2 = Strings.StringDecoder.seed();
                        String prefix = Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.twist(53, 42, ""), 3, 21);
                        code = String.valueOf(prefix).concat(String.valueOf(code));
                        EventRecord existing = getPrimaryStore().findValue(appId, code);
                        EventRecord eventRecord;
                        // An existing Long total is increased by this value; otherwise a new total
                        // is started.
                        if (existing != null && existing.value instanceof Long) {
                            eventRecord = new EventRecord(appId, event.origin, code, appContext2.getClock().currentTimeMillis(), ((Long) existing.value).longValue() + longValue);
                        } else {
                            EventStore store = getPrimaryStore();
                            // Before a new total is created, a statement runs with the app id
                            // twice and intFlagR2 minus 1 as the limit; a failure is only logged.
                            int limit = appContext2.getConfig().getIntegerFlag(appId, FlagRegistry.intFlagR2) - 1;
                            Preconditions.checkNotEmpty(appId);
                            store.assertOnPriorityWorker();
                            store.checkStarted();
                            try {
                                SQLiteDatabase database = store.openWritableDatabase();
                                j2 = Strings.StringDecoder.seed();
                                String source;
                                if (j2 * 4 % j2 != 0) {
                                    source = Strings.StringDecoder.mix(12, 39, "");
                                } else {
                                    source = "";
                                }
                                String sql = Strings.StringDecoder.decode(source, 2, 22);
                                database.execSQL(sql, new String[]{appId, appId, String.valueOf(limit)});
                            } catch (SQLiteException e) {
                                logger = store.getLogger().error;
                                j2 = Strings.StringDecoder.seed();
                                logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mix(78, 103, ""), 3, 49), EventLogger.wrapText(appId), e);
                            }
                            eventRecord = new EventRecord(appId, event.origin, code, appContext2.getClock().currentTimeMillis(), longValue);
                        }
                        // A failed save is logged and reported as error 9, but the event itself is
                        // still processed below.
                        if (!getPrimaryStore().saveEventRecord(eventRecord)) {
                            logger = appContext2.getLogger().error;
                            j2 = Strings.StringDecoder.seed();
                            logger.logArgs3(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.rotate(82, "") : "", 2, 77), EventLogger.wrapText(appId), appContext2.getLogFormatter().sanitizeUserPropertyName(eventRecord.name), eventRecord.value);
                            appContext2.getEventValidator().reportError(9, null, null, 0);
                        }
                    }
                }
            }
            // Increments the daily counters; limited and flagged choose which counters this event
            // also counts toward.
            boolean limited = EventValidator.isAllowedUnderscoreName(event.name);
            j2 = Strings.StringDecoder.seed();
            boolean flagged = Strings.StringDecoder.decode(j2 * 4 % j2 != 0 ? Strings.StringDecoder.mask(53, 106, "") : "", 5, 117).equals(event.name);
            TimingStats counters = getPrimaryStore().incrementCounters(getCurrentDay(), appId, true, limited, false, flagged, false);
            // Beyond the intFlagU limit the event is dropped, and only every thousandth excess is
            // logged. For example, with limit 100 the 101st event (excess 1) logs, the 102nd to
            // 1100th are silent, and the 1101st logs again.
            long excess = counters.sumDuration - ((long) FlagRegistry.intFlagU.getValue().intValue());
            if (excess > 0) {
                if (excess % 1000 == 1) {
                    logger = appContext2.getLogger().error;
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs2(Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.swap("", 84, 42) : "", 2, 123), EventLogger.wrapText(appId), Long.valueOf(counters.sumDuration));
                }
                getPrimaryStore().setTransactionSuccessful2();
                return;
            }
            // Events with allowed underscore names also obey intFlagV; over it they are dropped,
            // reported as error 16, and logged at the same 1-in-1000 rate.
            if (limited) {
                excess = counters.count - ((long) FlagRegistry.intFlagV.getValue().intValue());
                if (excess > 0) {
                    if (excess % 1000 == 1) {
                        logger = appContext2.getLogger().error;
                        j2 = Strings.StringDecoder.seed();
                        logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.flip("", 119), 3, 23), EventLogger.wrapText(appId), Long.valueOf(counters.count));
                    }
                    EventValidator validator = appContext2.getEventValidator();
                    j2 = Strings.StringDecoder.seed();
                    validator.reportError(16, Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.twist(31, 37, "") : "", 2, 8), event.name, 0);
                    getPrimaryStore().setTransactionSuccessful2();
                    return;
                }
            }
            if (flagged) {
                // The flagged-name limit is the app's intFlagW clamped to 0..1 000 000; only the
                // first excess is logged.
                excess = counters.maxDuration - ((long) Math.max(0, Math.min(1000000, appContext2.getConfig().getIntegerFlag(info.appId, FlagRegistry.intFlagW))));
                if (excess > 0) {
                    if (excess == 1) {
                        logger = appContext2.getLogger().error;
                        j2 = Strings.StringDecoder.seed();
                        logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.rotate(47, ""), 3, 25), EventLogger.wrapText(appId), Long.valueOf(counters.maxDuration));
                    }
                    getPrimaryStore().setTransactionSuccessful2();
                    return;
                }
            }
            // The parameters are copied so the origin and markers added below do not change the
            // caller's bundle.
            Bundle bundle = event.params.copyBundle();
            EventValidator validator = appContext2.getEventValidator();
            j2 = Strings.StringDecoder.seed();
            validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.decode("", 125, 95), 3, 111), event.origin);
            // Events of the current app get two extra parameters set to 1.
            if (appContext2.getEventValidator().isCurrentAppId(appId)) {
                validator = appContext2.getEventValidator();
                j2 = Strings.StringDecoder.seed();
                validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.swap("", 70, 116) : "", 6, 121), Long.valueOf(1));
                validator = appContext2.getEventValidator();
                j2 = Strings.StringDecoder.seed();
                validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 2 % j2 == 0 ? "" : Strings.StringDecoder.twist(62, 53, ""), 4, 81), Long.valueOf(1));
            }
            // With attribute tracking on, one event name gets the stored Long attribute copied
            // into its parameters.
            if (appContext2.getConfig().isAttributeTrackingEnabled(info.appId)) {
                j2 = Strings.StringDecoder.seed();
                if (Strings.StringDecoder.decode(j2 * 4 % j2 == 0 ? "" : Strings.StringDecoder.twist(41, 72, ""), 5, 109).equals(event.name)) {
                    EventStore store = getPrimaryStore();
                    j2 = Strings.StringDecoder.seed();
                    EventRecord eventRecord = store.findValue(info.appId, Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.shift(124, ""), 5, 45));
                    if (eventRecord != null && eventRecord.value instanceof Long) {
                        validator = appContext2.getEventValidator();
                        j2 = Strings.StringDecoder.seed();
                        validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mask(111, 69, ""), 3, 95), eventRecord.value);
                    }
                }
            }
            // Deleted records are logged as a warning with their count.
            long deleted = getPrimaryStore().deleteRecords(appId);
            if (deleted > 0) {
                logger = appContext2.getLogger().warning;
                j2 = Strings.StringDecoder.seed();
                logger.logArgs2(Strings.StringDecoder.decode(j2 * 2 % j2 == 0 ? "" : Strings.StringDecoder.fold("", 65), 5, 120), EventLogger.wrapText(appId), Long.valueOf(deleted));
            }
            EventRecord2 loggedEvent = new EventRecord2(this.appContext2, event.origin, appId, event.name, event.creationTimestamp, 0L, bundle);
            SessionRecord findEntry = getPrimaryStore().findEntry(appId, loggedEvent.name);
            SessionRecord sessionRecord;
            if (findEntry == null) {
                // A new name for an app that already has 500 or more names and counts as limited
                // is reported as error 8. It returns without marking the transaction successful,
                // and the scheduleUpload after the block is skipped.
                if (getPrimaryStore().countByName(appId) >= 500L && limited) {
                    logger = appContext2.getLogger().error;
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs3(Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.rotate(126, "") : "", 5, 55), EventLogger.wrapText(appId), appContext2.getLogFormatter().eventNameToString(loggedEvent.name), Integer.valueOf(500));
                    appContext2.getEventValidator().reportError(8, null, null, 0);
                    return;
                }
                // A name seen for the first time starts with zero counts and the event's
                // timestamp.
                sessionRecord = new SessionRecord(appId, loggedEvent.name, 0L, 0L, loggedEvent.timestamp, 0L, null, null, null, null);
            } else {
                // A known name updates the event's expiry from the stored first-open time and
                // records this event's time as the creation time.
                loggedEvent = loggedEvent.withExpiry(appContext2, findEntry.firstOpenTime);
                sessionRecord = findEntry.withCreationTime(loggedEvent.timestamp);
            }
            boolean realtime = false;
            // The session record is saved before the raw event, inside the same transaction.
            getPrimaryStore().saveRecord(sessionRecord);
            checkOnWorkerThread();
            ensureInitialized();
            Preconditions.checkNotNull(loggedEvent);
            Preconditions.checkNotNull(info);
            Preconditions.checkNotEmpty(loggedEvent.appId);
            Preconditions.checkArgument(loggedEvent.appId.equals(info.appId));
            // Builds the per-event message with app and device metadata; bundle timestamps are
            // left null here.
            app.collect.internal.Event collectEvent = new app.collect.internal.Event();
            collectEvent.protocolVersion = Integer.valueOf(1);
            j2 = Strings.StringDecoder.seed();
            collectEvent.platform = Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.fold("", 46), 3, 34);
            collectEvent.appId = info.appId;
            collectEvent.appStoreName = info.installerPackageName;
            collectEvent.appVersionName = info.versionName;
            // The Integer.MIN_VALUE marker becomes null; any other install time is truncated to
            // int.
            collectEvent.installTime = info.installTime == -2147483648L ? null : Integer.valueOf((int) info.installTime);
            collectEvent.sdkVersion = info.sdkVersion;
            collectEvent.gmpAppId = info.appId;
            collectEvent.instanceToken = info.instanceToken;
            // An SDK version of 0 is treated as not set.
            collectEvent.minTimeBetweenEvents = info.sdkVersion == 0 ? null : Long.valueOf(info.sdkVersion);
            if (appContext2.getConfig().isFlagEnabled(info.appId, FlagRegistry.boolFlagD0)) {
                collectEvent.experimentIds = this.getTransport().readIntConfig();
            }
            // A non-empty advertising id is used only when collection is enabled. Without one, the
            // Settings.Secure id is read only when a certain package is not installed and tracking
            // is enabled.
            Pair adIdInfo = appContext2.getAdIdPreferences().getAdvertisingInfo(info.appId);
            if (!TextUtils.isEmpty((CharSequence) adIdInfo.first)) {
                if (info.collectionEnabled) {
                    collectEvent.adId = (String) adIdInfo.first;
                    collectEvent.adTrackingLimited = (Boolean) adIdInfo.second;
                }
            } else if (!appContext2.getLocaleInfo().isPackageInstalled(appContext2.getContext()) && info.trackingEnabled) {
                ContentResolver contentResolver = appContext2.getContext().getContentResolver();
                j2 = Strings.StringDecoder.seed();
                String string = Settings.Secure.getString(contentResolver, Strings.StringDecoder.decode(j2 * 5 % j2 != 0 ? Strings.StringDecoder.decode("", 1, 23) : "", 6, 49));
                // A null secure id is logged and replaced by a fixed fallback; an empty one is
                // logged and kept empty.
                if (string == null) {
                    logger = appContext2.getLogger().warning;
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs1(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.rotate(65, ""), 2, 14), EventLogger.wrapText(collectEvent.appId));
                    j2 = Strings.StringDecoder.seed();
                    string = Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.mix(44, 44, "") : "", 3, 108);
                } else if (string.isEmpty()) {
                    logger = appContext2.getLogger().warning;
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs1(Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.shuffle("", 1, 29), 3, 88), EventLogger.wrapText(collectEvent.appId));
                }
                collectEvent.deviceId = string;
            }
            appContext2.getLocaleInfo().checkInitialized();
            collectEvent.deviceModel = Build.MODEL;
            appContext2.getLocaleInfo().checkInitialized();
            collectEvent.osVersion = Build.VERSION.RELEASE;
            collectEvent.deviceCode = Integer.valueOf((int) appContext2.getLocaleInfo().getOffsetMinutes());
            collectEvent.locale = appContext2.getLocaleInfo().getLocaleTag();
            collectEvent.firstTimestamp = null;
            collectEvent.previousTimestamp = null;
            collectEvent.startTimestamp = null;
            collectEvent.endTimestamp = null;
            collectEvent.appOpenCount = info.appOpenCount;
            if (appContext2.isEnabled() && FeatureFlags.isFlagEnabledDefault()) {
                collectEvent.featureVersion = null;
            }
            // The app record is looked up by app id and created with default counters if missing,
            // so the instance id and app name below are always available.
            AppMetadata findByName = getPrimaryStore().findByName(info.appId);
            if (findByName == null) {
                findByName = new AppMetadata(appContext2, info.appId);
                findByName.setAppInstanceId(appContext2.getEventValidator().generateRandomId());
                findByName.setAppName(info.secondaryAppId);
                findByName.setGmpAppId(info.appId);
                findByName.setAdIdValue(appContext2.getAdIdPreferences().hashAdvertisingId(info.appId));
                findByName.setSessionCount(0L);
                findByName.setFirstOpenTime(0L);
                findByName.setLastOpenTime(0L);
                findByName.setAppVersionName(info.versionName);
                findByName.setInstallTime(info.installTime);
                findByName.setAppStoreName(info.installerPackageName);
                findByName.setSdkVersion(info.sdkVersion);
                findByName.setMinTimeBetweenEvents(info.sdkVersion);
                findByName.setMeasurementEnabled(info.measurementEnabled);
                findByName.setAppOpenCountValue(info.appOpenCount);
                getPrimaryStore().upsertEvent(findByName);
            }
            collectEvent.appInstanceId = findByName.getAppInstanceId();
            collectEvent.appName = findByName.getAppName();
            // All current user attributes are copied into the message, each with its set time as
            // id.
            List<EventRecord> attributes = getPrimaryStore().loadEvents(info.appId);
            collectEvent.userProperties = new app.collect.internal.ScalarFieldsMessage[attributes.size()];
            for (int index = 0; index < attributes.size(); index++) {
                app.collect.internal.ScalarFieldsMessage property = new app.collect.internal.ScalarFieldsMessage();
                collectEvent.userProperties[index] = property;
                property.name = attributes.get(index).name;
                property.id = attributes.get(index).timestamp;
                getTransport().setEventValue(property, attributes.get(index).value);
            }
            long rowId = 0L;
            boolean stored = true;
            // A serialization failure skips storing the raw event, but the transaction is still
            // committed.
            try {
                rowId = getPrimaryStore().storeHashedMessage(collectEvent);
            } catch (IOException e) {
                logger = appContext2.getLogger().error;
                j2 = Strings.StringDecoder.seed();
                logger.logArgs2(Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.mask(124, 46, "") : "", 4, 18), EventLogger.wrapText(collectEvent.appId), e);
                stored = false;
            }
            if (stored) {
                EventStore store = getPrimaryStore();
                // Decides whether the stored event should be uploaded right away.
                if (loggedEvent.params != null) {
                    // realtime becomes true at once when any parameter key equals one fixed name.
                    // Otherwise, after the keys run out, it becomes true only when the name is
                    // enabled by default and a daily counter is below the app's limit. That
                    // counter is incremented only in this no-match case.
                    Iterator<String> iterator = loggedEvent.params.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            String key = iterator.next();
                            j2 = Strings.StringDecoder.seed();
                            if (!Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.mix(87, 89, ""), 3, 105).equals(key)) {
                                continue;
                            }
                        } else {
                            boolean enabled = getEventSink().getBooleanDefault(loggedEvent.appId, loggedEvent.name);
                            TimingStats pendingCounters = getPrimaryStore().incrementCounters(getCurrentDay(), loggedEvent.appId, false, false, false, false, false);
                            if (!enabled || pendingCounters.lastValue >= appContext2.getConfig().getIntegerFlagDefault(loggedEvent.appId)) {
                                break;
                            }
                        }
                        realtime = true;
                        break;
                    }
                }
                // A saved raw event clears the delete-failure wait, so the next schedule is not
                // held back.
                if (store.saveRawEvent(loggedEvent, rowId, realtime)) {
                    this.lastCheckTime = 0L;
                }
            }
            getPrimaryStore().setTransactionSuccessful2();
            if (appContext2.getLogger().isLoggable(2)) {
                logger = appContext2.getLogger().verbose;
                j2 = Strings.StringDecoder.seed();
                logger.logArgs1(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mask(7, 48, ""), 4, 41), appContext2.getLogFormatter().eventToString(loggedEvent));
            }
        } finally {
            getPrimaryStore().endTransaction2();
        }
        // Reached only after the transaction ends normally; the early returns inside it skip
        // scheduling and the duration log.
        scheduleUpload();
        logger = appContext2.getLogger().verbose;
        j2 = Strings.StringDecoder.seed();
        logger.logArgs1(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.rotate(56, "") : "", 5, 48), (System.nanoTime() - nanoTime + 500000L) / 1000000L);
    }

    /**
     * Collects events read from the queue into one batch. Accepted events must fall in the same
     * hour as the first one and stay under the intFlagS size limit, and the batch stops at
     * intFlagT events. Alongside each event it keeps the queue row id passed in, so
     * processUploadBatch can delete exactly those rows.
     */
    public final class EventBatch {
        public app.collect.internal.Event request;
        /**
         * Running sum of the cached sizes of the accepted events.
         */
        public long totalSize;
        public List<app.collect.internal.EventMessage> events;
        /**
         * Despite the name, it holds the queue row ids given to addEvent, in the same order as
         * events.
         */
        public List<Long> timestamps;

        /**
         * The argument is not stored; the lists are created on the first addEvent call.
         */
        public EventBatch(FlushTask task) {
        }

        // Adds the event unless it falls into another hour or the batch is full.
        public final boolean addEvent(long timestamp, app.collect.internal.EventMessage event) {
            Preconditions.checkNotNull(event);
            if (events == null) {
                events = new ArrayList<>();
            }
            if (timestamps == null) {
                timestamps = new ArrayList<>();
            }
            // Events are grouped by hour since the epoch. For example, 3 599 999 ms is hour 0 and
            // 3 600 000 ms is hour 1, so the second would be refused after the first.
            if (events.size() > 0 && events.get(0).timestamp.longValue() / 1000 / 60 / 60 != event.timestamp.longValue() / 1000 / 60 / 60) {
                return false;
            }
            // An event that would bring the total size up to the limit or beyond is refused and
            // leaves the batch unchanged.
            long size = totalSize + event.updateCachedSize();
            if (size >= ((long) Math.max(0, FlagRegistry.intFlagS.getValue().intValue()))) {
                return false;
            }
            totalSize = size;
            events.add(event);
            timestamps.add(Long.valueOf(timestamp));
            // Returns false once the batch reaches intFlagT events (at least 1), after adding this
            // one. For example, with a limit of 2 the first call returns true and the second adds
            // its event and returns false.
            return events.size() < Math.max(1, FlagRegistry.intFlagT.getValue().intValue());
        }

        /**
         * Stores the bundle the events belong to; a null request throws.
         */
        public final void setRequest(app.collect.internal.Event request) {
            Preconditions.checkNotNull(request);
            this.request = request;
        }
    }
}
