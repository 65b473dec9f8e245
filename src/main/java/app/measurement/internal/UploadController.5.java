package app.measurement.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.measurement.proto.EventParameter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.common.wrappers.Wrappers;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import support.text.Strings.StringDecoder;

public class UploadController implements MeasurementSink {

    public final AppContext appContext2;
    public FileChannel fileChannel;
    public boolean dirty;

    public List<Long> activeSessionIds;

    public int pendingCount;

    public static volatile UploadController instance;


    public List<Runnable> pendingTasks;
    @VisibleForTesting
    public long lastCheckTime;
    public FileLock fileLock;
    public List<Long> pendingIds;
    public long lastBatchTime;

    // Returns null when the package is not installed.
    public final Boolean isVersionMatch(AppMetadata appData) {
        try {
            if (appData.getInstallTime() != -2147483648L) {
                if (appData.getInstallTime() ==
                        (long)Wrappers.packageManager(appContext2.appContext).getPackageInfo(appData.getAppId(), 0).versionCode) {
                    return Boolean.TRUE;
                }
            } else {
                String versionName = Wrappers.packageManager(appContext2.appContext).getPackageInfo
                        (appData.getAppId(), 0).versionName;
                if (appData.getAppVersionName() != null && appData.getAppVersionName().equals(versionName)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final void processEventBatch(EventParcel event, AppInfo metaData) {
        Preconditions.checkNotNull(metaData);
        Preconditions.checkNotEmpty(metaData.packageName);
        onStart();
        ensureInitialized();
        String eventSource = metaData.packageName;
        long eventTimeStamp = event.creationTimestamp;
        if (!getTransport().isValidRecord(event, metaData)) {
            return;
        }

        if (!metaData.measurementEnabled) {
            updateAppRecord(metaData);
            return;
        }

        getPrimaryStore().beginTransaction2();
        try {

            EventStore store = getPrimaryStore();
            Preconditions.checkNotEmpty(eventSource);
            store.checkThread();
            store.checkInitialized();
            List<ConditionalUserProperty> trueStatements;
            List<ConditionalUserProperty> falseStatements;
            if (eventTimeStamp < 0) {
                int x = StringDecoder.seed();
                store.getLogger().warnLogger.logPair(StringDecoder.decode(1, 118,
                        x * 4 % x != 0 ? StringDecoder.decodeString("", 51, 27) : ""),
                        EventLogger.wrapString(eventSource), eventTimeStamp);
                trueStatements = Collections.emptyList();
            } else {
                int x = StringDecoder.seed();
                trueStatements = store.queryConditionalUserProperties(StringDecoder.decode(1, 79,
                                x * 4 % x != 0 ? StringDecoder.decode(36, 93, "") : ""),
                        new String[]{
                                eventSource, String.valueOf(eventTimeStamp)
                        });
            }

            for (ConditionalUserProperty conditionalTrue : trueStatements) {
                if (conditionalTrue != null) {
                    int x = StringDecoder.seed();
                    appContext2.getLogger().debugLogger.logTriple(StringDecoder.decode(3, 3,
                                    x * 5 % x == 0 ? "" : StringDecoder.unscramble(124, "")), conditionalTrue.name,
                            appContext2.getFormatter().formatUserProperty(conditionalTrue.value.name), conditionalTrue.value.getValue());
                    if (conditionalTrue.triggerEvent != null) {
                        processEvent(new EventParcel(conditionalTrue.triggerEvent, eventTimeStamp), metaData);
                    }
                    getPrimaryStore().deleteConditionalProperty(eventSource, conditionalTrue.value.name);
                }
            }

            store = getPrimaryStore();
            Preconditions.checkNotEmpty(eventSource);
            store.checkThread();
            store.checkInitialized();
            List<EventParcel> expiredEvents;
            if (eventTimeStamp < 0) {
                int x = StringDecoder.seed();
                store.getLogger().warnLogger.logPair(StringDecoder.decode(5, 16,
                        x * 5 % x == 0 ? "" : StringDecoder.decipher(3, 117, "")),
                        EventLogger.wrapString(eventSource), eventTimeStamp);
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



            for (ConditionalUserProperty condition : falseStatements) {
                if (condition != null) {
                    int x = StringDecoder.seed();
                    appContext2.getLogger().debugLogger.logTriple(StringDecoder.decode(3, 56,
                                    x * 5 % x == 0 ? "" : StringDecoder.decode(93, 91, "")), condition.name,
                            appContext2.getFormatter().formatUserProperty(condition.value.name), condition.value.getValue());
                    getPrimaryStore().deleteEntry(eventSource, condition.value.name);
                    if (condition.expiredEvent != null) {
                        expiredEvents.add(condition.expiredEvent);
                    }
                    getPrimaryStore().deleteConditionalProperty(eventSource, condition.value.name);
                }
            }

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
            primaryStore.checkThread();
            primaryStore.checkInitialized();
            List<ConditionalUserProperty> matching;
            if (eventTimeStamp < 0) {
                int x = StringDecoder.seed();
                primaryStore.getLogger().warnLogger.logTriple(StringDecoder.decode(5, 66,
                                x * 2 % x != 0 ? StringDecoder.expand("", 80) : ""), EventLogger.wrapString(eventSource),
                        primaryStore.getNameFormatter().formatEventName(eventName), eventTimeStamp);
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


            for (ConditionalUserProperty conditionalUserProperty : matching) {
                if (conditionalUserProperty != null) {
                    UserAttributeParcel property = conditionalUserProperty.value;
                    EventRecord newUserAttributeRecord = new
                            EventRecord(conditionalUserProperty.name,
                            conditionalUserProperty.origin, property.name, eventTimeStamp, property.getValue());
                    if (getPrimaryStore().insertUserAttribute(newUserAttributeRecord)) {
                        int x = StringDecoder.seed();
                        appContext2.getLogger().debugLogger
                                .logTriple(StringDecoder.decode(3, 60,
                                                x * 5 % x != 0 ? StringDecoder.translate(27, "") : ""), conditionalUserProperty.name,
                                        appContext2.getFormatter().formatUserProperty(newUserAttributeRecord.name),
                                        newUserAttributeRecord.value);
                    } else {
                        int x = StringDecoder.seed();
                        appContext2.getLogger().errorLogger.logTriple(StringDecoder.decode(5, 87,
                                        x * 5 % x != 0 ? StringDecoder.unpack(113, 72, "") : ""), EventLogger.wrapString(conditionalUserProperty.name),
                                appContext2.getFormatter().formatUserProperty(newUserAttributeRecord.name), newUserAttributeRecord.value);
                    }
                    if (conditionalUserProperty.timedOutEvent != null) {
                        matchingConditionalProperties.add(conditionalUserProperty.timedOutEvent);
                    }
                    conditionalUserProperty.value = new UserAttributeParcel(newUserAttributeRecord);
                    conditionalUserProperty.active = true;
                    getPrimaryStore().insertConditionalProperty(conditionalUserProperty);
                }
            }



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

    public final void removeUserAttribute(UserAttributeParcel userAttributeParcel, AppInfo appData) {
        onStart();
        ensureInitialized();
        if (TextUtils.isEmpty(appData.gmpAppId) && TextUtils.isEmpty(appData.appInstanceId)) {
            return;
        }
        if (!appData.measurementEnabled) {
            updateAppRecord(appData);
            return;
        }
        int p1 = StringDecoder.key();
        appContext2.getLogger().debugLogger.log(StringDecoder.reveal(p1 * 5 % p1 == 0 ? ""
                        : StringDecoder.unmask("", 87, 57), 2, 66),
                appContext2.getFormatter().formatUserProperty(userAttributeParcel.name));
        getPrimaryStore().beginTransaction2();
        try {
            updateAppRecord(appData);
            getPrimaryStore().deleteEntry(appData.packageName, userAttributeParcel.name);
            getPrimaryStore().setTransactionSuccessful2();
            int p2 = StringDecoder.key();
            appContext2.getLogger().debugLogger.log(StringDecoder.reveal(p2 * 4 % p2 == 0 ? ""
                            : StringDecoder.unmask("", 76, 19), 1, 103),
                    appContext2.getFormatter().formatUserProperty(userAttributeParcel.name));
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    // Delete conditional property as it has been resolved.
    public final void processConditionalProperty(ConditionalUserProperty data, AppInfo metaData) {
        Preconditions.checkNotNull(data);
        Preconditions.checkNotEmpty(data.name);
        Preconditions.checkNotNull(data.value);
        Preconditions.checkNotEmpty(data.value.name);
        onStart();
        ensureInitialized();
        if (TextUtils.isEmpty(metaData.gmpAppId) &&
                TextUtils.isEmpty(metaData.appInstanceId)) {
            return;
        }
        if (!metaData.measurementEnabled) {
            updateAppRecord(metaData);
            return;
        }
        getPrimaryStore().beginTransaction2();
        try {
            updateAppRecord(metaData);
            ConditionalUserProperty origConditionalUserProperty =
                    getPrimaryStore().loadConditionalProperty(data.name, data.value.name);
            if (origConditionalUserProperty != null) {
                int t2 = StringDecoder.offset();
                appContext2.getLogger().debugLogger
                        .logPair(StringDecoder.unscramble(3,
                                        t2 * 3 % t2 != 0 ? StringDecoder.unpack(15, 73, "") : ""),
                                data.name, appContext2.getFormatter().formatUserProperty(data.value.name));
                getPrimaryStore().deleteConditionalProperty(data.name, data.value.name);


                if (origConditionalUserProperty.active) {
                    getPrimaryStore().deleteEntry(data.name, data.value.name);
                }
                if (data.expiredEvent != null) {
                    Bundle trimmedParams = data.expiredEvent.params != null ?
                            data.expiredEvent.params.toBundle() : null;
                    EventParcel expiredEvent = appContext2.getEventUtils().
                            buildEvent(data.name,
                                    data.expiredEvent.name, trimmedParams,
                                    origConditionalUserProperty.origin,
                                    data.expiredEvent.creationTimestamp);
                    processEvent(expiredEvent, metaData);
                }
            } else {
                int t2 = StringDecoder.offset();
                appContext2.getLogger().warnLogger
                        .logPair(StringDecoder.unscramble(2,
                                        t2 * 4 % t2 == 0 ? "" : StringDecoder.unscramble(57, "")),
                                EventLogger.wrapString(data.name), appContext2.getFormatter().formatUserProperty(data.value.name));
            }
            getPrimaryStore().setTransactionSuccessful2();
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    // Returns null when no usable app record is stored.
    public final AppInfo getAppSettings(String appId) {
        AppMetadata appData = getPrimaryStore().findByName(appId);
        if (appData == null || TextUtils.isEmpty(appData.getAppVersionName())) {
            int f1 = StringDecoder.factor();
            appContext2.getLogger().debugLogger
                    .log(StringDecoder.unmask(f1 * 5 % f1 != 0 ? StringDecoder.expand("", 20)
                            : "", 58, 4), appId);
            return null;
        }
        Boolean versionMatch = isVersionMatch(appData);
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
        appContext2.getLogger().errorLogger
                .log(StringDecoder.unmask(f2 * 4 % f2 == 0 ? ""
                        : StringDecoder.restore("", 103), 78, 5), EventLogger.wrapString(appId));
        return null;
    }

    public final void checkAndProcessEvent(EventParcel eventParcel, String appId) {
        AppMetadata appData = getPrimaryStore().findByName(appId);
        if (appData == null || TextUtils.isEmpty(appData.getAppVersionName())) {
            int h2 = StringDecoder.seed();
            appContext2.getLogger().debugLogger
                    .log(StringDecoder.decode(1, 114,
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
                        .warnLogger
                            .log(StringDecoder.decode(1, 102,
                                    h3 * 4 % h3 != 0 ? StringDecoder.unscramble(7, "") : ""), EventLogger.wrapString(appId));
            }
        } else if (!versionMatch.booleanValue()) {
            int h2 = StringDecoder.seed();
            appContext2.getLogger().errorLogger.log(
                        StringDecoder.decode(5, 36,
                                h2 * 3 % h2 == 0 ? "" : StringDecoder.unpack(85, 83, "")),
                        EventLogger.wrapString(appId));
            return;
        }
        processEventBatch(eventParcel, new AppInfo(appId, appData.getGmpAppId(),
                appData.getAppVersionName(), appData.getInstallTime(),
                appData.getAppStore(), appData.getMinTimeBetweenEvents(),
                appData.getEventCount(),
                (String)null, appData.isMeasurementEnabled(), false, appData.getAppName(),
                appData.getAppOpenCount(), 0L,
                0, appData.isConsentGranted(),
                appData.isConsentRevoked(), false, appData.getAppAttributionKey()));
    }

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

    @VisibleForTesting
    public static EventParameter[] removeParameterAt(EventParameter[] params, int index) {
        int newLength = params.length - 1;
        EventParameter[] result = new EventParameter[newLength];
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
    public static EventParameter[] appendParameters(EventParameter[] params, int intValue, String stringValue) {
        int index = 0;
        String seedText;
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
        int newLength = params.length + 2;
        EventParameter[] result = new EventParameter[newLength];
        System.arraycopy(params, 0, result, 0, params.length);
        EventParameter intParameter = new EventParameter();
        int base = StringDecoder.base();
        intParameter.name = StringDecoder.expand(base * 3 % base != 0
                ? StringDecoder.reveal("",
                65, 74) : seedText, 2);
        intParameter.intValue = (long) intValue;
        EventParameter stringParameter = new EventParameter();
        int base2 = StringDecoder.base();
        stringParameter.name = StringDecoder.expand(base2 * 5 % base2 != 0
                ? StringDecoder.decode(40, 71, "") : "", 1);
        stringParameter.stringValue = stringValue;
        result[newLength - 2] = intParameter;
        result[newLength - 1] = stringParameter;
        return result;
    }

    @VisibleForTesting
    public static EventParameter[] removeNamedParameter(EventParameter[] params, String name) {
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
        if (index < 0) {
            return params;
        }
        return removeParameterAt(params, index);
    }
}
