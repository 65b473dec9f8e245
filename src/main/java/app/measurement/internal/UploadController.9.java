package app.measurement.internal;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import support.text.Strings;

public class UploadController implements ServiceComponent {
    public static volatile UploadController instance;
    public final AppContext appContext;
    public AlarmJobScheduler jobScheduler;
    public final ProtoCodec appSettings;
    public EventStore databaseHelper;
    public int taskCount;
    public FileLock fileLock;
    public boolean dirty;
    public ConnectivityReceiver connectivityReceiver;
    @VisibleForTesting
    public long batchState;
    public long pendingCount;
    public BackgroundExecutor backgroundExecutor;
    public ConfigStore configStore;
    public boolean initialized = false;

    // Validates a single event, applies the daily limits and stores it for upload.
    public final void processEvent(EventParcel event, AppInfo info) {
        Preconditions.checkNotNull(info);
        Preconditions.checkNotEmpty(info.appId);
        long nanoTime = System.nanoTime();
        flush();
        ensureInitialized();
        String appId = info.appId;
        if (!getTransport().isValidRecord(event, info)) {
            return;
        }
        if (!info.measurementEnabled) {
            updateAppRecord(info);
            return;
        }
        LogWrapper logger;
        int j2;
        if (getEventSink().getBooleanFlag(appId, event.name)) {
            logger = appContext.getLogger().warn();
            j2 = Strings.StringDecoder.seed();
            logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 != 0 ? Strings.StringDecoder.decode("", 114, 52) : "", 2, 102), EventLogger.wrapString(appId), appContext.getLogFormatter().formatEventName(event.name));
            int i = (getEventSink().isUnsetProperty(appId) || getEventSink().isEmptyProperty(appId)) ? 1 : 0;
            if (i == 0) {
                j2 = Strings.StringDecoder.seed();
                if (!Strings.StringDecoder.decode(j2 * 4 % j2 == 0 ? "" : Strings.StringDecoder.rotate(81, ""), 2, 19).equals(event.name)) {
                    EventValidator validator = appContext.getEventValidator();
                    j2 = Strings.StringDecoder.seed();
                    validator.reportError(11, Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.shift(121, "") : "", 3, 113), event.name, 0);
                }
            }
            if (i != 0) {
                AppMetadata findByName = getPrimaryStore().findByName(appId);
                if (findByName != null) {
                    long lastActive = Math.max(findByName.getLastEventTime(), findByName.getLastSessionTime());
                    if (Math.abs(appContext.getClock().currentTimeMillis() - lastActive) > FlagRegistry.configRefreshInterval.get().longValue()) {
                        logger = appContext.getLogger().info();
                        j2 = Strings.StringDecoder.seed();
                        logger.log(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.mix(11, 56, "") : "", 3, 78));
                        fetchConfig(findByName);
                    }
                }
            }
            return;
        }
        if (appContext.getLogger().isLoggable(2)) {
            logger = appContext.getLogger().verbose();
            j2 = Strings.StringDecoder.seed();
            logger.logArgs1(Strings.StringDecoder.decode(j2 * 4 % j2 == 0 ? "" : Strings.StringDecoder.mask(71, 10, ""), 6, 1), appContext.getLogFormatter().formatEventParcel(event));
        }
        getPrimaryStore().beginTransaction();
        try {
            updateAppRecord(info);
            j2 = Strings.StringDecoder.seed();
            boolean valueEvent = Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.decode("", 33, 19) : "", 3, 18).equals(event.name);
            if (!valueEvent) {
                j2 = Strings.StringDecoder.seed();
                valueEvent = Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.flip("", 26) : "", 3, 120).equals(event.name);
            }
            if (valueEvent) {
                // Adds the event's value to the running total kept under its code.
                j2 = Strings.StringDecoder.seed();
                String code = event.params.getString(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mask(95, 73, ""), 3, 123));
                long longValue;
                j2 = Strings.StringDecoder.seed();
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
                    if (!(doubleValue <= 9.223372036854776E18d) || !(doubleValue >= -9.223372036854776E18d)) {
                        logger = appContext.getLogger().warn();
                        j2 = Strings.StringDecoder.seed();
                        logger.logArgs2(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.shuffle("", 125, 118) : "", 5, 93), EventLogger.wrapString(appId), Double.valueOf(doubleValue));
                        getPrimaryStore().setTransactionSuccessful();
                        return;
                    }
                    longValue = Math.round(doubleValue);
                }
                if (!TextUtils.isEmpty(code)) {
                    code = code.toUpperCase(Locale.US);
                    j2 = Strings.StringDecoder.seed();
                    if (code.matches(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.decode("", 102, 104), 2, 28))) {
                        j2 = Strings.StringDecoder.seed();
                        String prefix = Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.twist(53, 42, ""), 3, 21);
                        code = String.valueOf(prefix).concat(String.valueOf(code));
                        EventRecord existing = getPrimaryStore().findValue(appId, code);
                        EventRecord eventRecord;
                        if (existing != null && existing.value instanceof Long) {
                            eventRecord = new EventRecord(appId, event.origin, code, appContext.getClock().currentTimeMillis(), ((Long) existing.value).longValue() + longValue);
                        } else {
                            EventStore store = getPrimaryStore();
                            int limit = appContext.getConfig().getInt(appId, FlagRegistry.maxStoredAttributes) - 1;
                            Preconditions.checkNotEmpty(appId);
                            store.checkWorkerThread();
                            store.checkInitialized();
                            try {
                                SQLiteDatabase database = store.getWritableDatabase();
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
                                logger = store.getLogger().error();
                                j2 = Strings.StringDecoder.seed();
                                logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mix(78, 103, ""), 3, 49), EventLogger.wrapString(appId), e);
                            }
                            eventRecord = new EventRecord(appId, event.origin, code, appContext.getClock().currentTimeMillis(), longValue);
                        }
                        if (!getPrimaryStore().insertUserAttribute(eventRecord)) {
                            logger = appContext.getLogger().error();
                            j2 = Strings.StringDecoder.seed();
                            logger.logArgs3(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.rotate(82, "") : "", 2, 77), EventLogger.wrapString(appId), appContext.getLogFormatter().formatUserPropertyName(eventRecord.name), eventRecord.value);
                            appContext.getEventValidator().reportError(9, null, null, 0);
                        }
                    }
                }
            }
            boolean limited = EventValidator.isLimitedEvent(event.name);
            j2 = Strings.StringDecoder.seed();
            boolean flagged = Strings.StringDecoder.decode(j2 * 4 % j2 != 0 ? Strings.StringDecoder.mask(53, 106, "") : "", 5, 117).equals(event.name);
            TimingStats counters = getPrimaryStore().loadCounters(computeDayIndex(), appId, true, limited, false, flagged, false);
            long excess = counters.eventCount - ((long) FlagRegistry.maxEventsPerDay.get().intValue());
            if (excess > 0) {
                if (excess % 1000 == 1) {
                    logger = appContext.getLogger().error();
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs2(Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.swap("", 84, 42) : "", 2, 123), EventLogger.wrapString(appId), Long.valueOf(counters.eventCount));
                }
                getPrimaryStore().setTransactionSuccessful();
                return;
            }
            if (limited) {
                excess = counters.limitedEventCount - ((long) FlagRegistry.maxLimitedEventsPerDay.get().intValue());
                if (excess > 0) {
                    if (excess % 1000 == 1) {
                        logger = appContext.getLogger().error();
                        j2 = Strings.StringDecoder.seed();
                        logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.flip("", 119), 3, 23), EventLogger.wrapString(appId), Long.valueOf(counters.limitedEventCount));
                    }
                    EventValidator validator = appContext.getEventValidator();
                    j2 = Strings.StringDecoder.seed();
                    validator.reportError(16, Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.twist(31, 37, "") : "", 2, 8), event.name, 0);
                    getPrimaryStore().setTransactionSuccessful();
                    return;
                }
            }
            if (flagged) {
                excess = counters.flaggedEventCount - ((long) Math.max(0, Math.min(1000000, appContext.getConfig().getInt(info.appId, FlagRegistry.maxFlaggedEventsPerDay))));
                if (excess > 0) {
                    if (excess == 1) {
                        logger = appContext.getLogger().error();
                        j2 = Strings.StringDecoder.seed();
                        logger.logArgs2(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.rotate(47, ""), 3, 25), EventLogger.wrapString(appId), Long.valueOf(counters.flaggedEventCount));
                    }
                    getPrimaryStore().setTransactionSuccessful();
                    return;
                }
            }
            Bundle bundle = event.params.toBundle();
            EventValidator validator = appContext.getEventValidator();
            j2 = Strings.StringDecoder.seed();
            validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.decode("", 125, 95), 3, 111), event.origin);
            if (appContext.getEventValidator().isCurrentAppId(appId)) {
                validator = appContext.getEventValidator();
                j2 = Strings.StringDecoder.seed();
                validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.swap("", 70, 116) : "", 6, 121), Long.valueOf(1));
                validator = appContext.getEventValidator();
                j2 = Strings.StringDecoder.seed();
                validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 2 % j2 == 0 ? "" : Strings.StringDecoder.twist(62, 53, ""), 4, 81), Long.valueOf(1));
            }
            if (appContext.getConfig().isAttributeTrackingEnabled(info.appId)) {
                j2 = Strings.StringDecoder.seed();
                if (Strings.StringDecoder.decode(j2 * 4 % j2 == 0 ? "" : Strings.StringDecoder.twist(41, 72, ""), 5, 109).equals(event.name)) {
                    EventStore store = getPrimaryStore();
                    j2 = Strings.StringDecoder.seed();
                    EventRecord eventRecord = store.findValue(info.appId, Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.shift(124, ""), 5, 45));
                    if (eventRecord != null && eventRecord.value instanceof Long) {
                        validator = appContext.getEventValidator();
                        j2 = Strings.StringDecoder.seed();
                        validator.putObjectInBundle(bundle, Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mask(111, 69, ""), 3, 95), eventRecord.value);
                    }
                }
            }
            long deleted = getPrimaryStore().deleteRecords(appId);
            if (deleted > 0) {
                logger = appContext.getLogger().warn();
                j2 = Strings.StringDecoder.seed();
                logger.logArgs2(Strings.StringDecoder.decode(j2 * 2 % j2 == 0 ? "" : Strings.StringDecoder.fold("", 65), 5, 120), EventLogger.wrapString(appId), Long.valueOf(deleted));
            }
            LoggedEvent loggedEvent = new LoggedEvent(this.appContext, event.origin, appId, event.name, event.timestamp, 0L, bundle);
            SessionRecord findEntry = getPrimaryStore().findEntry(appId, loggedEvent.name);
            SessionRecord sessionRecord;
            if (findEntry == null) {
                if (getPrimaryStore().countByName(appId) >= 500L && limited) {
                    logger = appContext.getLogger().error();
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs3(Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.rotate(126, "") : "", 5, 55), EventLogger.wrapString(appId), appContext.getLogFormatter().formatEventName(loggedEvent.name), Integer.valueOf(500));
                    appContext.getEventValidator().reportError(8, null, null, 0);
                    return;
                }
                sessionRecord = new SessionRecord(appId, loggedEvent.name, 0L, 0L, loggedEvent.timestamp, 0L, null, null, null, null);
            } else {
                loggedEvent = loggedEvent.withExpiry(appContext, findEntry.lastTimestamp);
                sessionRecord = findEntry.withCreationTime(loggedEvent.timestamp);
            }
            boolean realtime = false;
            getPrimaryStore().saveSessionRecord(sessionRecord);
            flush();
            ensureInitialized();
            Preconditions.checkNotNull(loggedEvent);
            Preconditions.checkNotNull(info);
            Preconditions.checkNotEmpty(loggedEvent.appId);
            Preconditions.checkArgument(loggedEvent.appId.equals(info.appId));
            app.collect.internal.Event collectEvent = new app.collect.internal.Event();
            collectEvent.protocolVersion = Integer.valueOf(1);
            j2 = Strings.StringDecoder.seed();
            collectEvent.platform = Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.fold("", 46), 3, 34);
            collectEvent.appId = info.appId;
            collectEvent.appStoreName = info.appStoreName;
            collectEvent.appVersionName = info.appVersionName;
            collectEvent.installTime = info.installTime == -2147483648L ? null : Integer.valueOf((int) info.installTime);
            collectEvent.sdkVersion = info.sdkVersion;
            collectEvent.gmpAppId = info.gmpAppId;
            collectEvent.instanceToken = info.instanceToken;
            collectEvent.minTimeBetweenEvents = info.minTimeBetweenEvents == 0 ? null : Long.valueOf(info.minTimeBetweenEvents);
            if (appContext.getConfig().getBoolean(info.appId, FlagRegistry.includeConfigVersion)) {
                collectEvent.configVersion = this.getTransport().readIntConfig();
            }
            Pair adIdInfo = appContext.getAdIdStore().getAdIdInfo(info.appId);
            if (!TextUtils.isEmpty((CharSequence) adIdInfo.first)) {
                if (info.adIdReportingEnabled) {
                    collectEvent.adId = (String) adIdInfo.first;
                    collectEvent.adTrackingLimited = (Boolean) adIdInfo.second;
                }
            } else if (!appContext.getDeviceInfo().isRestricted(appContext.getContext()) && info.deviceIdReportingEnabled) {
                ContentResolver contentResolver = appContext.getContext().getContentResolver();
                j2 = Strings.StringDecoder.seed();
                String string = Settings.Secure.getString(contentResolver, Strings.StringDecoder.decode(j2 * 5 % j2 != 0 ? Strings.StringDecoder.decode("", 1, 23) : "", 6, 49));
                if (string == null) {
                    logger = appContext.getLogger().warn();
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs1(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.rotate(65, ""), 2, 14), EventLogger.wrapString(collectEvent.appId));
                    j2 = Strings.StringDecoder.seed();
                    string = Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.mix(44, 44, "") : "", 3, 108);
                } else if (string.isEmpty()) {
                    logger = appContext.getLogger().warn();
                    j2 = Strings.StringDecoder.seed();
                    logger.logArgs1(Strings.StringDecoder.decode(j2 * 3 % j2 == 0 ? "" : Strings.StringDecoder.shuffle("", 1, 29), 3, 88), EventLogger.wrapString(collectEvent.appId));
                }
                collectEvent.deviceId = string;
            }
            appContext.getDeviceInfo().checkReady();
            collectEvent.deviceModel = Build.MODEL;
            appContext.getDeviceInfo().checkReady();
            collectEvent.osVersion = Build.VERSION.RELEASE;
            collectEvent.deviceCode = Integer.valueOf((int) appContext.getDeviceInfo().getDeviceCode());
            collectEvent.locale = appContext.getDeviceInfo().getDeviceLocale();
            collectEvent.firstTimestamp = null;
            collectEvent.previousTimestamp = null;
            collectEvent.startTimestamp = null;
            collectEvent.endTimestamp = null;
            collectEvent.appOpenCount = info.appOpenCount;
            if (appContext.isEnabled() && FeatureFlags.isFlagEnabledDefault()) {
                collectEvent.featureVersion = null;
            }
            AppMetadata findByName = getPrimaryStore().findByName(info.appId);
            if (findByName == null) {
                findByName = new AppMetadata(appContext, info.appId);
                findByName.setAppInstanceId(appContext.getEventValidator().generateRandomId());
                findByName.setAppName(info.appName);
                findByName.setGmpAppId(info.gmpAppId);
                findByName.setAdIdValue(appContext.getAdIdStore().getAdIdValue(info.appId));
                findByName.setSessionCount(0L);
                findByName.setFirstOpenTime(0L);
                findByName.setLastOpenTime(0L);
                findByName.setAppVersionName(info.appVersionName);
                findByName.setInstallTime(info.installTime);
                findByName.setAppStoreName(info.appStoreName);
                findByName.setSdkVersion(info.sdkVersion);
                findByName.setMinTimeBetweenEvents(info.minTimeBetweenEvents);
                findByName.setMeasurementEnabled(info.measurementEnabled);
                findByName.setAppOpenCountValue(info.appOpenCount);
                getPrimaryStore().upsertEvent(findByName);
            }
            collectEvent.appInstanceId = findByName.getAppInstanceId();
            collectEvent.appName = findByName.getAppName();
            List<EventRecord> attributes = getPrimaryStore().getUserAttributes(info.appId);
            collectEvent.userProperties = new app.collect.internal.ScalarFieldsMessage[attributes.size()];
            for (int index = 0; index < attributes.size(); index++) {
                app.collect.internal.ScalarFieldsMessage property = new app.collect.internal.ScalarFieldsMessage();
                collectEvent.userProperties[index] = property;
                property.name = attributes.get(index).name;
                property.timestamp = attributes.get(index).timestamp;
                getTransport().setEventValue(property, attributes.get(index).value);
            }
            long rowId = 0L;
            boolean stored = true;
            try {
                rowId = getPrimaryStore().storeHashedMessage(collectEvent);
            } catch (IOException e) {
                logger = appContext.getLogger().error();
                j2 = Strings.StringDecoder.seed();
                logger.logArgs2(Strings.StringDecoder.decode(j2 * 2 % j2 != 0 ? Strings.StringDecoder.mask(124, 46, "") : "", 4, 18), EventLogger.wrapString(collectEvent.appId), e);
                stored = false;
            }
            if (stored) {
                EventStore store = getPrimaryStore();
                // Decides whether the stored event should be uploaded right away.
                if (loggedEvent.params != null) {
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
                            TimingStats pendingCounters = getPrimaryStore().loadCounters(computeDayIndex(), loggedEvent.appId, false, false, false, false, false);
                            if (!enabled || pendingCounters.pendingEventCount >= appContext.getConfig().getPendingEventLimit(loggedEvent.appId)) {
                                break;
                            }
                        }
                        realtime = true;
                        break;
                    }
                }
                if (store.insertRawEvent(loggedEvent, rowId, realtime)) {
                    this.batchState = 0L;
                }
            }
            getPrimaryStore().setTransactionSuccessful();
            if (appContext.getLogger().isLoggable(2)) {
                logger = appContext.getLogger().verbose();
                j2 = Strings.StringDecoder.seed();
                logger.logArgs1(Strings.StringDecoder.decode(j2 * 5 % j2 == 0 ? "" : Strings.StringDecoder.mask(7, 48, ""), 4, 41), appContext.getLogFormatter().formatEvent(loggedEvent));
            }
        } finally {
            getPrimaryStore().endTransaction();
        }
        scheduleUpload();
        logger = appContext.getLogger().verbose();
        j2 = Strings.StringDecoder.seed();
        logger.logArgs1(Strings.StringDecoder.decode(j2 * 3 % j2 != 0 ? Strings.StringDecoder.rotate(56, "") : "", 5, 48), (System.nanoTime() - nanoTime + 500000L) / 1000000L);
    }

    public final class EventBatch {
        public app.collect.internal.Event request;
        public long totalSize;
        public List<app.collect.internal.EventMessage> events;
        public List<Long> timestamps;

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
            if (events.size() > 0 && events.get(0).timestamp.longValue() / 1000 / 60 / 60 != event.timestamp.longValue() / 1000 / 60 / 60) {
                return false;
            }
            long size = totalSize + event.getSerializedSize();
            if (size >= ((long) Math.max(0, FlagRegistry.maxBatchSizeBytes.get().intValue()))) {
                return false;
            }
            totalSize = size;
            events.add(event);
            timestamps.add(Long.valueOf(timestamp));
            return events.size() < Math.max(1, FlagRegistry.maxBatchEvents.get().intValue());
        }

        public final void setRequest(app.collect.internal.Event request) {
            Preconditions.checkNotNull(request);
            this.request = request;
        }
    }
}
