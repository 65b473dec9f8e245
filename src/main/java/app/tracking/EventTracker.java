package app.tracking;

import java.util.Map;

/**
 * A tracking platform registered by a plugin: receives an event with its parameters.
 */
public interface EventTracker {
    void track(String event, Map<String, String> params);
}
