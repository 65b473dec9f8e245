/*
 * Tracks foreground engagement time for a session with three DelayedTasks and persisted preference
 * values. Resume and pause callbacks cancel and reschedule the timers. Pause adds the time since
 * sessionStartTime to the stored lastSeenTime, and logSessionEngagement logs the measured time as
 * an event and restarts the measurement. When the stored session has expired or the counter flag
 * is set, setInitialEventData sets two user properties, logs a direct event and clears the flag.
 * The public entry points assert they run on the priority worker, and ensureHandler lazily creates
 * a main-looper handler under the object lock.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import remote.proxy.MainHandler;
import androidx.annotation.VisibleForTesting;
import util.text.codec.StringCodec;

// Keys and messages are decoded at runtime; the guard arithmetic always selects the empty literal.
public final class SessionTracker extends GuardedTask {

    /**
     * Scheduled only from onActivityResumed while the counter flag is set, with a delay of
     * sessionTimeoutMillis minus lastSeenTime, clamped at 0.
     */
    public final DelayedTask activityTimer;
    /**
     * Scheduled for whatever remains of one hour of accumulated time, and rescheduled after each
     * logged engagement.
     */
    public final DelayedTask sessionTimer;
    /**
     * Cancelled and restarted only when the primary flag or the alpha flag is on, with
     * retryIntervalMillis as the delay.
     */
    public final DelayedTask retryTimer;
    /**
     * Start of the interval now being measured; engagement is computed from it and it is reset
     * after each logged engagement.
     */
    @VisibleForTesting
    public long sessionStartTime;

    /**
     * Marker for consumeElapsedTime, which measures from it and then moves it forward to the
     * current time.
     */
    @VisibleForTesting
    public long lastResumeTime;
    public Handler handler;

    public SessionTracker(AppContext appContext) {
        super(appContext);
        this.activityTimer = new CounterReporter(this, this.app);
        this.sessionTimer = new ElapsedTimeTask(this, this.app);
        this.retryTimer = new TimestampTask(this, this.app);
        // Both markers start at the same clock reading, so the first measurement covers the time
        // since construction.
        this.lastResumeTime = this.sessionStartTime = this.app.clock.elapsedRealtime();
    }

    /**
     * Cancels the activity and session timers and the flag-gated retry timer, then resets state if
     * the session has expired. While the counter flag is set it logs the initial event and returns
     * without scheduling anything. Otherwise it schedules the session timer for the rest of the
     * hour, e.g. lastSeenTime 1,000,000 gives a delay of 2,600,000, and over an hour gives 0.
     */
    public final void startSession(long timestamp, boolean isNewSession) {
        assertOnPriorityWorker();
        ensureHandler();
        activityTimer.cancel();
        sessionTimer.cancel();
        AppIdentity identity = getAppIdentity();
        identity.checkStarted();
        // The retry timer is cancelled when the primary flag is on, or when it is off but the
        // alpha flag is on; the same pattern repeats in the resume and pause paths.
        if (!app.featureFlags.isPrimaryFlag(identity.appId)) {
            identity = getAppIdentity();
            identity.checkStarted();
            if (app.featureFlags.isAlphaFlagEnabled(identity.appId)) {
                retryTimer.cancel();
            }
        } else {
            retryTimer.cancel();
        }
        // Expiry clears the accumulated time and sets the counter flag, so the initial-event
        // branch below runs for this call.
        if (getAdIdPreferences().isSessionExpired(timestamp)) {
            getAdIdPreferences().counter.setValue(true);
            getAdIdPreferences().lastSeenTime.setValue(0L);
        }
        if (getAdIdPreferences().counter.getValue()) {
            setInitialEventData(timestamp);
            return;
        }
        // 3600000 ms is one hour of accumulated activity
        sessionTimer.schedule(Math.max(0L, 3600000L - getAdIdPreferences().lastSeenTime.getValue()));
        // For a new session with boolFlagL0 on, this records the timestamp as lastSessionTime,
        // then restarts the retry timer only under the primary or alpha flag.
        if (isNewSession) {
            identity = getAppIdentity();
            identity.checkStarted();
            if (app.featureFlags.isFlagEnabled(identity.appId, FlagRegistry.boolFlagL0)) {
                getAdIdPreferences().lastSessionTime.setValue(timestamp);
                identity = getAppIdentity();
                identity.checkStarted();
                if (!app.featureFlags.isPrimaryFlag(identity.appId)) {
                    identity = getAppIdentity();
                    identity.checkStarted();
                    if (!app.featureFlags.isAlphaFlagEnabled(identity.appId)) {
                        return;
                    }
                }
                retryTimer.cancel();
                retryTimer.schedule(getAdIdPreferences().retryIntervalMillis.getValue());
            }
        }
    }

    /**
     * Returns false without logging when the session is not ending and less than one second has
     * passed, e.g. 800 ms. Otherwise it overwrites lastSeenTime with the elapsed time (it does not
     * add to it), builds a bundle with that time and the current screen, logs the event when
     * allowed, restarts the measurement and reschedules the session timer.
     */
    public final boolean logSessionEngagement(boolean endOfSession, boolean isNewSession) {
        assertOnPriorityWorker();
        checkStarted();
        long timestamp = app.clock.elapsedRealtime();
        // lastSessionTime gets wall-clock time, while the elapsed value comes from
        // elapsedRealtime.
        getAdIdPreferences().lastSessionTime.setValue(app.clock.currentTimeMillis());
        long elapsedTime = timestamp - this.sessionStartTime;
        if (!endOfSession && elapsedTime < 1000L) {
            int guard = StringCodec.guardValue();
            getLogger().verbose.logArgs1(StringCodec.decode(guard * 5 % guard != 0 ? StringCodec.mix(78, 78, "")
                    : "", 3), elapsedTime);
            return false;
        }
        getAdIdPreferences().lastSeenTime.setValue(elapsedTime);
        int guard = StringCodec.guardValue();
        getLogger().verbose.logArgs1(StringCodec.decode(guard * 5 % guard == 0 ? "" : StringCodec.shift(86, ""),
                2), elapsedTime);
        Bundle bundle = new Bundle();
        int keyGuard = StringCodec.guardValue();
        bundle.putLong(StringCodec.decode(keyGuard * 3 % keyGuard != 0
                ? StringCodec.blend("", 107, 85) : "", 3), elapsedTime);
        ScreenTracker.writeScreenToBundle(getScreenTracker().getCurrentScreenInfo(), bundle, true);
        AppIdentity identity = getAppIdentity();
        identity.checkStarted();
        // Under the secondary flag with A0 on, only sessions that are not new consume elapsed
        // time. With A0 off, new sessions get an extra bundle entry of 1 and other sessions
        // consume elapsed time. The consumed value is discarded; the call only advances
        // lastResumeTime.
        if (app.featureFlags.isSecondaryFlag(identity.appId)) {
            identity = getAppIdentity();
            identity.checkStarted();
            if (app.featureFlags.isFlagEnabled(identity.appId, FlagRegistry.boolFlagA0)) {
                if (!isNewSession) {
                    consumeElapsedTime();
                }
            } else if (isNewSession) {
                int flagGuard = StringCodec.guardValue();
                bundle.putLong(StringCodec.decode(flagGuard * 3 % flagGuard == 0 ? "" : StringCodec.blend("", 100, 19), 4), 1L);
            } else {
                consumeElapsedTime();
            }
        }
        identity = getAppIdentity();
        identity.checkStarted();
        // The event is skipped only when A0 is on and this is a new session.
        if (!app.featureFlags.isFlagEnabled(identity.appId, FlagRegistry.boolFlagA0) || !isNewSession) {
            EventManager eventManager = getEventManager();
            int sourceGuard = StringCodec.guardValue();
            String source = StringCodec.decode(sourceGuard * 4 % sourceGuard == 0 ? "" : StringCodec.mix(51, 107, ""), 5);
            int nameGuard = StringCodec.guardValue();
            eventManager.logEvent(source, StringCodec.decode(nameGuard * 2 % nameGuard == 0 ? "" : StringCodec.mix(60, 80, ""), 5), bundle);
        }
        // Restarts the measurement from now, so the next engagement counts only time after this
        // log.
        this.sessionStartTime = timestamp;
        sessionTimer.cancel();
        sessionTimer.schedule(Math.max(0L, 3600000L - getAdIdPreferences().lastSeenTime.getValue()));
        return true;
    }

    /**
     * Sets both start markers to the given timestamp. With boolFlagI0 off it cancels and
     * reschedules the timers itself. While the counter flag is set it schedules the activity timer
     * with sessionTimeoutMillis minus lastSeenTime, e.g. 1,800,000 - 600,000 = 1,200,000;
     * otherwise it schedules the session timer. With I0 on it delegates to startSession with the
     * current wall-clock time, marked as not a new session.
     */
    public final void onActivityResumed(long timestamp) {
        assertOnPriorityWorker();
        ensureHandler();
        int guard = StringCodec.guardCode();
        getLogger().verbose.logArgs1(StringCodec.shift(3, guard * 5 % guard != 0 ? StringCodec.decode("", 49) : ""), timestamp);
        this.sessionStartTime = timestamp;
        this.lastResumeTime = timestamp;
        AppIdentity identity = getAppIdentity();
        identity.checkStarted();
        if (!app.featureFlags.isFlagEnabled(identity.appId, FlagRegistry.boolFlagI0)) {
            activityTimer.cancel();
            sessionTimer.cancel();
            identity = getAppIdentity();
            identity.checkStarted();
            if (!app.featureFlags.isPrimaryFlag(identity.appId)) {
                identity = getAppIdentity();
                identity.checkStarted();
                if (app.featureFlags.isAlphaFlagEnabled(identity.appId)) {
                    retryTimer.cancel();
                }
            } else {
                retryTimer.cancel();
            }
            if (getAdIdPreferences().isSessionExpired(app.clock.currentTimeMillis())) {
                getAdIdPreferences().counter.setValue(true);
                getAdIdPreferences().lastSeenTime.setValue(0L);
            }
            if (getAdIdPreferences().counter.getValue()) {
                activityTimer.schedule(Math.max(0L, getAdIdPreferences().sessionTimeoutMillis.getValue() - getAdIdPreferences().lastSeenTime.getValue()));
                return;
            } else {
                sessionTimer.schedule(Math.max(0L, 3600000L - getAdIdPreferences().lastSeenTime.getValue()));
                return;
            }
        }
        long currentTimeMillis = app.clock.currentTimeMillis();
        assertOnPriorityWorker();
        ensureHandler();
        startSession(currentTimeMillis, false);
    }

    /**
     * Stops the activity and session timers and restarts the retry timer under the primary or
     * alpha flag. It then adds the interval since sessionStartTime to the stored total, e.g.
     * stored 600,000, start 10,000 and pause at 70,000 give 660,000. Nothing is added while
     * sessionStartTime is 0.
     */
    public final void onActivityPaused(long timestamp) {
        assertOnPriorityWorker();
        ensureHandler();
        activityTimer.cancel();
        sessionTimer.cancel();
        AppIdentity identity = getAppIdentity();
        identity.checkStarted();
        if (!app.featureFlags.isPrimaryFlag(identity.appId)) {
            identity = getAppIdentity();
            identity.checkStarted();
            if (app.featureFlags.isAlphaFlagEnabled(identity.appId)) {
                retryTimer.cancel();
                retryTimer.schedule(getAdIdPreferences().retryIntervalMillis.getValue());
            }
        } else {
            retryTimer.cancel();
            retryTimer.schedule(getAdIdPreferences().retryIntervalMillis.getValue());
        }
        int guard = StringCodec.guardValue();
        getLogger().verbose.logArgs1(StringCodec.decode(guard * 2 % guard != 0 ? StringCodec.mix(4, 87, "")
                : "", 2), timestamp);
        if (this.sessionStartTime != 0L) {
            LongPreference longPreference = getAdIdPreferences().lastSeenTime;
            long value = getAdIdPreferences().lastSeenTime.getValue();
            longPreference.setValue(timestamp - this.sessionStartTime + value);
        }
    }

    /**
     * Sets two user properties: the first to the timestamp in seconds under the primary flag, else
     * null; the second to -1 under the alpha flag, else null. It then clears the counter flag so
     * later startSession calls schedule the session timer instead. Finally it logs a direct event,
     * carrying the seconds value under the primary flag, and records lastSessionTime.
     */
    public final void setInitialEventData(long timestamp) {
        assertOnPriorityWorker();
        long elapsedRealtime = app.clock.elapsedRealtime();
        int guard = StringCodec.guardBase();
        getLogger().verbose.logArgs1(StringCodec.scramble(88, 6, guard * 4 % guard != 0 ? StringCodec.rotate(6, "") : ""),
                elapsedRealtime);
        AppIdentity identity = getAppIdentity();
        identity.checkStarted();
        boolean primaryEnabled = app.featureFlags.isPrimaryFlag(identity.appId);
        // Integer division drops the milliseconds, e.g. 1,234,567 becomes 1234.
        Long secondsValue = primaryEnabled ? Long.valueOf(timestamp / 1000L) : null;

        identity = getAppIdentity();
        identity.checkStarted();
        Long resetValue = app.featureFlags.isAlphaFlagEnabled(identity.appId) ? Long.valueOf(-1L) : null;
        EventManager eventManager = getEventManager();
        int nameGuard = StringCodec.guardBase();
        String source = StringCodec.scramble(110, 3, nameGuard * 4 % nameGuard != 0 ? StringCodec.shift(58, "") : "");
        int valueGuard = StringCodec.guardBase();
        eventManager.setUserPropertyInternal(source, StringCodec.scramble(85, 5, valueGuard * 2 % valueGuard != 0 ? StringCodec.rotate(107, "") : ""), secondsValue, timestamp);
        eventManager = getEventManager();
        nameGuard = StringCodec.guardBase();
        source = StringCodec.scramble(33, 2, nameGuard * 4 % nameGuard == 0 ? "" : StringCodec.swap("", 58, 50));
        valueGuard = StringCodec.guardBase();
        eventManager.setUserPropertyInternal(source, StringCodec.scramble(54, 5, valueGuard * 2 % valueGuard != 0 ? StringCodec.scramble(18, 84, "") : ""), resetValue, timestamp);
        getAdIdPreferences().counter.setValue(false);
        Bundle bundle = new Bundle();
        identity = getAppIdentity();
        identity.checkStarted();
        if (app.featureFlags.isPrimaryFlag(identity.appId)) {
            int keyGuard = StringCodec.guardBase();
            bundle.putLong(StringCodec.scramble(31, 5, keyGuard * 4 % keyGuard != 0 ? StringCodec.decode("", 64) : ""), secondsValue);
        }
        eventManager = getEventManager();
        nameGuard = StringCodec.guardBase();
        source = StringCodec.scramble(21, 4, nameGuard * 4 % nameGuard != 0 ? StringCodec.decode("", 109) : "");
        valueGuard = StringCodec.guardBase();
        eventManager.logEventDirect(source, StringCodec.scramble(13, 1, valueGuard * 5 % valueGuard != 0 ? StringCodec.mix(97, 111, "") : ""), timestamp, bundle);
        getAdIdPreferences().lastSessionTime.setValue(timestamp);
    }

    /**
     * Returns elapsedRealtime since lastResumeTime and moves the marker to now, so consecutive
     * calls split the time without overlap, e.g. resume at 5,000, a call at 8,000 returns 3,000
     * and the next at 9,000 returns 1,000.
     */
    @VisibleForTesting
    public final long consumeElapsedTime() {
        long elapsedRealtime = app.clock.elapsedRealtime();
        long elapsed = elapsedRealtime - this.lastResumeTime;
        this.lastResumeTime = elapsedRealtime;
        return elapsed;
    }

    /**
     * The lock ensures concurrent callers create only one handler.
     */
    public final void ensureHandler() {
        synchronized (this) {
            if (this.handler == null) {
                this.handler = new MainHandler(Looper.getMainLooper());
            }
        }
    }

    @Override
    public final boolean isSkipped() {
        return false;
    }
}
