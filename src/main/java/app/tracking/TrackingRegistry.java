/*
 * Keeps, for each event id, the platforms registered for it and each platform's parameters, and
 * sends a tracked event to the tracker that ServiceLocator.trackers holds for each of those
 * platforms. register and track both lock the registry, so they do not run at the same time.
 */
package app.tracking;

import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.settings2.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * The tracking events a process or a JS lambda registered: for each event id and platform, the
 * parameters to send (platform parameter key, value template, alias). Tracking an event sends it
 * to every registered platform's tracker with the values expanded for the view.
 */
public class TrackingRegistry {

    public static class Parameter {
        public final String key;
        public final String value;
        public final String alias;

        public Parameter(String key, String value, String alias) {
            this.key = key;
            this.value = value;
            this.alias = alias;
        }
    }

    /**
     * Maps event id to platform to parameter list. The inner map is a LinkedHashMap, so platforms
     * are sent in the order in which they were first registered.
     */
    public final Map<String, Map<String, List<Parameter>>> events = new HashMap<>();

    public synchronized void register(String eventID, String platform, String platformParamKey, String platformParamValue, String platformParamAlias) {
        Map<String, List<Parameter>> platforms = events.get(eventID);
        if (platforms == null) {
            platforms = new LinkedHashMap<>();
            events.put(eventID, platforms);
        }
        List<Parameter> parameters = platforms.get(platform);
        if (parameters == null) {
            parameters = new ArrayList<>();
            platforms.put(platform, parameters);
        }
        // A call with a null or empty key still creates the platform entry, so the event is sent
        // to that platform with no parameters.
        if (platformParamKey != null && !platformParamKey.equals("")) {
            parameters.add(new Parameter(platformParamKey, platformParamValue, platformParamAlias));
        }
    }

    public synchronized void track(InterfaceView view, String eventID) {
        Map<String, List<Parameter>> platforms = events.get(eventID);
        ConcurrentMap<String, EventTracker> trackers = ServiceLocator.trackers;
        // Nothing is sent for an unknown event, or while no trackers are available.
        if (platforms == null || trackers == null) {
            return;
        }
        for (Map.Entry<String, List<Parameter>> platform : platforms.entrySet()) {
            EventTracker tracker = trackers.get(platform.getKey());
            if (tracker == null) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            for (Parameter parameter : platform.getValue()) {
                // A non-empty alias replaces the key as the parameter name. When two parameters
                // end up with the same name, only the later value stays in the map.
                String name = parameter.alias != null && !parameter.alias.equals("") ? parameter.alias : parameter.key;
                String value = parameter.value == null ? "" : PlaceholderExpander.expandFull(view, parameter.value, null);
                params.put(name, value);
            }
            tracker.track(eventID, params);
        }
    }
}
