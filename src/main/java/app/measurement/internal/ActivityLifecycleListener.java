/*
 * Feeds activity lifecycle callbacks into the measurement host held in host, and keeps no state of
 * its own. Creation reads the launching intent's URI for link data and restores any saved screen
 * info. Resume and pause update the screen tracker and post timing tasks to the session trackers.
 * Saving state and destruction keep the tracker's per-activity map in step with the activity's
 * life.
 */
package app.measurement.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import common.text.Strings.StringDecoder;

@TargetApi(14)
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Source of every logger, validator and tracker used below; set once in the constructor and
     * never replaced.
     */
    public final EventManager host;

    public ActivityLifecycleListener(EventManager host) {
        this.host = host;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The intent handling is wrapped so that a failure while parsing or logging is itself
        // logged, and the screen restore after the catch still runs.
        try {
            MessageTask verbose = this.host.getLogger().verbose;
            int len1 = StringDecoder.seed();
            verbose.log(StringDecoder.decode(5, 115, len1 * 4 % len1 != 0 ? StringDecoder.unscramble(87, "") : ""));
            Intent intent = activity.getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                // Labeled so the breaks below can leave the link handling early without leaving
                // the method.
                deepLink: if (data != null && data.isHierarchical()) {
                    // A null bundle means a fresh creation rather than a recreation from saved
                    // state, so a rotation, for example, does not log the same link event a second
                    // time.
                    if (bundle == null) {
                        Bundle params = this.host.getEventValidator().parseUriParams(data);
                        this.host.getEventValidator();
                        String str;
                        // The event name depends only on whether EventValidator recognizes the
                        // intent's source; each branch yields its own decoded name.
                        if (EventValidator.isKnownIntentSource(intent)) {
                            int seed = StringDecoder.seed();
                            str = StringDecoder.decode(3, 29, seed * 3 % seed == 0 ? "" : StringDecoder.translate(15, 88, ""));
                        } else {
                            int seed = StringDecoder.seed();
                            str = StringDecoder.decode(5, 106, seed * 5 % seed != 0 ? StringDecoder.unmask("", 12, 77) : "");
                        }
                        // When parseUriParams returns null, no event is logged, but the
                        // query-parameter check below still runs.
                        if (params != null) {
                            EventManager manager = this.host;
                            int seed = StringDecoder.seed();
                            manager.logEvent(str, StringDecoder.decode(2, 125, seed * 2 % seed == 0 ? "" : StringDecoder.unscramble(31, "")), params);
                        }
                    }

                    int seed = StringDecoder.seed();
                    // Reads one named query parameter from the same URI; this sits outside the
                    // bundle check, so it also runs for recreated activities.
                    String queryParameter = data.getQueryParameter(StringDecoder.decode(6, 14, seed * 2 % seed == 0 ? "" : StringDecoder.translate(117, 11, "")));
                    // A missing or empty parameter ends the link handling here, with nothing
                    // logged and no property set.
                    if (TextUtils.isEmpty(queryParameter)) {
                        break deepLink;
                    }

                    seed = StringDecoder.seed();
                    // accepted stays true only if the value contains this first substring and also
                    // at least one of the five checked next. For example, a value holding the
                    // first and the third passes, while a value holding only the first, or only
                    // the third, is rejected.
                    boolean matched = queryParameter.contains(StringDecoder.decode(4, 96, seed * 2 % seed == 0 ? "" : StringDecoder.restore("", 25, 58)));
                    boolean accepted = true;
                    if (matched) {
                        seed = StringDecoder.seed();
                        if (!queryParameter.contains(StringDecoder.decode(3, 62, seed * 4 % seed == 0 ? "" : StringDecoder.reveal("", 56)))) {
                            seed = StringDecoder.seed();
                            if (!queryParameter.contains(StringDecoder.decode(5, 47, seed * 2 % seed != 0 ? StringDecoder.expand("", 33) : ""))) {
                                seed = StringDecoder.seed();
                                if (!queryParameter.contains(StringDecoder.decode(5, 117, seed * 4 % seed == 0 ? "" : StringDecoder.unscramble(120, "")))) {
                                    seed = StringDecoder.seed();
                                    if (!queryParameter.contains(StringDecoder.decode(2, 6, seed * 5 % seed != 0 ? StringDecoder.restore("", 113, 52) : ""))) {
                                        seed = StringDecoder.seed();
                                        if (!queryParameter.contains(StringDecoder.decode(1, 14, seed * 2 % seed == 0 ? "" : StringDecoder.expand("", 84)))) {
                                            accepted = false;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        accepted = false;
                    }

                    // A rejected value is logged at info level and handling stops, so no user
                    // property is set.
                    if (!accepted) {
                        MessageTask info = this.host.getLogger().info;
                        seed = StringDecoder.seed();
                        info.log(StringDecoder.decode(2, 79, seed * 2 % seed != 0 ? StringDecoder.resolve("", 20, 41) : ""));
                        break deepLink;
                    }

                    MessageTask info = this.host.getLogger().info;
                    seed = StringDecoder.seed();
                    info.logArgs1(StringDecoder.decode(2, 77, seed * 3 % seed != 0 ? StringDecoder.unwrap(85, "") : ""), queryParameter);
                    if (!TextUtils.isEmpty(queryParameter)) {
                        EventManager manager = this.host;
                        seed = StringDecoder.seed();
                        String origin = StringDecoder.decode(4, 122, seed * 3 % seed != 0 ? StringDecoder.decode(14, 58, "") : "");
                        seed = StringDecoder.seed();
                        // Stores the parameter value as a user property, passing true and the
                        // wall-clock time from the app clock rather than elapsed time.
                        manager.setUserProperty(origin, StringDecoder.decode(5, 95, seed * 4 % seed != 0 ? StringDecoder.decode(19, 8, "") : ""), queryParameter, true, manager.app.clock.currentTimeMillis());
                    }
                }
            }
        } catch (Exception e) {
            MessageTask error = this.host.getLogger().error;
            int seed = StringDecoder.seed();
            error.logArgs1(StringDecoder.decode(5, 23, seed * 2 % seed == 0 ? "" : StringDecoder.reveal("", 8)), e);
        }

        ScreenTracker tracker = this.host.getScreenTracker();
        // Only a recreated activity has a bundle. If it holds the nested screen bundle, its two
        // strings and one long become a ScreenInfo stored under this activity, replacing any
        // earlier entry.
        if (bundle != null) {
            int salt = StringDecoder.salt();
            Bundle saved = bundle.getBundle(StringDecoder.unscramble(4, salt * 2 % salt != 0 ? StringDecoder.resolve("", 97, 46) : ""));
            if (saved != null) {
                ScreenInfo screenInfo = new ScreenInfo(saved.getString(StringDecoder.unscramble(3, (salt = StringDecoder.salt()) * 5 % salt != 0 ? StringDecoder.restore("", 59, 92) : "")),
                        saved.getString(StringDecoder.unscramble(2, (salt = StringDecoder.salt()) * 4 % salt == 0 ? "" : StringDecoder.expand("", 108))),
                        saved.getLong(StringDecoder.unscramble(3, (salt = StringDecoder.salt()) * 5 % salt != 0 ? StringDecoder.unscramble(71, "") : "")));
                tracker.screenInfos.put(activity, screenInfo);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ScreenTracker tracker = this.host.getScreenTracker();
        // Marks the resumed activity's stored ScreenInfo as the current screen, passing false.
        tracker.setCurrentScreenInfo(activity, tracker.getScreenInfo(activity), false);
        SessionTracker usageTracker = tracker.getSessionTracker();
        // The time is read on the callback thread before posting, so the task sees when the resume
        // happened rather than when the executor reaches it.
        long elapsedRealtime = usageTracker.app.clock.elapsedRealtime();
        usageTracker.getExecutor().post(new DelayedCallTask(usageTracker, elapsedRealtime));
        // The same post is repeated for the host's session tracker, with its own fresh clock
        // reading.
        SessionTracker sessionTracker = this.host.getSessionTracker();
        long sessionElapsed = sessionTracker.app.clock.elapsedRealtime();
        sessionTracker.getExecutor().post(new DelayedCallTask(sessionTracker, sessionElapsed));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ScreenTracker tracker = this.host.getScreenTracker();
        // Looked up before activeScreen is cleared, then handed to ResetTask.
        ScreenInfo screenInfo = tracker.getScreenInfo(activity);
        // The active screen moves to previousScreen first; clearing it before this copy would lose
        // it.
        tracker.previousScreen = tracker.activeScreen;
        tracker.activeScreen = null;
        tracker.getExecutor().post(new ResetTask(tracker, screenInfo));
        SessionTracker sessionTracker = this.host.getSessionTracker();
        long elapsedRealtime = sessionTracker.app.clock.elapsedRealtime();
        // Pause posts DelayedCallTask2 where resume posts DelayedCallTask, again with the time
        // captured inside the callback.
        sessionTracker.getExecutor().post(new DelayedCallTask2(sessionTracker, elapsedRealtime));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Hands the outgoing bundle to the tracker; onActivityCreated reads its nested screen
        // bundle back when the activity is recreated.
        this.host.getScreenTracker().saveActivityState(activity, bundle);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Drops the activity's entry so the map holds nothing for destroyed activities.
        this.host.getScreenTracker().screenInfos.remove(activity);
    }
}
