/*
 * Keeps this component's measurement state in one SharedPreferences file: typed wrappers for
 * timestamps, limits and a counter, a few boolean settings read and written directly, a stored OS
 * release, and a cached advertising ID with its limit-ad-tracking bit. The file is opened in
 * onInitialize, and getPreferences checks both the calling thread and initialization before
 * handing it out, so every preference read or write happens on the priority worker after
 * initialization. Writes go through apply(), which updates the in-memory map at once and persists
 * to disk later. getAdvertisingInfo caches the ID until an expiry taken from a per-app config
 * value or a flag, and hashAdvertisingId hashes that cached or fresh ID.
 */
package app.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import ads.identifier.AdvertisingIdClient;
import util.text.Strings.StringDecoder;

import androidx.annotation.VisibleForTesting;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public final class AdIdPreferences extends LifecycleComponent {
    @VisibleForTesting
    public static final Pair<String, Long> DEFAULT_AD_INFO = new Pair<>("", 0L);
    /**
     * Null until onInitialize assigns it; code should reach it through getPreferences, which
     * checks initialization first.
     */
    public SharedPreferences preferences;
    public final LongPreference lastInstallTime;

    public final LongPreference installCount;

    public final LongPreference lastUpdateTime;
    public final LongPreference lastOpenTime;
    /**
     * Defaults to 10_000 ms, which is 10 seconds.
     */
    public final LongPreference retryIntervalMillis;
    /**
     * Defaults to 1_800_000 ms, which is 30 minutes; isSessionExpired compares elapsed time
     * against this value.
     */
    public final LongPreference sessionTimeoutMillis;
    public final BooleanPreference counter;
    /**
     * Reference point for isSessionExpired: a session counts as expired once more than the timeout
     * has passed since this stored time.
     */
    public final LongPreference lastEventTime;
    public final LongPreference lastSessionTime;
    public final LongPreference lastSeenTime;
    public final LongPreference lastTrackedTime;
    public final LongPreference lastReportTime;
    public final StringPreference settingsHolder;
    public final LongPreference dayOffset;
    public final LongPreference timestampLimit;
    public final LongPreference retryTimer;
    /**
     * Null until the first getAdvertisingInfo call; after that call it is never null, because a
     * missing ID or a failed lookup both store an empty string.
     */
    public String advertisingId;
    public SamplingCounter settingsTask;
    /**
     * Holds the stored flag as read before onInitialize writes true, so it is false on the first
     * initialization against a fresh file and true on later ones.
     */
    public boolean firstRun;
    /**
     * Expiry in the app clock's elapsedRealtime milliseconds; the cached ID is reused only while
     * the current time is strictly below this value.
     */
    public long adIdExpiresAt;
    /**
     * Not reset when a lookup fails, so after a failure the returned pair carries the last fetched
     * value, or false if none was ever fetched.
     */
    public boolean limitAdTracking;

    /**
     * Only wrapper objects are built here; the preferences file itself is not opened until
     * onInitialize runs. Each wrapper gets this component, a key and, for longs, its default
     * value.
     */
    public AdIdPreferences(AppContext runtime) {
        super(runtime);
        // Preference keys are decoded at runtime.
        int guard = StringDecoder.segmentGuard();
        lastInstallTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 2 % guard == 0 ? "" : StringDecoder.decodeOffset("", 96), 1, 101), 0L);
        guard = StringDecoder.segmentGuard();
        installCount = new LongPreference(this, StringDecoder.decodeSegment(guard * 3 % guard == 0 ? "" : StringDecoder.decodeKeyed(119, ""), 3, 104), 0L);
        guard = StringDecoder.segmentGuard();
        lastUpdateTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 2 % guard != 0 ? StringDecoder.decodeRotated("", 80, 60) : "", 5, 92), 0L);
        guard = StringDecoder.segmentGuard();
        lastOpenTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 4 % guard == 0 ? "" : StringDecoder.decodeSegment("", 77, 97), 4, 50), 0L);
        guard = StringDecoder.segmentGuard();
        retryIntervalMillis = new LongPreference(this, StringDecoder.decodeSegment(guard * 3 % guard == 0 ? "" : StringDecoder.decodeRange(126, 108, ""), 3, 30), 10_000L);
        guard = StringDecoder.segmentGuard();
        sessionTimeoutMillis = new LongPreference(this, StringDecoder.decodeSegment(guard * 3 % guard != 0 ? StringDecoder.decodeStepped(123, 101, "") : "", 1, 9), 1_800_000L);
        guard = StringDecoder.segmentGuard();
        // Unlike the long wrappers, this boolean wrapper is built without a default value
        // argument.
        counter = new BooleanPreference(this, StringDecoder.decodeSegment(guard * 5 % guard == 0 ? "" : StringDecoder.decodeSegment("", 86, 72), 4, 94));
        guard = StringDecoder.segmentGuard();
        lastEventTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 5 % guard != 0 ? StringDecoder.decodeKeyed(110, "") : "", 5, 39), 0L);
        guard = StringDecoder.segmentGuard();
        lastSessionTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 4 % guard != 0 ? StringDecoder.decodeShifted("", 69) : "", 2, 43), 0L);
        guard = StringDecoder.segmentGuard();
        lastSeenTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 2 % guard == 0 ? "" : StringDecoder.decodeSeeded(36, ""), 2, 114), 0L);
        guard = StringDecoder.segmentGuard();
        lastTrackedTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 2 % guard != 0 ? StringDecoder.decodeRange(9, 53, "") : "", 4, 53), 0L);
        guard = StringDecoder.segmentGuard();
        lastReportTime = new LongPreference(this, StringDecoder.decodeSegment(guard * 3 % guard != 0 ? StringDecoder.decodeShifted("", 32) : "", 5, 82), 0L);
        guard = StringDecoder.segmentGuard();
        settingsHolder = new StringPreference(this, StringDecoder.decodeSegment(guard * 5 % guard == 0 ? "" : StringDecoder.decodeSegment("", 114, 71), 5, 115));
        // These last three wrappers use plain literal keys, each with a default of 0.
        dayOffset = new LongPreference(this, "day_offset", 0L);
        timestampLimit = new LongPreference(this, "timestamp_limit", 0L);
        retryTimer = new LongPreference(this, "purge_time", 0L);
    }

    /**
     * Both checks run before the field is returned, so a call from the wrong thread or before
     * onInitialize fails here rather than returning a null file.
     */
    public final SharedPreferences getPreferences() {
        assertOnPriorityWorker();
        checkInitialized();
        return preferences;
    }

    /**
     * Tri-state read: returns null when the checked key is absent from the file, otherwise the
     * stored boolean wrapped as a Boolean.
     */
    public final Boolean readBooleanOrNull() {
        assertOnPriorityWorker();
        SharedPreferences prefs = getPreferences();
        int guard = StringDecoder.seedGuard();
        if (!prefs.contains(StringDecoder.decodeSeeded(4, guard * 3 % guard != 0 ? StringDecoder.decodeMasked(59, 29, "") : ""))) {
            return null;
        }
        SharedPreferences prefs2 = getPreferences();
        int guard2 = StringDecoder.seedGuard();
        return Boolean.valueOf(prefs2.getBoolean(StringDecoder.decodeSeeded(5, guard2 * 4 % guard2 == 0 ? "" : StringDecoder.decodeSeeded(1, "")), false));
    }

    /**
     * Plain read that falls back to the caller's default when the key is missing;
     * resetAdIdPreferences passes true.
     */
    public final boolean readBoolean(boolean z) {
        assertOnPriorityWorker();
        SharedPreferences prefs = getPreferences();
        int guard = StringDecoder.seedGuard();
        return prefs.getBoolean(StringDecoder.decodeSeeded(4, guard * 2 % guard != 0 ? StringDecoder.decodeMasked(64, 15, "") : ""), z);
    }

    /**
     * Tri-state read like readBooleanOrNull, but the fallback passed to getBoolean is true instead
     * of false.
     */
    public final Boolean readStoredBoolean() {
        assertOnPriorityWorker();
        SharedPreferences prefs = getPreferences();
        int guard = StringDecoder.segmentGuard();
        if (!prefs.contains(StringDecoder.decodeSegment(guard * 3 % guard == 0 ? "" : StringDecoder.decodeMasked(70, 101, ""), 4, 48))) {
            return null;
        }
        SharedPreferences prefs2 = getPreferences();
        int guard2 = StringDecoder.segmentGuard();
        return Boolean.valueOf(prefs2.getBoolean(StringDecoder.decodeSegment(guard2 * 4 % guard2 != 0 ? StringDecoder.decodeShifted("", 73) : "", 6, 65), true));
    }

    /**
     * Returns the value read before any write, or null if none was stored, and records the
     * device's current OS release when it is non-empty and differs from that value.
     */
    public final String getStoredAppVersion() {
        assertOnPriorityWorker();
        SharedPreferences prefs = getPreferences();
        int guard = StringDecoder.offsetGuard();
        String string = prefs.getString(StringDecoder.decodeOffset(guard * 4 % guard != 0 ? StringDecoder.decodeSegment("", 43, 35) : "", 3), null);
        // Runs the initialization check on the locale component before the release string is read.
        getLocaleInfo().checkInitialized();
        String str = Build.VERSION.RELEASE;
        // Skipping the write when the release is empty or unchanged avoids rewriting the file on
        // every call.
        if (!TextUtils.isEmpty(str) && !str.equals(string)) {
            SharedPreferences.Editor edit = getPreferences().edit();
            int guard2 = StringDecoder.offsetGuard();
            edit.putString(StringDecoder.decodeOffset(guard2 * 2 % guard2 != 0 ? StringDecoder.decodeMasked(13, 81, "") : "", 2), str);
            edit.apply();
        }
        return string;
    }

    /**
     * Returning true marks this component as one whose onInitialize has to run before its
     * preferences are used.
     */
    @Override // app.measurement.internal.LifecycleComponent
    public final boolean needsInitialization() {
        return true;
    }

    /**
     * Opens the file, records whether the stored flag was already set, sets it if it was not, and
     * builds the sampling counter. This must finish before any getPreferences call, since that is
     * where preferences gets its value.
     */
    @Override
    public final void onInitialize() {
        Context context = app.context;
        int guard = StringDecoder.rotateGuard();
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences prefs = preferences = context.getSharedPreferences(StringDecoder.decodeRotated(guard * 4 % guard != 0 ? StringDecoder.decodeKeyed(38, "") : "", 20, 5), 0);
        int guard2 = StringDecoder.rotateGuard();
        firstRun = prefs.getBoolean(StringDecoder.decodeRotated(guard2 * 2 % guard2 == 0 ? "" : StringDecoder.decodeKeyed(38, ""), 70, 3), false);
        // The write happens only while the flag is still false, so later starts do not rewrite it.
        if (!firstRun) {
            SharedPreferences.Editor edit = preferences.edit();
            int guard3 = StringDecoder.rotateGuard();
            edit.putBoolean(StringDecoder.decodeRotated(guard3 * 3 % guard3 == 0 ? "" : StringDecoder.decodeOffset("", 45), 53, 3), true);
            edit.apply();
        }
        int guard4 = StringDecoder.rotateGuard();
        // Math.max clamps a negative flag value to zero, for example -5 becomes 0, so the counter
        // never gets a negative limit.
        settingsTask = new SamplingCounter(this, StringDecoder.decodeRotated(guard4 * 3 % guard4 != 0 ? StringDecoder.decodeOffset("", 43) : "", 114, 4), Math.max(0L, FlagRegistry.longFlagJ.getValue().longValue()), null);
    }

    /**
     * True only when strictly more than the timeout separates the given time from lastEventTime.
     * With a timeout of 1,800,000 and lastEventTime 1,000,000, a time of 2,800,001 gives 1,000,001
     * > 1,000,000 and returns true, while 2,800,000 returns false.
     */
    public final boolean isSessionExpired(long session) {
        return session - sessionTimeoutMillis.getValue() > lastEventTime.getValue();
    }

    /**
     * Clears the whole preferences file but carries one boolean setting across the clear. Either
     * path reads that setting before calling clear, because clear removes it, and only rewrites it
     * through setLimitAdTracking when it was present.
     */
    public final void resetAdIdPreferences() {
        assertOnPriorityWorker();
        MessageTask verboseLogger = getLogger().verbose;
        int guard = StringDecoder.maskGuard();
        verboseLogger.log(StringDecoder.decodeMasked(88, 1, guard * 5 % guard == 0 ? "" : StringDecoder.decodeRange(92, 29, "")));
        // With this flag on, presence and value come from readStoredBoolean; with it off, from a
        // contains check followed by readBoolean.
        if (app.featureFlags.isDefaultFlagEnabled(FlagRegistry.boolFlagO0)) {
            Boolean readStoredBoolean = readStoredBoolean();
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.clear();
            edit.apply();
            // Null means the key was absent, so nothing is written back and the file stays empty.
            if (readStoredBoolean != null) {
                setLimitAdTracking(readStoredBoolean);
                return;
            }
            return;
        }
        SharedPreferences preferences = getPreferences();
        int l = StringDecoder.maskGuard();
        boolean contains = preferences.contains(StringDecoder.decodeMasked(36, 5, l * 5 % l != 0 ? StringDecoder.decodeKeyed(104, "") : ""));
        // The fallback of true only matters when contains is true; otherwise z is never used.
        boolean z = contains ? readBoolean(true) : true;
        SharedPreferences.Editor edit2 = getPreferences().edit();
        edit2.clear();
        edit2.apply();
        if (contains) {
            setLimitAdTracking(z);
        }
    }

    /**
     * Returns the cached ID and limit-ad-tracking bit while they are fresh; otherwise sets a new
     * expiry and fetches again. With a clock value of 5,000 and an interval of 60,000, the expiry
     * becomes 65,000, and calls before that return the cached pair without a lookup.
     */
    public final Pair<String, Boolean> getAdvertisingInfo(String str) {
        FlagRegistry.Flag<Long> flag;
        long l;
        assertOnPriorityWorker();
        long j = app.clock.elapsedRealtime();
        if (advertisingId != null && j < adIdExpiresAt) {
            return new Pair<>(advertisingId, Boolean.valueOf(limitAdTracking));
        }
        FeatureFlags featureFlags = app.featureFlags;
        flag = FlagRegistry.longFlagM;
        // A parsable per-app config value overrides the flag's own value.
        resolved: {
            if (str != null) {
                String configValue = featureFlags.configs.getProperty(str, flag.flagName);
                // A null or empty config value also falls through to the flag's own value.
                if (!TextUtils.isEmpty(configValue)) {
                    try {
                        l = (Long) flag.getValueOrDefault(Long.parseLong(configValue));
                        break resolved;
                    } catch (NumberFormatException unused) {
                    }
                }
            }
            l = (Long) flag.getValue();
        }
        // The expiry is set before the lookup, so a failed lookup still caches the empty ID for
        // the full interval.
        this.adIdExpiresAt = j + l;
        try {
            AdvertisingIdClient.AdInfo advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(app.context);
            advertisingId = advertisingIdInfo.id;
            limitAdTracking = advertisingIdInfo.limitAdTracking;
            // An ID that comes back null is stored as an empty string, so callers and the cache
            // check always see a non-null value.
            if (advertisingId == null) {
                advertisingId = "";
            }
        } catch (Exception e) {
            MessageTask logWrapper = getLogger().debug;
            int r = StringDecoder.seedGuard();
            logWrapper.logArgs1(StringDecoder.decodeSeeded(5, r * 3 % r != 0 ? StringDecoder.decodeRange(11, 58, "") : ""), e);
            advertisingId = "";
        }
        return new Pair<>(advertisingId, Boolean.valueOf(limitAdTracking));
    }

    /**
     * Logs the new value verbosely, then stores it with apply().
     */
    public final void setSessionFlag(boolean z) {
        assertOnPriorityWorker();
        MessageTask verboseLogger = getLogger().verbose;
        int guard = StringDecoder.seedGuard();
        verboseLogger.logArgs1(StringDecoder.decodeSeeded(3, guard * 2 % guard == 0 ? "" : StringDecoder.decodeRotated("", 34, 83)), Boolean.valueOf(z));
        SharedPreferences.Editor edit = getPreferences().edit();
        int guard2 = StringDecoder.seedGuard();
        edit.putBoolean(StringDecoder.decodeSeeded(4, guard2 * 5 % guard2 == 0 ? "" : StringDecoder.decodeRange(92, 126, "")), z);
        edit.apply();
    }

    /**
     * Returns null when EventValidator has no digest; otherwise it digests the ID's bytes.
     * getBytes uses the platform default charset, and an empty ID is digested as empty input.
     */
    public final String hashAdvertisingId(String str) {
        assertOnPriorityWorker();
        String str2 = getAdvertisingInfo(str).first;
        MessageDigest messageDigest = EventValidator.getMessageDigest();
        if (messageDigest == null) {
            return null;
        }
        Locale locale = Locale.US;
        int a = StringDecoder.shiftGuard();
        Object[] objArr = new Object[1];
        // The signum of 1 makes BigInteger read the digest bytes as a positive magnitude, so a
        // leading byte with the high bit set does not turn the number negative.
        objArr[0] = new BigInteger(1, messageDigest.digest(str2.getBytes()));
        // Locale.US keeps the formatted number independent of the device's locale settings.
        return String.format(locale, StringDecoder.decodeShifted(a * 2 % a != 0 ? StringDecoder.decodeSeeded(81, "") : "", 4), objArr);
    }

    /**
     * Logs the new value verbosely, then stores it with apply().
     */
    public final void setCollectionEnabled(boolean z) {
        assertOnPriorityWorker();
        MessageTask verboseLogger = getLogger().verbose;
        int guard = StringDecoder.xorGuard();
        verboseLogger.logArgs1(StringDecoder.decodeXor(guard * 5 % guard == 0 ? "" : StringDecoder.decodeSegment("",
                77,
                60), 4, 98), Boolean.valueOf(z));
        SharedPreferences.Editor edit = getPreferences().edit();
        int guard2 = StringDecoder.xorGuard();
        edit.putBoolean(StringDecoder.decodeXor(guard2 * 4 % guard2 != 0 ? StringDecoder.decodeRange(120, 34, "") : "",
                6,
                79), z);
        edit.apply();
    }

    /**
     * Logs the new value verbosely, then stores it; resetAdIdPreferences uses this method to
     * restore the value it preserved across a clear.
     */
    public final void setLimitAdTracking(boolean z) {
        assertOnPriorityWorker();
        MessageTask verboseLogger = getLogger().verbose;
        int guard = StringDecoder.xorGuard();
        verboseLogger.logArgs1(StringDecoder.decodeXor(guard * 2 % guard != 0 ? StringDecoder.decodeSegment("", 10, 43) : "",
                2,
                88), Boolean.valueOf(z));
        SharedPreferences.Editor edit = getPreferences().edit();
        int guard2 = StringDecoder.xorGuard();
        edit.putBoolean(StringDecoder.decodeXor(guard2 * 4 % guard2 != 0 ? StringDecoder.decodeRotated("", 66, 109) : "", 5, 104), z);
        edit.apply();
    }
}
