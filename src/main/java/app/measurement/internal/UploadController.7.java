package app.measurement.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class UploadController implements Component {
    public AlarmJobScheduler batchState;
    public ConnectivityReceiver connectivityReceiver;
    public int pendingCount;
    public int attemptCount;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public final AppContext appContext2;

    public final void registerApp(AppInfo appInfo) {
        flush();
        ensureInitialized();
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        if (TextUtils.isEmpty(appInfo.appId) && TextUtils.isEmpty(appInfo.secondaryAppId)) {
            return;
        }
        AppMetadata outAppMetadata = getPrimaryStore().findByName(appInfo.packageName);
        if (outAppMetadata != null && TextUtils.isEmpty(outAppMetadata.getAppId()) && !TextUtils.isEmpty(appInfo.appId)) {
            outAppMetadata.setLastSessionTime(0L);
            getPrimaryStore().upsertEvent(outAppMetadata);
            getEventSink().resetApp(appInfo.packageName);
        }
        if (!appInfo.eventsEnabled) {
            updateAppRecord(appInfo);
            return;
        }
        long eventTimestamp = appInfo.openTimestamp;
        if (eventTimestamp == 0) {
            eventTimestamp = this.appContext2.getClock().currentTimeMillis();
        }
        int requestType = appInfo.launchType;
        if (requestType != 0 && requestType != 1) {
            LogWrapper log = this.appContext2.getLog().info();
            int __ = Strings.StringDecoder.key();
            log.logArgs2(Strings.StringDecoder.decode(2, 17, 4 * __ % __ == 0 ? "" : Strings.StringDecoder.shiftDecode(125, 33, "")), EventLogger.wrapString(appInfo.packageName), requestType);
            requestType = 0;
        }
        getPrimaryStore().beginTransaction();
        try {
            AppMetadata previousMetadata = getPrimaryStore().findByName(appInfo.packageName);
            ApplicationInfo applicationInfo = null;
            if (previousMetadata != null) {
                this.appContext2.getUtils();
                if (EventValidator.areStringsDifferent(appInfo.appId, previousMetadata.getAppId(), appInfo.secondaryAppId, previousMetadata.getSecondaryAppId())) {
                    LogWrapper log2 = this.appContext2.getLog().info();
                    int __2 = Strings.StringDecoder.key();
                    log2.logArgs1(Strings.StringDecoder.decode(1, 73, 5 * __2 % __2 != 0 ? Strings.StringDecoder.shiftDecode(56, 8, "") : ""), EventLogger.wrapString(previousMetadata.getPackageName()));
                    EventStore primaryStore = getPrimaryStore();
                    String previousPackage = previousMetadata.getPackageName();
                    primaryStore.checkInitialized();
                    primaryStore.checkOnWorkerThread();
                    Preconditions.checkNotEmpty(previousPackage);
                    try {
                        SQLiteDatabase sQLiteDatabase = primaryStore.getDatabase();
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
                            LogWrapper log3 = primaryStore.getLog().debug();
                            int __21 = Strings.StringDecoder.key();
                            log3.logArgs2(Strings.StringDecoder.decode(4, 96, 3 * __21 % __21 != 0 ? Strings.StringDecoder.rangeDecode("", 31, 33) : ""), previousPackage, delete);
                        }
                    } catch (SQLiteException deleteException) {
                        LogWrapper log4 = primaryStore.getLog().error();
                        int __22 = Strings.StringDecoder.key();
                        log4.logArgs2(Strings.StringDecoder.decode(4, 119, 2 * __22 % __22 != 0 ? Strings.StringDecoder.rotateDecode(30, "") : ""), EventLogger.wrapString(previousPackage), deleteException);
                    }
                    previousMetadata = null;
                }
            }
            if (previousMetadata != null) {
                if (previousMetadata.getVersionCode() != -2147483648L) {
                    if (previousMetadata.getVersionCode() != appInfo.versionCode) {
                        Bundle bundle = new Bundle();
                        int __23 = Strings.StringDecoder.key();
                        bundle.putString(Strings.StringDecoder.decode(5, 8, 4 * __23 % __23 == 0 ? "" : Strings.StringDecoder.xorDecode("", 38)), previousMetadata.getAppVersion());
                        int __24 = Strings.StringDecoder.key();
                        String eventName = Strings.StringDecoder.decode(4, 44, 4 * __24 % __24 == 0 ? "" : Strings.StringDecoder.shiftDecode(92, 116, ""));
                        EventParams eventParams = new EventParams(bundle);
                        int __25 = Strings.StringDecoder.key();
                        String origin = Strings.StringDecoder.decode(3, 21, 3 * __25 % __25 == 0 ? "" : Strings.StringDecoder.rotateDecode(56, ""));
                        EventParcel eventParcel = new EventParcel(eventName, eventParams, origin, eventTimestamp);
                        processEventBatch(eventParcel, appInfo);
                    }
                } else if (previousMetadata.getAppVersion() != null && !previousMetadata.getAppVersion().equals(appInfo.appVersion)) {
                    Bundle bundle2 = new Bundle();
                    int __26 = Strings.StringDecoder.key();
                    bundle2.putString(Strings.StringDecoder.decode(4, 2, 4 * __26 % __26 == 0 ? "" : Strings.StringDecoder.shiftDecode(26, 16, "")), previousMetadata.getAppVersion());
                    int __27 = Strings.StringDecoder.key();
                    String eventName2 = Strings.StringDecoder.decode(1, 94, 2 * __27 % __27 != 0 ? Strings.StringDecoder.offsetDecode(101, "") : "");
                    EventParams eventParams2 = new EventParams(bundle2);
                    int __28 = Strings.StringDecoder.key();
                    EventParcel eventParcel2 = new EventParcel(eventName2, eventParams2, Strings.StringDecoder.decode(3, 104, 3 * __28 % __28 == 0 ? "" : Strings.StringDecoder.xorDecode("", 54)), eventTimestamp);
                    processEventBatch(eventParcel2, appInfo);
                }
            }
            updateAppRecord(appInfo);
            SessionRecord outSessionRecord;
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
            if (outSessionRecord == null) {
                // Start of the next full hour after the event.
                long nextHourMs = ((eventTimestamp / 3600000) + 1) * 3600000;
                if (requestType == 0) {
                    int __31 = Strings.StringDecoder.key();
                    String attributeName = Strings.StringDecoder.decode(3, 59, 4 * __31 % __31 != 0 ? Strings.StringDecoder.keyDecode("", 28) : "");
                    int __32 = Strings.StringDecoder.key();
                    UserAttributeParcel attributeParcel = new UserAttributeParcel(attributeName, eventTimestamp, Long.valueOf(nextHourMs), Strings.StringDecoder.decode(1, 91, 4 * __32 % __32 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 64, 26)));
                    setUserAttribute(attributeParcel, appInfo);
                    if (this.appContext2.getConfig().shouldHandleReferrer(appInfo.appId)) {
                        flush();
                        this.appContext2.getReferrerHandler().handle(appInfo.packageName);
                    }
                    flush();
                    ensureInitialized();
                    Bundle bundle3 = new Bundle();
                    int __33 = Strings.StringDecoder.key();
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
                    if (this.appContext2.getConfig().isExtraFlagEnabled(appInfo.packageName)) {
                        int __39 = Strings.StringDecoder.key();
                        bundle3.putLong(Strings.StringDecoder.decode(2, 60, 5 * __39 % __39 == 0 ? "" : Strings.StringDecoder.xorDecode("", 41)), 1L);
                    }
                    if (this.appContext2.getConfig().isOptInSupported(appInfo.packageName) && appInfo.optedIn) {
                        int __40 = Strings.StringDecoder.key();
                        bundle3.putLong(Strings.StringDecoder.decode(4, 91, 5 * __40 % __40 != 0 ? Strings.StringDecoder.xorDecode("", 86) : ""), 1L);
                    }
                    if (this.appContext2.getContext().getPackageManager() == null) {
                        LogWrapper log5 = this.appContext2.getLog().error();
                        int __41 = Strings.StringDecoder.key();
                        log5.logArgs1(Strings.StringDecoder.decode(4, 49, 2 * __41 % __41 != 0 ? Strings.StringDecoder.swapDecode("", 104, 33) : ""), EventLogger.wrapString(appInfo.packageName));
                    } else {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = Wrappers.packageManager(this.appContext2.getContext()).getPackageInfo(appInfo.packageName, 0);
                        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                            LogWrapper log6 = this.appContext2.getLog().error();
                            int __42 = Strings.StringDecoder.key();
                            log6.logArgs2(Strings.StringDecoder.decode(3, 6, 2 * __42 % __42 == 0 ? "" : Strings.StringDecoder.mixDecode(75, 50, "")), EventLogger.wrapString(appInfo.packageName), nameNotFoundException);
                            packageInfo = null;
                        }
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
                            LogWrapper log7 = this.appContext2.getLog().error();
                            int __46 = Strings.StringDecoder.key();
                            log7.logArgs2(Strings.StringDecoder.decode(2, 15, 4 * __46 % __46 != 0 ? Strings.StringDecoder.decode(52, 64, "") : ""), EventLogger.wrapString(appInfo.packageName), nameNotFoundException2);
                        }
                        if (applicationInfo != null) {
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
                    primaryStore4.checkOnWorkerThread();
                    primaryStore4.checkInitialized();
                    int __49 = Strings.StringDecoder.key();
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
                    int __53 = Strings.StringDecoder.key();
                    String attributeName2 = Strings.StringDecoder.decode(4, 115, 2 * __53 % __53 == 0 ? "" : Strings.StringDecoder.swapDecode("", 59, 116));
                    int __54 = Strings.StringDecoder.key();
                    UserAttributeParcel attributeParcel2 = new UserAttributeParcel(attributeName2, eventTimestamp, Long.valueOf(nextHourMs), Strings.StringDecoder.decode(5, 107, 4 * __54 % __54 == 0 ? "" : Strings.StringDecoder.offsetDecode(126, "")));
                    setUserAttribute(attributeParcel2, appInfo);
                    flush();
                    ensureInitialized();
                    Bundle bundle5 = new Bundle();
                    int __55 = Strings.StringDecoder.key();
                    bundle5.putLong(Strings.StringDecoder.decode(2, 9, 2 * __55 % __55 != 0 ? Strings.StringDecoder.swapDecode("", 89, 28) : ""), 1L);
                    int __56 = Strings.StringDecoder.key();
                    bundle5.putLong(Strings.StringDecoder.decode(2, 74, 3 * __56 % __56 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 38, 75)), 1L);
                    if (this.appContext2.getConfig().isExtraFlagEnabled(appInfo.packageName)) {
                        int __57 = Strings.StringDecoder.key();
                        bundle5.putLong(Strings.StringDecoder.decode(2, 62, 4 * __57 % __57 == 0 ? "" : Strings.StringDecoder.swapDecode("", 94, 65)), 1L);
                    }
                    if (this.appContext2.getConfig().isOptInSupported(appInfo.packageName) && appInfo.optedIn) {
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
                if (!this.appContext2.getConfig().isEnabled(appInfo.packageName, FlagRegistry.launchEventFlag)) {
                    Bundle bundle6 = new Bundle();
                    int __61 = Strings.StringDecoder.key();
                    bundle6.putLong(Strings.StringDecoder.decode(2, 91, 5 * __61 % __61 == 0 ? "" : Strings.StringDecoder.rangeDecode("", 121, 46)), 1L);
                    if (this.appContext2.getConfig().isExtraFlagEnabled(appInfo.packageName)) {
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
            } else if (appInfo.reportRepeatOpen) {
                Bundle bundle7 = new Bundle();
                int __65 = Strings.StringDecoder.key();
                String eventName6 = Strings.StringDecoder.decode(5, 93, 3 * __65 % __65 == 0 ? "" : Strings.StringDecoder.keyDecode("", 54));
                EventParams eventParams6 = new EventParams(bundle7);
                int __66 = Strings.StringDecoder.key();
                String origin6 = Strings.StringDecoder.decode(1, 28, 4 * __66 % __66 == 0 ? "" : Strings.StringDecoder.xorDecode("", 110));
                EventParcel eventParcel6 = new EventParcel(eventName6, eventParams6, origin6, eventTimestamp);
                processEventBatch(eventParcel6, appInfo);
            }
            getPrimaryStore().setTransactionSuccessful();
        } finally {
            getPrimaryStore().endTransaction();
        }
    }
}
