package app.measurement.internal;

import android.text.TextUtils;
import android.util.Pair;

import app.collect.internal.Event;
import app.collect.internal.EventBatch;
import app.strings.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

public class UploadController implements Component {

    public final AppContext appContext2;
    @VisibleForTesting
    public long lastCheckTime;
    
    public long lastBatchTime;
    
    public boolean initialized2;

    public boolean started = false;

    public boolean dirty2;
    
    public boolean connected;
    public List<Long> pendingIds;
    
    public boolean closed;

    
    public int pendingCount;
    
    public FileLock fileLock;
    
    public AlarmJobScheduler batchState;
    
    public List<Runnable> pendingTasks;
    public static volatile UploadController instance;

    public final long getCurrentDay() {
        long currentTimeMillis = appContext2.clock.currentTimeMillis();
        AdIdPreferences prefs = appContext2.getAdIdPreferences();
        prefs.checkInitialized();
        prefs.flush();
        long offset = prefs.dayOffset.get();
        if (offset == 0L) {
            // Random per-install offset within one day
            offset = 1L + prefs.getUtils().getSecureRandom().nextInt(86400000);
            prefs.dayOffset.set(offset);
        }
        return (currentTimeMillis + offset) / 1000L / 60L / 60L / 24L;
    }

    public final void uploadBatch() {
        flush();
        ensureInitialized();
        connected = true;

        try {
            Boolean enabled = appContext2.getSession().measurementEnabled;
            LogWrapper logger;
            String tag;
            if (enabled == null) {
                logger = appContext2.getLogger().warningLogger;
                int a = Strings.StringDecoder.seed();
                String tag1 = a * 4 % a != 0 ? Strings.StringDecoder.decodeSlice(80, 25, "") : "";
                tag = Strings.StringDecoder.decodeWindow(tag1, 4);
            } else if (!enabled) {
                if (lastCheckTime > 0L) {
                    scheduleUpload();
                    return;
                }
                flush();
                if (pendingIds == null) {
                    if (getSessionToken().isConnected()) {
                        long now = appContext2.clock.currentTimeMillis();
                        uploadBundles(now - FlagRegistry.longFlagN.getValue());
                        long lastTime = appContext2.getAdIdPreferences().lastTrackedTime.get();
                        if (lastTime != 0L) {
                            LogWrapper debugLogger = appContext2.getLogger().debugLogger;
                            int a = Strings.StringDecoder.seed();
                            String template = Strings.StringDecoder.decodeWindow(a * 4 % a != 0 ? Strings.StringDecoder.decodeBlock("", 102) : "", 4);
                            debugLogger.logArgs1(template, Math.abs(now - lastTime));
                        }

                        String packageName = getPrimaryStore().getFirstString();
                        if (!TextUtils.isEmpty(packageName)) {
                            if (lastBatchTime == -1L) {
                                lastBatchTime = getPrimaryStore().getFirstLong();
                            }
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
                                if (appId != null) {
                                    for (int i = 0; i < events.size(); i++) {
                                        Event data = events.get(i).first;
                                        if (TextUtils.isEmpty(data.appId) || data.appId.equals(appId)) continue;
                                        events = events.subList(0, i);
                                        break;
                                    }
                                }

                                EventBatch eventBatch = new EventBatch();
                                eventBatch.events = new Event[events.size()];
                                ArrayList<Long> ids = new ArrayList<>(events.size());
                                boolean isEnabled = FeatureFlags.isFlagEnabledDefault()
                                        && appContext2.featureFlags.isConfigEmpty(packageName);

                                for (int j = 0; j < eventBatch.events.length; j++) {
                                    Pair<Event, Long> p = events.get(j);
                                    eventBatch.events[j] = p.first;
                                    ids.add(p.second);

                                    Event event = eventBatch.events[j];
                                    appContext2.featureFlags.getVersionCode();
                                    event.protocolVersion = 14700L;
                                    eventBatch.events[j].timestamp = now;
                                    eventBatch.events[j].optOut = Boolean.FALSE;

                                    if (!isEnabled) {
                                        eventBatch.events[j].extraData = null;
                                    }
                                }

                                String debugData = appContext2.getLogger().isLoggable(2)
                                        ? getTransport().toDebugString(eventBatch)
                                        : null;
                                byte[] payloadBytes = getTransport().serialize(eventBatch);
                                String uploadUrlString = FlagRegistry.stringFlagA.getValue();
                                try {
                                    URL uploadUrl = new URL(uploadUrlString);
                                    Preconditions.checkArgument(!ids.isEmpty());
                                    if (pendingIds != null) {
                                        LogWrapper logger2 = appContext2.getLogger().errorLogger;
                                        int a = Strings.StringDecoder.seed();
                                        String retrying = Strings.StringDecoder.decodeWindow(a * 4 % a == 0 ? "" : Strings.StringDecoder.decodeWindow("", 8), 3);
                                        logger2.log(retrying);
                                    } else {
                                        pendingIds = new ArrayList<>(ids);
                                    }

                                    appContext2.getAdIdPreferences().lastReportTime.set(now);
                                    String appName = eventBatch.events.length > 0 ? eventBatch.events[0].packageName : "";
                                    LogWrapper msgLogger = appContext2.getLogger().verboseLogger;
                                    int a = Strings.StringDecoder.seed();
                                    String msgTemplate = Strings.StringDecoder.decodeWindow(a * 3 % a == 0 ? "" : Strings.StringDecoder.decodeRange("", 34, 72), 4);
                                    msgLogger.logArgs3(msgTemplate, appName, payloadBytes.length, debugData);

                                    closed = true;
                                    BackgroundExecutor payload = getSessionToken();
                                    ResponseCallbackAdapter responseHandler = new ResponseCallbackAdapter(this, packageName);
                                    payload.flush();
                                    payload.reset();
                                    Preconditions.checkNotNull(uploadUrl);
                                    Preconditions.checkNotNull(payloadBytes);
                                    Preconditions.checkNotNull(responseHandler);
                                    payload.getExecutor().submit(new HttpUploadTask(payload, packageName, uploadUrl, payloadBytes, null, responseHandler));
                                } catch (MalformedURLException errorUrl) {
                                    LogWrapper errorLogger = appContext2.getLogger().errorLogger;
                                    int a = Strings.StringDecoder.seed();
                                    String errorTag = Strings.StringDecoder.decodeWindow(a * 5 % a != 0 ? Strings.StringDecoder.decodeSpan("", 29, 81) : "", 3);
                                    errorLogger.logArgs2(errorTag, EventLogger.wrapString(packageName), uploadUrlString);
                                }
                            }
                            return;
                        }

                        lastBatchTime = -1L;
                        String firstName = getPrimaryStore().getLastName(now - FlagRegistry.longFlagN.getValue());
                        if (!TextUtils.isEmpty(firstName)) {
                            AppMetadata metadata = getPrimaryStore().findByName(firstName);
                            if (metadata != null) {
                                fetchConfig(metadata);
                            }
                        }
                        return;
                    }

                    LogWrapper logger3 = appContext2.getLogger().verboseLogger;
                    int a = Strings.StringDecoder.seed();
                    String tag3 = Strings.StringDecoder.decodeWindow(a * 2 % a != 0 ? Strings.StringDecoder.decodeQuad("", 107, 15) : "", 2);
                    logger3.log(tag3);
                    scheduleUpload();
                    return;
                }
                logger = appContext2.getLogger().verboseLogger;
                int a = Strings.StringDecoder.seed();
                tag = Strings.StringDecoder.decodeWindow(a * 3 % a != 0 ? Strings.StringDecoder.decodeOffset(89, 72, "") : "", 2);
            } else {
                logger = appContext2.getLogger().errorLogger;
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

    public final boolean hasPendingEvents() {
        flush();
        ensureInitialized();
        EventStore store = getPrimaryStore();
        int a = Strings.StringDecoder.count();
        String tag1 = Strings.StringDecoder.decodeShift(6, a * 2 % a != 0 ? Strings.StringDecoder.decodeTail(99, "") : "");
        long count = store.queryLong(tag1, null);
        boolean hasEvents = count != 0L;
        if (!hasEvents) {
            EventStore store2 = getPrimaryStore();
            String firstString = store2.getFirstString();
            if (TextUtils.isEmpty(firstString)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final void scheduleUpload() {
        flush();
        ensureInitialized();
        flush();
        ensureInitialized();
        if (!initialized2 && !appContext2.featureFlags.isDefaultFlagEnabled(FlagRegistry.boolFlagN0)) {
            return;
        }
        if (lastCheckTime > 0L) {
            long currentTime = appContext2.clock.elapsedRealtime();
            long delta = Math.abs(currentTime - lastCheckTime);
            long remaining = 3600000L - delta;
            if (remaining > 0L) {
                LogWrapper logger = appContext2.getLogger().verboseLogger;
                int a2 = Strings.StringDecoder.factor();
                String tag2 = Strings.StringDecoder.decodeQuad(a2 * 4 % a2 != 0 ? Strings.StringDecoder.decodeQuad("", 102, 59) : "", 2, 4);
                logger.logArgs1(tag2, remaining);
                getRequestQueue().unregister();
                getStatusTracker().cancelJob();
                return;
            }
            lastCheckTime = 0L;
        }

        if (!appContext2.isReady() || !hasPendingEvents()) {
            LogWrapper logger = appContext2.getLogger().verboseLogger;
            int a3 = Strings.StringDecoder.factor();
            String tag3 = Strings.StringDecoder.decodeQuad(a3 * 5 % a3 == 0 ? "" : Strings.StringDecoder.decodeSpan("", 103, 17), 11, 2);
            logger.log(tag3);
            getRequestQueue().unregister();
            getStatusTracker().cancelJob();
            return;
        }

        long now = appContext2.clock.currentTimeMillis();
        long backoff = Math.max(0L, FlagRegistry.longFlagK.getValue());
        boolean hasEvents = false;
        EventStore store1 = getPrimaryStore();
        int a5 = Strings.StringDecoder.offset();
        String tag5 = Strings.StringDecoder.decodeHead(3, 15, a5 * 5 % a5 != 0 ? Strings.StringDecoder.decodeQuad("", 9, 66) : "");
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
        long lastTrackedTime = appContext2.getAdIdPreferences().lastTrackedTime.get();
        long lastReportTime = appContext2.getAdIdPreferences().lastReportTime.get();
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
        if (lastEventByApp != 0L) {
            long minEvent = now - Math.abs(lastEventByApp - now);
            long trackedTime = now - Math.abs(lastTrackedTime - now);
            long reportTime = now - Math.abs(lastReportTime - now);
            long maxDiff = Math.max(trackedTime, reportTime);
            long threshold2 = backoff + minEvent;
            if (hasEvents && maxDiff > 0L) {
                threshold2 = Math.min(minEvent, maxDiff) + maxInterval;
            }
            if (!getTransport().isExpired(maxDiff, maxInterval)) {
                threshold2 = maxDiff + maxInterval;
            }
            nextDelay = threshold2;
            if (reportTime != 0L && reportTime >= minEvent) {
                // Exponential retry backoff; stays 0 if it never passes the last report time
                nextDelay = 0L;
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

        if (nextDelay == 0L) {
            LogWrapper logger = appContext2.getLogger().verboseLogger;
            int a6 = Strings.StringDecoder.factor();
            String tag10 = Strings.StringDecoder.decodeQuad(a6 * 2 % a6 == 0 ? "" : Strings.StringDecoder.decodeQuad("", 95, 100), 70, 1);
            logger.log(tag10);
            getRequestQueue().unregister();
            getStatusTracker().cancelJob();
            return;
        }

        if (!getSessionToken().isConnected()) {
            LogWrapper logger = appContext2.getLogger().verboseLogger;
            int a7 = Strings.StringDecoder.factor();
            String tag11 = Strings.StringDecoder.decodeQuad(a7 * 5 % a7 == 0 ? "" : Strings.StringDecoder.decodeTail(99, ""), 42, 1);
            logger.log(tag11);
            getRequestQueue().register();
            getStatusTracker().cancelJob();
            return;
        }

        long lastEventTime = appContext2.getAdIdPreferences().lastEventTime.get();
        long minWindow = Math.max(0L, FlagRegistry.longFlagB.getValue());
        long scheduledTime = !getTransport().isExpired(lastEventTime, minWindow)
                ? Math.max(nextDelay, lastEventTime + minWindow)
                : nextDelay;

        ConnectivityReceiver resetQueue = getRequestQueue();
        resetQueue.unregister();

        long delayMs = scheduledTime - appContext2.clock.currentTimeMillis();
        if (delayMs <= 0L) {
            delayMs = Math.max(0L, FlagRegistry.longFlagG.getValue());
            appContext2.getAdIdPreferences().lastTrackedTime.set(appContext2.clock.currentTimeMillis());
        }

        LogWrapper logger = appContext2.getLogger().verboseLogger;
        int a7 = Strings.StringDecoder.factor();
        String tag12 = Strings.StringDecoder.decodeQuad(a7 * 5 % a7 == 0 ? "" : Strings.StringDecoder.decodeQuad("", 25, 114), 62, 6);
        logger.logArgs1(tag12, delayMs);

        AlarmJobScheduler scheduler = getStatusTracker();
        scheduler.schedule(delayMs);
    }

    public final void runPendingTasks() {
        flush();
        if (!dirty2 && !closed && !connected) {
            LogWrapper logger = appContext2.getLogger().verboseLogger;
            int a = Strings.StringDecoder.offset();
            String tag = Strings.StringDecoder.decodeHead(2, 82, a * 3 % a != 0 ? Strings.StringDecoder.decodeSpan("", 115, 46) : "");
            logger.log(tag);
            if (pendingTasks == null) {
                return;
            }
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
            return;
        }

        LogWrapper logger = appContext2.getLogger().verboseLogger;
        int a4 = Strings.StringDecoder.offset();
        String tag10 = Strings.StringDecoder.decodeHead(4, 102, a4 * 4 % a4 != 0 ? Strings.StringDecoder.decodeTail(125, "") : "");
        logger.logArgs3(tag10, dirty2, closed, connected);
    }
}
