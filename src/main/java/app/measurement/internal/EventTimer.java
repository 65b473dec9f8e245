/*
 * Times named events and the span during which any of them is open, and reports both through
 * EventManager. startEvent counts nested starts per name and keeps the first start time; endEvent
 * counts down and, at zero, reports that event, and when no names remain it also reports the span
 * from sessionStart. At most 100 distinct names are tracked. The async methods validate the name
 * and post a task so the map work happens on the executor.
 */
package app.measurement.internal;

import util.text.Strings;

import java.util.Map;

public final class EventTimer extends AppComponent {

    /**
     * Start time of each open name, written only when its count goes from absent to 1, so nested
     * starts never overwrite it.
     */
    public final Map<String, Long> eventStartTimes = new androidx.collection.ArrayMap<>();

    // Number of pending starts per event name.
    public final Map<String, Integer> eventCounts = new androidx.collection.ArrayMap<>();

    /**
     * Time of the first start after all counts were empty; 0 means unset, which endEvent treats as
     * a missing span start.
     */
    public long sessionStart;

    public EventTimer(AppContext context) {
        super(context);
    }

    /**
     * Reports one finished event: a null screen or an elapsed time under 1000 ms is only logged as
     * an error. Otherwise the name, elapsed time and screen details go into a bundle passed to
     * EventManager.logEvent. For example, 999 ms is rejected and 1000 ms is logged.
     */
    public final void reportEvent(String eventName, long elapsedTime, ScreenInfo screenInfo) {
        if (screenInfo == null) {
            MessageTask errorLogger = getLogger().error;
            int key = Strings.StringDecoder.keyC();
            errorLogger.log(Strings.StringDecoder.decodeRange(key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decodePrefix(96, ""), 2, 73));
        } else if (elapsedTime < 1000) {
            MessageTask errorLogger = getLogger().error;
            int key = Strings.StringDecoder.keyC();
            errorLogger.logArgs1(Strings.StringDecoder.decodeRange(key * 4 % key != 0
                    ? Strings.StringDecoder.decodePrefix(51, "") : "", 3, 101), elapsedTime);
        } else {
            android.os.Bundle bundle = new android.os.Bundle();
            int key = Strings.StringDecoder.keyC();
            bundle.putString(Strings.StringDecoder.decodeRange(key * 5 % key == 0 ? ""
                    : Strings.StringDecoder.decodeRange("", 34, 47), 4, 50), eventName);
            key = Strings.StringDecoder.keyC();
            bundle.putLong(Strings.StringDecoder.decodeRange(key * 2 % key == 0 ? ""
                    : Strings.StringDecoder.decodeSuffix(40, ""), 5, 32), elapsedTime);
            ScreenTracker.writeScreenToBundle(screenInfo, bundle, true);
            EventManager eventManager = getEventManager();
            key = Strings.StringDecoder.keyC();
            String label = Strings.StringDecoder.decodeRange(key * 4 % key != 0
                    ? Strings.StringDecoder.decodeIndexed(64, 120, "") : "", 2, 78);
            key = Strings.StringDecoder.keyC();
            eventManager.logEvent(label, Strings.StringDecoder.decodeRange(key * 5 % key == 0 ? ""
                    : Strings.StringDecoder.decodeShort("", 83), 1, 5), bundle);
        }
    }

    /**
     * Same checks as reportEvent, but for the whole span during which any timer was open; the
     * bundle carries the elapsed time and screen details and no event name.
     */
    public final void reportDuration(long elapsedTime, ScreenInfo screenInfo) {
        if (screenInfo == null) {
            MessageTask errorLogger = getLogger().error;
            int key = Strings.StringDecoder.keyB();
            errorLogger.log(Strings.StringDecoder.decodeLabel(17, 1, key * 5 % key == 0 ? ""
                    : Strings.StringDecoder.decodeTag("", 123)));
        } else if (elapsedTime < 1000) {
            MessageTask errorLogger = getLogger().error;
            int key = Strings.StringDecoder.keyB();
            errorLogger.logArgs1(Strings.StringDecoder.decodeLabel(63, 4, key * 4 % key == 0 ? ""
                    : Strings.StringDecoder.decodeTag("", 5)), elapsedTime);
        } else {
            android.os.Bundle bundle = new android.os.Bundle();
            int key = Strings.StringDecoder.keyB();
            bundle.putLong(Strings.StringDecoder.decodeLabel(23, 2, key * 5 % key != 0
                    ? Strings.StringDecoder.decodeKeyed(79, 57, "") : ""), elapsedTime);
            ScreenTracker.writeScreenToBundle(screenInfo, bundle, true);
            EventManager eventManager = getEventManager();
            key = Strings.StringDecoder.keyB();
            String label = Strings.StringDecoder.decodeLabel(121, 2, key * 4 % key == 0 ? ""
                    : Strings.StringDecoder.decodePrefix(81, ""));
            key = Strings.StringDecoder.keyB();
            eventManager.logEvent(label, Strings.StringDecoder.decodeLabel(20, 5, key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decodeSuffix(74, "")), bundle);
        }
    }

    /**
     * Must run on the priority worker after initialization, with a non-empty name.
     */
    public final void startEvent(String eventName, long timestampMillis) {
        assertOnPriorityWorker();
        ensureInitialized();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(eventName);
        // The first start after every timer has ended opens a new span, so its timestamp becomes
        // the start that reportDuration measures from.
        if (eventCounts.isEmpty()) {
            sessionStart = timestampMillis;
        }
        Integer currentCount = eventCounts.get(eventName);
        // A repeated start of an open name only raises its count and keeps the original start
        // time, so nested starts measure from the outermost one.
        if (currentCount != null) {
            eventCounts.put(eventName, currentCount.intValue() + 1);
        } else if (eventCounts.size() >= 100) {
            MessageTask infoLogger = getLogger().info;
            int key = Strings.StringDecoder.keyA();
            infoLogger.log(Strings.StringDecoder.decodeBlock(key * 3 % key == 0 ? ""
                    : Strings.StringDecoder.decodeRange("", 17, 119), 5, 55));
        } else {
            eventCounts.put(eventName, 1);
            eventStartTimes.put(eventName, timestampMillis);
        }
    }

    public final void endEvent(String eventName, long timestampMillis) {
        assertOnPriorityWorker();
        ensureInitialized();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(eventName);
        Integer currentCount = eventCounts.get(eventName);
        // Ending a name that was never started, or was already fully ended, only logs a warning.
        if (currentCount == null) {
            MessageTask warnLogger = getLogger().warning;
            int key = Strings.StringDecoder.keyA();
            warnLogger.logArgs1(Strings.StringDecoder.decodeBlock(key * 2 % key == 0 ? ""
                    : Strings.StringDecoder.decodeShort("", 2), 3, 80), eventName);
            return;
        }
        // The screen is read once, so the event report and the span report describe the same
        // screen.
        ScreenInfo screenInfo = getScreenTracker().getCurrentScreenInfo();
        // Example: after two starts the count is 2. The first end stores 1 and returns; the second
        // reaches 0 and reports the time elapsed since the first start.
        int newCount = currentCount.intValue() - 1;
        if (newCount == 0) {
            eventCounts.remove(eventName);
            Long startTimestampMillis = eventStartTimes.get(eventName);
            if (startTimestampMillis == null) {
                MessageTask warnLogger = getLogger().warning;
                int key = Strings.StringDecoder.keyA();
                warnLogger.log(Strings.StringDecoder.decodeBlock(key * 5 % key == 0 ? ""
                        : Strings.StringDecoder.decodeKeyed(118, 5, ""), 5, 117));
            } else {
                long elapsedTime = timestampMillis - startTimestampMillis.longValue();
                eventStartTimes.remove(eventName);
                reportEvent(eventName, elapsedTime, screenInfo);
            }
            // When the last open name closes, the span is reported and sessionStart is reset to 0,
            // so the next startEvent opens a fresh span.
            if (eventCounts.isEmpty()) {
                if (sessionStart == 0) {
                    MessageTask warnLogger = getLogger().warning;
                    int key = Strings.StringDecoder.keyA();
                    warnLogger.log(Strings.StringDecoder.decodeBlock(key * 4 % key == 0 ? ""
                            : Strings.StringDecoder.decodeBlock("", 113, 11), 4, 20));
                    return;
                } else {
                    reportDuration(timestampMillis - sessionStart, screenInfo);
                    sessionStart = 0L;
                    return;
                }
            }
            return;
        }
        // The event is still nested, so only the lowered count is stored and nothing is reported.
        eventCounts.put(eventName, newCount);
    }

    /**
     * Reports every open event and the span up to the given time, then restarts their clocks at
     * that time. Counts are left alone, so the events stay open and later ends measure from this
     * timestamp.
     */
    public final void endAllEvents(long timestampMillis) {
        ScreenInfo screenInfo = getScreenTracker().getCurrentScreenInfo();
        for (String event : eventStartTimes.keySet()) {
            reportEvent(event, timestampMillis - eventStartTimes.get(event).longValue(), screenInfo);
        }
        if (!eventStartTimes.isEmpty()) {
            reportDuration(timestampMillis - sessionStart, screenInfo);
        }
        resetAllTimers(timestampMillis);
    }

    /**
     * Moves every tracked start time, and the session start if any event is open, to the given
     * timestamp, so time before it is not counted again.
     */
    public final void resetAllTimers(long timestamp) {
        for (String event : eventStartTimes.keySet()) {
            eventStartTimes.put(event, timestamp);
        }
        if (!eventStartTimes.isEmpty()) {
            sessionStart = timestamp;
        }
    }

    /**
     * A null or empty name is warned about on the caller's thread. A valid one is posted as a
     * StartEventTask to the executor instead of calling startEvent, which asserts it runs on the
     * priority worker.
     */
    public final void startEventAsync(String s, long time) {
        if (s == null || s.length() == 0) {
            MessageTask warnLogger = getLogger().warning;
            int key = Strings.StringDecoder.keyA();
            warnLogger.log(Strings.StringDecoder.decodeBlock(key * 4 % key == 0 ? ""
                    : Strings.StringDecoder.decodePrefix(2, ""), 4, 122));
        } else {
            getExecutor().post(new StartEventTask(this, s, time));
        }
    }

    /**
     * Mirror of startEventAsync for ending: it posts an EndEventTask.
     */
    public final void endEventAsync(String s, long time) {
        if (s == null || s.length() == 0) {
            MessageTask warnLogger = getLogger().warning;
            int key = Strings.StringDecoder.keyA();
            warnLogger.log(Strings.StringDecoder.decodeBlock(key * 3 % key != 0
                    ? Strings.StringDecoder.decodeKeyed(23, 44, "") : "", 1, 32));
        } else {
            getExecutor().post(new EndEventTask(this, s, time));
        }
    }
}
