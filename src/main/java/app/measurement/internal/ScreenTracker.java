/*
 * Tracks which screen each Activity shows and hands changes on to a background executor. Each
 * Activity maps to a ScreenInfo of name, class and timestamp, created lazily by getScreenInfo or
 * replaced by setCurrentScreen. setCurrentScreen accepts a change only when a screen is already
 * active and the activity is tracked. setCurrentScreenInfo then shifts activeScreen into
 * previousScreen and posts a StateUpdateRunnable carrying the old and new screens. Static helpers
 * copy a ScreenInfo into Bundles and close out a screen's engagement on the session tracker.
 */
package app.measurement.internal;

import android.app.Activity;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

import java.util.Map;

import obfuscation.runtime.strings.StringDecoder;

public final class ScreenTracker extends GuardedTask {

    @VisibleForTesting
    public ScreenInfo currentScreen;
    /**
     * Volatile, since the checks in setCurrentScreen read it while setCurrentScreenInfo replaces
     * it; setCurrentScreenInfo never stores an entry with a null class.
     */
    public volatile ScreenInfo activeScreen;
    public ScreenInfo previousScreen;
    /**
     * Keyed by Activity instance and filled by getScreenInfo and setCurrentScreen;
     * saveActivityState and setCurrentScreen read it to decide whether an activity is tracked.
     */
    public final Map<Activity, ScreenInfo> screenInfos = new ArrayMap<>();
    /**
     * Set only while null or to the value it already holds, so the first non-null name passed to
     * setAppScreenName stays.
     */
    public String screenNameOverride;

    @VisibleForTesting
    public static String extractScreenClassName(String className) {
        int seed = StringDecoder.baseSeed();
        // Splits on a decoded separator and keeps only the final piece.
        String[] split = className.split(StringDecoder.unscramble(seed * 2 % seed == 0 ? "" : StringDecoder.shift(113, ""), 117, 6));
        // An empty split array, as when the input holds nothing but separators, yields an empty
        // class name instead of an index error.
        String lastPart = split.length > 0 ? split[split.length - 1] : "";
        // Caps the result at 100 characters; a 130-character last piece becomes its first 100,
        // matching the length limit setCurrentScreen enforces.
        return lastPart.length() > 100 ? lastPart.substring(0, 100) : lastPart;
    }

    public static void stopTrackingScreen(ScreenTracker screenTracker, ScreenInfo appInfo, boolean flag) {
        // Elapsed time is consumed before engagement is logged, so the logging call sees the time
        // up to this point.
        screenTracker.getSessionTracker().consumeElapsedTime();
        if (screenTracker.getSessionTracker().logSessionEngagement(appInfo.pending, flag)) {
            // Pending is cleared only when logSessionEngagement reports true; on false it stays
            // set so a later call can try again.
            appInfo.pending = false;
        }
    }

    public ScreenTracker(AppContext hookVar) {
        super(hookVar);
    }

    public final void saveActivityState(Activity activity, Bundle bundle) {
        // Nothing is saved for a null bundle or an activity with no tracked screen.
        if (bundle != null) {
            ScreenInfo appInfo = this.screenInfos.get(activity);
            if (appInfo != null) {
                Bundle bundle2 = new Bundle();
                int seed1 = StringDecoder.sessionSeed();
                bundle2.putLong(StringDecoder.stride(99, 2, seed1 * 4 % seed1 == 0 ? "" : StringDecoder.unscramble("", 39, 2)), appInfo.timestamp);
                int seed2 = StringDecoder.sessionSeed();
                bundle2.putString(StringDecoder.stride(117, 5, seed2 * 3 % seed2 == 0 ? "" : StringDecoder.shuffle(26, 110, "")), appInfo.screenName);
                int seed3 = StringDecoder.sessionSeed();
                bundle2.putString(StringDecoder.stride(82, 6, seed3 * 4 % seed3 == 0 ? "" : StringDecoder.rotate("", 26, 6)), appInfo.screenClass);
                int seed4 = StringDecoder.sessionSeed();
                // The timestamp, name and class travel as one nested Bundle under a single decoded
                // key.
                bundle.putBundle(StringDecoder.stride(99, 1, seed4 * 5 % seed4 != 0 ? StringDecoder.mask("", 109) : ""), bundle2);
            }
        }
    }

    @Override
    public final boolean isSkipped() {
        return false;
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        // Rejected, with only a warning, when no screen is active yet or the activity was never
        // tracked; nothing changes in either case.
        if (this.activeScreen == null) {
            MessageTask log = getLogger().warning;
            int key = StringDecoder.nextKey();
            log.log(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.unscramble("", 18, 7), 4, 35));
        } else if (this.screenInfos.get(activity) == null) {
            MessageTask log2 = getLogger().warning;
            int key = StringDecoder.nextKey();
            log2.log(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.stride(107, 20, ""), 3, 25));
        } else {
            if (screenClass == null) {
                // With no class given, the class is taken from the activity's canonical name via
                // extractScreenClassName.
                screenClass = extractScreenClassName(activity.getClass().getCanonicalName());
            }
            // activeScreen.screenClass can be dereferenced here because setCurrentScreenInfo fills
            // a null class before storing a screen.
            boolean sameClass = this.activeScreen.screenClass.equals(screenClass);
            boolean sameName = EventValidator.isEqual(this.activeScreen.screenName, screenName);
            // An identical class and name is a no-op, logged at debug.
            if (sameClass && sameName) {
                MessageTask log3 = getLogger().debug;
                int key = StringDecoder.nextKey();
                log3.log(StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.interleave(36, 70, ""), 2, 73));
            } else if (screenName != null && (screenName.length() <= 0 || screenName.length() > 100)) {
                MessageTask log4 = getLogger().warning;
                int key = StringDecoder.nextKey();
                log4.logArgs1(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 30, 126) : "", 2, 49), screenName.length());
            } else if (screenClass != null && (screenClass.length() <= 0 || screenClass.length() > 100)) {
                MessageTask log5 = getLogger().warning;
                int key = StringDecoder.nextKey();
                log5.logArgs1(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.stride(49, 110, "") : "", 5, 28), screenClass.length());
            } else {
                MessageTask log6 = getLogger().info;
                int key = StringDecoder.nextKey();
                String decode = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.shuffle(58, 21, "") : "", 5, 120);
                String loggedName;
                if (screenName == null) {
                    int key2 = StringDecoder.nextKey();
                    // A decoded placeholder stands in for a null name, only in the log message.
                    loggedName = StringDecoder.decode(key2 * 4 % key2 == 0 ? "" : StringDecoder.rotate("", 40, 123), 3, 77);
                } else {
                    loggedName = screenName;
                }
                log6.logArgs2(decode, loggedName, screenClass);
                // A fresh nonce becomes the timestamp, so each accepted change yields a distinct
                // ScreenInfo that also replaces the activity's map entry.
                ScreenInfo appInfo = new ScreenInfo(screenName, screenClass, getEventValidator().generateNonce());
                this.screenInfos.put(activity, appInfo);
                setCurrentScreenInfo(activity, appInfo, true);
            }
        }
    }

    public final void setCurrentScreenInfo(Activity activity, ScreenInfo appInfo, boolean flag) {
        // The screen handed to the runnable as the old one is the active screen, or previousScreen
        // when none is active.
        ScreenInfo previous = this.activeScreen == null ? this.previousScreen : this.activeScreen;
        if (appInfo.screenClass == null) {
            appInfo = new ScreenInfo(appInfo.screenName, extractScreenClassName(activity.getClass().getCanonicalName()), appInfo.timestamp);
        }
        // previousScreen must be assigned before activeScreen is overwritten, or the old active
        // screen would be lost.
        this.previousScreen = this.activeScreen;
        this.activeScreen = appInfo;
        // The listener work runs on the executor, not the caller's thread; flag is passed through
        // unchanged.
        getExecutor().post(new StateUpdateRunnable(this, flag, previous, appInfo));
    }

    public final ScreenInfo getCurrentScreenInfo() {
        // Requires a started component and the priority worker; returns currentScreen, which this
        // code never assigns, unlike activeScreen.
        checkStarted();
        assertOnPriorityWorker();
        return this.currentScreen;
    }

    public final ScreenInfo getScreenInfo(Activity activity) {
        Preconditions.checkNotNull(activity);
        ScreenInfo appInfo = this.screenInfos.get(activity);
        if (appInfo != null) {
            return appInfo;
        }
        // Untracked activities get a nameless entry with a derived class and a new nonce, cached
        // so later calls return the same object.
        ScreenInfo appInfo2 = new ScreenInfo(null, extractScreenClassName(activity.getClass().getCanonicalName()), getEventValidator().generateNonce());
        this.screenInfos.put(activity, appInfo2);
        return appInfo2;
    }

    public final void setAppScreenName(String str, ScreenInfo appInfo) {
        assertOnPriorityWorker();
        // Synchronized on this tracker so concurrent callers cannot both see a null override and
        // each set a different name.
        synchronized (this) {
            if (this.screenNameOverride == null || this.screenNameOverride.equals(str)) {
                this.screenNameOverride = str;
            }
        }
    }

    public static void writeScreenToBundle(ScreenInfo appInfo, Bundle bundle, boolean overwrite) {
        // Keys are written when the bundle lacks the first checked key or overwrite is set; an
        // existing entry survives without overwrite.
        if (bundle != null && appInfo != null) {
            int key = StringDecoder.nextKey();
            if (!bundle.containsKey(StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 74, 96), 1, 81)) || overwrite) {
                if (appInfo.screenName != null) {
                    int key2 = StringDecoder.nextKey();
                    bundle.putString(StringDecoder.decode(key2 * 5 % key2 == 0 ? "" : StringDecoder.rotate("", 92, 1), 4, 108), appInfo.screenName);
                } else {
                    int key2 = StringDecoder.nextKey();
                    bundle.remove(StringDecoder.decode(key2 * 5 % key2 == 0 ? "" : StringDecoder.rotate("", 39, 31), 5, 29));
                }
                int key3 = StringDecoder.nextKey();
                bundle.putString(StringDecoder.decode(key3 * 2 % key3 != 0 ? StringDecoder.mask("", 113) : "", 1, 91), appInfo.screenClass);
                int key4 = StringDecoder.nextKey();
                bundle.putLong(StringDecoder.decode(key4 * 3 % key4 == 0 ? "" : StringDecoder.xorWith(13, ""), 3, 120), appInfo.timestamp);
            }
        } else if (bundle != null && appInfo == null && overwrite) {
            int key5 = StringDecoder.nextKey();
            bundle.remove(StringDecoder.decode(key5 * 5 % key5 != 0 ? StringDecoder.reverse("", 70) : "", 2, 95));
            int key6 = StringDecoder.nextKey();
            bundle.remove(StringDecoder.decode(key6 * 3 % key6 == 0 ? "" : StringDecoder.mask("", 67), 3, 84));
            int key7 = StringDecoder.nextKey();
            bundle.remove(StringDecoder.decode(key7 * 5 % key7 == 0 ? "" : StringDecoder.unscramble("", 54, 3), 5, 113));
        }
    }
}
