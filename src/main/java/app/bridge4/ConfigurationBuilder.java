/*
 * Builds a compact text from a template name and a map of variables, and sends sequence tracking
 * events to each registered EventTracker. For every variable, buildConfigString appends key and
 * value and then the footer of a configuration sequence looked up in the current settings reader
 * by template, key and value. track builds a fresh parameter map per tracker, running
 * buildConfigString for both the source and the target, and passes it under the SEQUENCE event
 * key.
 */
package app.bridge4;

import app.config3.ConfigSection;
import app.core.tracking.TrackingEvent;
import app.core.tracking.TrackingParam;
import app.core.tracking.TrackingStatus;
import app.model.Document2;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.tracking.EventTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationSequence;

public class ConfigurationBuilder {
	public static final ConfigurationBuilder INSTANCE = new ConfigurationBuilder();

    /**
     * Returns empty for a null or empty map. Entries are joined with ";" and each becomes
     * key:value: followed by the footer, or by nothing when no sequence is found; for example
     * {a=1, b=2} with footers F and G gives "a:1:F;b:2:G", in the map's iteration order. The
     * result is never null.
     */
    public final String buildConfigString(String templateName, Map<String, String> variables) {
        String variablesString = "";
        if (variables != null && !variables.isEmpty()) {
            for (Map.Entry<String, String> variable : variables.entrySet()) {
                if (!variablesString.equals("")) {
                    variablesString += ";";
                }
                String prefix = variablesString + variable.getKey() + ":" + variable.getValue() + ":";

                // The sequence store is fetched from SettingsStore on each entry, so the current
                // reader and its root must already be set up when this runs.
                ConfigSection provider = SettingsStore.getInstance().currentReader.root.sequences;
                Document2 entry = provider.store.findSequence(provider.context, templateName, variable.getKey(), variable.getValue());
                // A found document is turned into a ConfigurationSequence through its Transformer
                // and cast; a missing one leaves the sequence null.
                ConfigurationSequence sequence = entry == null ? null : (ConfigurationSequence) ConfigurationSequence.Transformer.apply(entry);
                variablesString = prefix + (sequence == null ? "" : sequence.sequence.footer);
            }
        }
        return variablesString;
    }

    /**
     * Does nothing when the tracker map is null or empty. success chooses the SUCCESS or FAILURE
     * status value and value is sent as its decimal text.
     */
    public void track(String name, String sourceName, Map<String, String> sourceValues, String targetName, Map<String, String> targetValues, boolean success, float value) {
        ConcurrentMap<String, EventTracker> trackers = ServiceLocator.trackers;
        if (trackers != null && !trackers.values().isEmpty()) {
            for (EventTracker tracker : trackers.values()) {
                // The map is filled in an instance initializer, once per tracker, so each tracker
                // gets its own map and both strings are rebuilt for each one.
                ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>() {
                    {
                        put(TrackingParam.STATUS.key, (success ? TrackingStatus.SUCCESS : TrackingStatus.FAILURE).value);
                        // ConcurrentHashMap refuses null values, so name and targetName must be
                        // non-null; only sourceName is replaced by empty when null.
                        put(TrackingParam.NAME.key, name);
                        put(TrackingParam.SOURCE.key, sourceName == null ? "" : sourceName);
                        String sourceString = ConfigurationBuilder.this.buildConfigString(sourceName, sourceValues);
                        put(TrackingParam.SOURCE_VALUES.key, sourceString != null ? sourceString : "");
                        put(TrackingParam.TARGET.key, targetName);
                        String targetString = ConfigurationBuilder.this.buildConfigString(targetName, targetValues);
                        put(TrackingParam.TARGET_VALUES.key, targetString);
                        put(TrackingParam.VALUE.key, String.valueOf(value));
                    }
                };
                tracker.track(TrackingEvent.SEQUENCE.key, params);
            }
        }
    }
}
