package app.settings2;

import app.tracking.EventTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tracking events registered by processes and lambdas: for each event, the platforms to tell and the
 * parameters each platform gets (a value under the platform's own name for it).
 */
public class TrackingRegistry {

    public Map<String, Map<String, Map<String, String>>> events = new ConcurrentHashMap<>();

    /** Registers a parameter of an event for a platform; the alias, when given, is the name the platform uses. */
    public void register(String eventId, String platform, String paramKey, String paramValue, String paramAlias) {
        Map<String, Map<String, String>> platforms = events.get(eventId);
        if (platforms == null) {
            platforms = new ConcurrentHashMap<>();
            events.put(eventId, platforms);
        }
        Map<String, String> params = platforms.get(platform);
        if (params == null) {
            params = new ConcurrentHashMap<>();
            platforms.put(platform, params);
        }
        String name = paramAlias != null && !paramAlias.isEmpty() ? paramAlias : paramKey;
        if (name != null && paramValue != null) {
            params.put(name, paramValue);
        }
    }

    /** Hands the event with its parameters to the tracker of each platform registered for it. */
    public void track(Object config, String eventId) {
        Map<String, Map<String, String>> platforms = events.get(eventId);
        if (platforms == null) {
            return;
        }
        for (Map.Entry<String, Map<String, String>> platform : platforms.entrySet()) {
            EventTracker tracker = ServiceLocator.trackers.get(platform.getKey());
            if (tracker != null) {
                tracker.track(eventId, new ConcurrentHashMap<String, String>(platform.getValue()));
            }
        }
    }
}
