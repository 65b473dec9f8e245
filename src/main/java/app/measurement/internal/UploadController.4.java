package app.measurement.internal;

import android.net.Uri;
import android.text.TextUtils;

import app.collect.internal.ConfigResult;
import support.text.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.Map;

public class UploadController implements ServiceComponent {
    public static volatile UploadController instance;
    public final AppContext appContext2;
    public boolean initialized2 = false;
    public boolean connected;
    public AlarmJobScheduler batchState;
    public FileLock fileLock;
    public List<Long> pendingIds;
    public int attemptCount;
    public boolean dirty2;
    public boolean active;
    public List<Runnable> pendingTasks;
    public int pendingCount;
    public BackgroundExecutor eventLogger;

    public final void setUserAttribute(UserAttributeParcel propertyParcel, AppInfo params) {
        flush();
        ensureInitialized();
        if (TextUtils.isEmpty(params.primaryAppId) && TextUtils.isEmpty(params.secondaryAppId)) {
            return;
        }
        if (!params.enabled) {
            updateAppRecord(params);
            return;
        }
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
        Object normalizeUserProperty = this.appContext2.getEventValidator().normalizeUserProperty(propertyParcel.name, propertyParcel.getValue());
        if (normalizeUserProperty == null) {
            return;
        }
        if (this.appContext2.featureFlags.isPrimaryFlag(params.appId)) {
            int key = Strings.StringDecoder.nextKey();
            if (Strings.StringDecoder.decode(key * 2 % key == 0 ? "" : Strings.StringDecoder.decode("", 36), 3).equals(propertyParcel.name)) {
                long j = 0;
                LocalStore store = getPrimaryStore();
                int key1 = Strings.StringDecoder.nextKey();
                EventRecord storedValue = store.findValue(params.appId, Strings.StringDecoder.decode(key1 * 2 % key1 != 0 ? Strings.StringDecoder.decodePair(120, 45, "") : "", 5));
                Object storedCount;
                if (storedValue != null && (storedCount = storedValue.value) instanceof Long) {
                    j = (Long) storedCount;
                } else {
                    LocalStore entryStore = getPrimaryStore();
                    int key2 = Strings.StringDecoder.nextKey();
                    SessionRecord findEntry = entryStore.findEntry(params.appId, Strings.StringDecoder.decode(key2 * 5 % key2 != 0 ? Strings.StringDecoder.decodeRotated("", 109, 32) : "", 1));
                    if (findEntry != null) {
                        j = findEntry.count;
                        EventLogger verboseLogger = this.appContext2.getLogger().verboseLogger;
                        int key3 = Strings.StringDecoder.nextKey();
                        verboseLogger.logOneArg(Strings.StringDecoder.decode(key3 * 3 % key3 != 0 ? Strings.StringDecoder.unscramble("", 32) : "", 3), j);
                    }
                }
                normalizeUserProperty = Long.valueOf(j + 1);
            }
        }
        EventRecord eventRecord = new EventRecord(params.appId, propertyParcel.origin, propertyParcel.name, propertyParcel.timestamp, normalizeUserProperty);
        EventLogger debugLogger = this.appContext2.getLogger().debugLogger;
        int key = Strings.StringDecoder.nextKey();
        debugLogger.logTwoArgs(Strings.StringDecoder.decode(key * 4 % key != 0 ? Strings.StringDecoder.decodeRotated("", 4, 60) : "", 3), this.appContext2.getStringTable().hashName(eventRecord.name), normalizeUserProperty);
        getPrimaryStore().beginTransaction2();
        try {
            updateAppRecord(params);
            boolean insertUserAttribute = getPrimaryStore().insertUserAttribute(eventRecord);
            getPrimaryStore().setTransactionSuccessful2();
            if (insertUserAttribute) {
                EventLogger successLogger = this.appContext2.getLogger().debugLogger;
                int key1 = Strings.StringDecoder.nextKey();
                successLogger.logTwoArgs(Strings.StringDecoder.decode(key1 * 2 % key1 == 0 ? "" : Strings.StringDecoder.decode("", 101), 5), this.appContext2.getStringTable().hashName(eventRecord.name), eventRecord.value);
            } else {
                EventLogger errorLogger = this.appContext2.getLogger().errorLogger;
                int key1 = Strings.StringDecoder.nextKey();
                errorLogger.logTwoArgs(Strings.StringDecoder.decode(key1 * 2 % key1 == 0 ? "" : Strings.StringDecoder.decodeRotated("", 18, 98), 2), this.appContext2.getStringTable().hashName(eventRecord.name), eventRecord.value);
                this.appContext2.getEventValidator().reportError(9, null, null, 0);
            }
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    public final void fetchConfig(AppMetadata params) {
        flush();
        if (TextUtils.isEmpty(params.getPrimaryId()) && (!FlagRegistry.allowSecondaryId.get().booleanValue() || TextUtils.isEmpty(params.getSecondaryId()))) {
            handleResponse(params.getAppId(), 204, null, null, null);
            return;
        }
        FeatureFlags featureFlags = this.appContext2.featureFlags;
        Uri.Builder builder = new Uri.Builder();
        String c = params.getPrimaryId();
        if (TextUtils.isEmpty(c) && FlagRegistry.allowSecondaryId.get().booleanValue()) {
            c = params.getSecondaryId();
        }
        Uri.Builder authorityBuilder = builder.scheme(FlagRegistry.configScheme.get()).encodedAuthority(FlagRegistry.configAuthority.get());
        int key = Strings.StringDecoder.currentKey();
        String pathPrefix = Strings.StringDecoder.decodeShifted(key * 5 % key != 0 ? Strings.StringDecoder.decodeIndexed(113, "") : "", 74, 5);
        Uri.Builder pathBuilder = authorityBuilder.path(pathPrefix + String.valueOf(c));
        int key2 = Strings.StringDecoder.currentKey();
        Uri.Builder versionBuilder = pathBuilder.appendQueryParameter(Strings.StringDecoder.decodeShifted(key2 * 2 % key2 == 0 ? "" : Strings.StringDecoder.decodeOffset(114, 69, ""), 31, 2), params.getAppVersion());
        int key3 = Strings.StringDecoder.currentKey();
        String platformName = Strings.StringDecoder.decodeShifted(key3 * 5 % key3 == 0 ? "" : Strings.StringDecoder.decodeWithKeys(77, 68, ""), 97, 4);
        int key4 = Strings.StringDecoder.currentKey();
        Uri.Builder a3 = versionBuilder.appendQueryParameter(platformName, Strings.StringDecoder.decodeShifted(key4 * 5 % key4 == 0 ? "" : Strings.StringDecoder.decode("", 59), 55, 6));
        int key5 = Strings.StringDecoder.currentKey();
        String decodeA = Strings.StringDecoder.decodeShifted(key5 * 4 % key5 != 0 ? Strings.StringDecoder.decodeIndexed(87, "") : "", 8, 2);
        featureFlags.getVersionCode();
        a3.appendQueryParameter(decodeA, String.valueOf(14700L));
        String uri = builder.build().toString();
        try {
            URL url = new URL(uri);
            EventLogger verboseLogger = this.appContext2.getLogger().verboseLogger;
            int key6 = Strings.StringDecoder.currentKey();
            verboseLogger.logOneArg(Strings.StringDecoder.decodeShifted(key6 * 3 % key6 != 0 ? Strings.StringDecoder.decodeIndexed(24, "") : "", 36, 1), params.getAppId());
            ConfigResult config = getEventSink().getConfig(params.getAppId());
            ConfigStore configStore = getEventSink();
            String configAppId = params.getAppId();
            configStore.ensureReady();
            String appId = configStore.headerValues.get(configAppId);
            b.e.a_2 arrayMap = null;
            if (config != null && !TextUtils.isEmpty(appId)) {
                arrayMap = new b.e.a_2<>();
                int key7 = Strings.StringDecoder.currentKey();
                arrayMap.put(Strings.StringDecoder.decodeShifted(key7 * 3 % key7 != 0 ? Strings.StringDecoder.decodeMasked("", 88, 99) : "", 6, 4), appId);
            }
            this.dirty2 = true;
            BackgroundExecutor sessionToken = getSessionToken();
            String o3 = params.getAppId();
            ResponseForwarder responseForwarder = new ResponseForwarder(this);
            sessionToken.begin();
            sessionToken.end();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(responseForwarder);
            sessionToken.getExecutor().execute(new HttpUploadTask(sessionToken, o3, url, null, arrayMap, responseForwarder));
        } catch (MalformedURLException e) {
            EventLogger errorLogger = this.appContext2.getLogger().errorLogger;
            int key8 = Strings.StringDecoder.currentKey();
            errorLogger.logTwoArgs(Strings.StringDecoder.decodeShifted(key8 * 5 % key8 == 0 ? "" : Strings.StringDecoder.decode("", 46), 109, 3), LogUtil.wrapString(params.getAppId()), uri);
        }
    }

    public final void storeConditionalProperty(ConditionalPropertyRecord conditionalPropertyRecord, AppInfo appInfo) {
        Preconditions.checkNotNull(conditionalPropertyRecord);
        Preconditions.checkNotEmpty(conditionalPropertyRecord.appId);
        Preconditions.checkNotNull(conditionalPropertyRecord.origin);
        Preconditions.checkNotNull(conditionalPropertyRecord.property);
        Preconditions.checkNotEmpty(conditionalPropertyRecord.property.name);
        flush();
        ensureInitialized();
        if (TextUtils.isEmpty(appInfo.primaryAppId) && TextUtils.isEmpty(appInfo.secondaryAppId)) {
            return;
        }
        if (!appInfo.enabled) {
            updateAppRecord(appInfo);
            return;
        }
        ConditionalPropertyRecord conditionalPropertyRecord2 = new ConditionalPropertyRecord(conditionalPropertyRecord);
        boolean z2 = false;
        conditionalPropertyRecord2.active = false;
        getPrimaryStore().beginTransaction2();
        try {
            ConditionalPropertyRecord loadConditionalProperty = getPrimaryStore().loadConditionalProperty(conditionalPropertyRecord2.appId, conditionalPropertyRecord2.property.name);
            if (loadConditionalProperty != null && !loadConditionalProperty.origin.equals(conditionalPropertyRecord2.origin)) {
                EventLogger warnLogger = this.appContext2.getLogger().warnLogger;
                int key = Strings.StringDecoder.nextKey();
                warnLogger.logThreeArgs(Strings.StringDecoder.decode(key * 2 % key == 0 ? "" : Strings.StringDecoder.decodeWithKeys(47, 111, ""), 1), this.appContext2.getStringTable().hashName(conditionalPropertyRecord2.property.name), conditionalPropertyRecord2.origin, loadConditionalProperty.origin);
            }
            if (loadConditionalProperty != null && loadConditionalProperty.active) {
                conditionalPropertyRecord2.origin = loadConditionalProperty.origin;
                conditionalPropertyRecord2.creationTimestamp = loadConditionalProperty.creationTimestamp;
                conditionalPropertyRecord2.triggerTimeout = loadConditionalProperty.triggerTimeout;
                conditionalPropertyRecord2.triggerEventName = loadConditionalProperty.triggerEventName;
                conditionalPropertyRecord2.triggeredEvent = loadConditionalProperty.triggeredEvent;
                conditionalPropertyRecord2.active = loadConditionalProperty.active;
                conditionalPropertyRecord2.property = new UserAttributeParcel(conditionalPropertyRecord2.property.name, loadConditionalProperty.property.timestamp, conditionalPropertyRecord2.property.getValue(), loadConditionalProperty.property.origin);
            } else if (TextUtils.isEmpty(conditionalPropertyRecord2.triggerEventName)) {
                conditionalPropertyRecord2.property = new UserAttributeParcel(conditionalPropertyRecord2.property.name, conditionalPropertyRecord2.creationTimestamp, conditionalPropertyRecord2.property.getValue(), conditionalPropertyRecord2.property.origin);
                conditionalPropertyRecord2.active = true;
                z2 = true;
            }
            if (conditionalPropertyRecord2.active) {
                UserAttributeParcel userAttributeParcel = conditionalPropertyRecord2.property;
                EventRecord eventRecord = new EventRecord(conditionalPropertyRecord2.appId, conditionalPropertyRecord2.origin, userAttributeParcel.name, userAttributeParcel.timestamp, userAttributeParcel.getValue());
                if (getPrimaryStore().insertUserAttribute(eventRecord)) {
                    EventLogger debugLogger = this.appContext2.getLogger().debugLogger;
                    int key = Strings.StringDecoder.nextKey();
                    debugLogger.logThreeArgs(Strings.StringDecoder.decode(key * 3 % key != 0 ? Strings.StringDecoder.decodeWithKeys(101, 87, "") : "", 3), conditionalPropertyRecord2.appId, this.appContext2.getStringTable().hashName(eventRecord.name), eventRecord.value);
                } else {
                    EventLogger errorLogger = this.appContext2.getLogger().errorLogger;
                    int key = Strings.StringDecoder.nextKey();
                    errorLogger.logThreeArgs(Strings.StringDecoder.decode(key * 2 % key != 0 ? Strings.StringDecoder.decodePair(116, 124, "") : "", 2), LogUtil.wrapString(conditionalPropertyRecord2.appId), this.appContext2.getStringTable().hashName(eventRecord.name), eventRecord.value);
                }
                if (z2 && conditionalPropertyRecord2.triggeredEvent != null) {
                    processEvent(new EventParcel(conditionalPropertyRecord2.triggeredEvent, conditionalPropertyRecord2.creationTimestamp), appInfo);
                }
            }
            if (getPrimaryStore().insertConditionalProperty(conditionalPropertyRecord2)) {
                EventLogger eventLogger = this.appContext2.getLogger().debugLogger;
                int key = Strings.StringDecoder.nextKey();
                String decodeA = Strings.StringDecoder.decode(key * 5 % key != 0 ? Strings.StringDecoder.decodeMasked("", 31, 97) : "", 2);
                String str = conditionalPropertyRecord2.appId;
                eventLogger.logThreeArgs(decodeA, str, this.appContext2.getStringTable().hashName(conditionalPropertyRecord2.property.name), conditionalPropertyRecord2.property.getValue());
            } else {
                EventLogger eventLogger2 = this.appContext2.getLogger().errorLogger;
                int key = Strings.StringDecoder.nextKey();
                String decodeA2 = Strings.StringDecoder.decode(key * 3 % key == 0 ? "" : Strings.StringDecoder.unscramble("", 70), 4);
                Object wrapString = LogUtil.wrapString(conditionalPropertyRecord2.appId);
                eventLogger2.logThreeArgs(decodeA2, wrapString, this.appContext2.getStringTable().hashName(conditionalPropertyRecord2.property.name), conditionalPropertyRecord2.property.getValue());
            }
            getPrimaryStore().setTransactionSuccessful2();
        } finally {
            getPrimaryStore().endTransaction2();
        }
    }

    @VisibleForTesting
    public final void handleResponse(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        flush();
        ensureInitialized();
        Preconditions.checkNotEmpty(str);
        try {
            byte[] bArr2 = bArr;
            if (bArr == null) {
                bArr2 = new byte[0];
            }
            EventLogger sizeLogger = this.appContext2.getLogger().verboseLogger;
            int key = Strings.StringDecoder.baseKey();
            sizeLogger.logOneArg(Strings.StringDecoder.decodeRotated(key * 2 % key == 0 ? "" : Strings.StringDecoder.decode("", 70), 2, 103), bArr2.length);
            getPrimaryStore().beginTransaction2();
            try {
                AppMetadata findByName = getPrimaryStore().findByName(str);
                boolean z = i == 200 || i == 204 || i == 304;
                boolean z2 = z;
                if (th != null) {
                    z2 = false;
                }
                if (findByName == null) {
                    EventLogger warnLogger = this.appContext2.getLogger().warnLogger;
                    int key1 = Strings.StringDecoder.baseKey();
                    warnLogger.logOneArg(Strings.StringDecoder.decodeRotated(key1 * 5 % key1 == 0 ? "" : Strings.StringDecoder.decodeOffset(87, 100, ""), 3, 5), LogUtil.wrapString(str));
                } else if (z2 || i == 404) {
                    List<String> list;
                    if (map != null) {
                        int key1 = Strings.StringDecoder.baseKey();
                        list = map.get(Strings.StringDecoder.decodeRotated(key1 * 2 % key1 != 0 ? Strings.StringDecoder.decodeShifted("", 114, 6) : "", 2, 116));
                    } else {
                        list = null;
                    }
                    String headerValue = list != null && list.size() > 0 ? list.get(0) : null;
                    if (i != 404 && i != 304) {
                        getEventSink().storeConfig(str, bArr2, headerValue);
                    } else if (getEventSink().getConfig(str) == null) {
                        getEventSink().storeConfig(str, null, null);
                    }
                    findByName.setLastSessionTime(this.appContext2.clock.currentTimeMillis());
                    getPrimaryStore().upsertEvent(findByName);
                    if (i == 404) {
                        EventLogger notFoundLogger = this.appContext2.getLogger().warnLoggerDirect;
                        int key1 = Strings.StringDecoder.baseKey();
                        notFoundLogger.logOneArg(Strings.StringDecoder.decodeRotated(key1 * 3 % key1 != 0 ? Strings.StringDecoder.decodeIndexed(93, "") : "", 5, 58), str);
                    } else {
                        EventLogger successLogger = this.appContext2.getLogger().verboseLogger;
                        int key1 = Strings.StringDecoder.baseKey();
                        successLogger.logTwoArgs(Strings.StringDecoder.decodeRotated(key1 * 4 % key1 != 0 ? Strings.StringDecoder.decodeRotated("", 100, 60) : "", 2, 80), i, bArr2.length);
                    }
                    if (getSessionToken().isSkipped() && hasPendingEvents()) {
                        uploadBatch();
                    } else {
                        runPendingTasks();
                    }
                } else {
                    findByName.setLastEventTime(this.appContext2.clock.currentTimeMillis());
                    getPrimaryStore().upsertEvent(findByName);
                    EventLogger failureLogger = this.appContext2.getLogger().verboseLogger;
                    int key1 = Strings.StringDecoder.baseKey();
                    failureLogger.logTwoArgs(Strings.StringDecoder.decodeRotated(key1 * 2 % key1 == 0 ? "" : Strings.StringDecoder.decode("", 45), 5, 68), i, th);
                    ConfigStore configStore = getEventSink();
                    configStore.ensureReady();
                    configStore.headerValues.put(str, null);
                    this.appContext2.getStatsContainer().uploadSuccessTime.set(this.appContext2.clock.currentTimeMillis());
                    boolean z3 = i == 503 || i == 429;
                    // 503 and 429 responses also record the time in the second stat
                    if (z3) {
                        this.appContext2.getStatsContainer().uploadFailureTime.set(this.appContext2.clock.currentTimeMillis());
                    }
                    runPendingTasks();
                }
                getPrimaryStore().setTransactionSuccessful2();
            } finally {
                getPrimaryStore().endTransaction2();
            }
        } finally {
            this.dirty2 = false;
            afterUpload();
        }
    }
}
