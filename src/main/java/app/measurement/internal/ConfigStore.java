/*
 * Caches per-app configuration decoded from stored message bytes and answers property, boolean and
 * integer lookups from those caches. loadConfig fills six maps keyed by app id from the event
 * store blob on first use, and every getter calls it first, so the first lookup for an app
 * triggers the load. storeConfig replaces the cached maps from new bytes, rewrites the rule filter
 * rows in one database transaction, then saves the config back without its rules. The component
 * must be started and initialized before loading or storing, which both methods check before doing
 * anything else.
 */
package app.measurement.internal;

import app.collect.internal.CodedInputStream;
import app.collect.internal.CodedOutputStream;
import app.collect.internal.ConfigEntry;
import app.collect.internal.ConfigProperty;
import app.collect.internal.ConfigResult;
import app.collect.internal.ConfigRule;
import app.collect.internal.EventFilter;
import app.collect.internal.FilterClause;
import app.collect.internal.PropertyFilter;
import app.maps.model.CollectionFilters;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Implements PropertyProvider by looking up properties per app id; all caches are plain ArrayMaps
 * with no locking of their own.
 */
public final class ConfigStore extends StartableComponent implements PropertyProvider {
    /**
     * App id to a name-to-value map built by toPropertyMap; a null value is stored when the event
     * store has no blob for the app.
     */
    public final Map<String, Map<String, String>> properties = new androidx.collection.ArrayMap<>();
    /**
     * App id to entry name to the entry's value, filled by populateMaps and read by
     * getBooleanFlag.
     */
    public final Map<String, Map<String, Boolean>> booleanSettings = new androidx.collection.ArrayMap<>();
    /**
     * App id to entry name to the entry's default value, read by getBooleanDefault.
     */
    public final Map<String, Map<String, Boolean>> booleanDefaults = new androidx.collection.ArrayMap<>();
    /**
     * Parsed config per app; loadConfig skips loading only when this map holds a non-null result
     * for the app.
     */
    public final Map<String, ConfigResult> configs = new androidx.collection.ArrayMap<>();
    /**
     * Holds the third argument of storeConfig per app; loadConfig always stores null here.
     */
    public final Map<String, String> appIds = new androidx.collection.ArrayMap<>();
    /**
     * App id to entry name to integer, holding only values that passed the range check in
     * populateMaps.
     */
    public final Map<String, Map<String, Integer>> integerSettings = new androidx.collection.ArrayMap<>();

    /**
     * Builds a new map from the config's properties; a null array gives an empty map, null
     * elements are skipped, and for a repeated name the later value replaces the earlier one, so
     * names a=1 then a=2 give a=2.
     */
    public static Map<String, String> toPropertyMap(ConfigResult configResult) {
        androidx.collection.ArrayMap<String, String> map = new androidx.collection.ArrayMap<>();
        ConfigProperty[] configProperties = configResult.properties;
        if (configProperties != null) {
            for (ConfigProperty configProperty : configProperties) {
                if (configProperty != null) {
                    map.put(configProperty.name, configProperty.value);
                }
            }
        }
        return map;
    }

    public ConfigStore(UploadController serviceManager) {
        super(serviceManager);
    }

    /**
     * Builds three new maps from the config entries and then replaces the app's previous maps
     * wholesale. Each element of entries is dereferenced, so none may be null.
     */
    public final void populateMaps(String str, ConfigResult configResult) {
        androidx.collection.SimpleArrayMap map = new androidx.collection.ArrayMap<>();
        androidx.collection.SimpleArrayMap map2 = new androidx.collection.ArrayMap<>();
        androidx.collection.SimpleArrayMap map3 = new androidx.collection.ArrayMap<>();
        ConfigEntry[] entries = configResult.entries;
        if (entries != null) {
            for (ConfigEntry configEntry : entries) {
                // An entry with an empty or null name is logged as a warning and left out of all
                // three maps.
                if (TextUtils.isEmpty(configEntry.name)) {
                    MessageTask messageTask = getLogger().warning;
                    int seed = b.r.a_2.a_3.c();
                    messageTask.log(b.r.a_2.a_3.d(119, 4, seed * 2 % seed != 0 ? b.r.a_2.a_3.k("", 8, 21) : ""));
                } else {
                    // The mapped name is written back into the entry itself, so the ConfigResult
                    // cached in configs also carries it; an empty mapping leaves the original
                    // name.
                    String mapName = CollectionFilters.mapName(configEntry.name, StringTable.primaryStrings, StringTable.secondaryStrings);
                    if (!TextUtils.isEmpty(mapName)) {
                        configEntry.name = mapName;
                    }
                    // Value and default are stored even when null; the boolean getters then read
                    // that entry as false.
                    map.put(configEntry.name, configEntry.value);
                    map2.put(configEntry.name, configEntry.defaultValue);
                    Integer integerValue = configEntry.integerValue;
                    if (integerValue != null) {
                        // Only values in the range 2..65535 are accepted.
                        if (integerValue.intValue() >= 2 && configEntry.integerValue.intValue() <= 65535) {
                            map3.put(configEntry.name, configEntry.integerValue);
                        } else {
                            MessageTask messageTask2 = getLogger().warning;
                            int seed2 = b.r.a_2.a_3.c();
                            messageTask2.logArgs2(b.r.a_2.a_3.d(84, 4, seed2 * 5 % seed2 != 0 ? b.r.a_2.a_3.d(52, 3, "") : ""), configEntry.name, configEntry.integerValue);
                        }
                    }
                }
            }
        }
        ((Map) this.booleanSettings).put(str, map);
        ((Map) this.booleanDefaults).put(str, map2);
        ((Map) this.integerSettings).put(str, map3);
    }

    /**
     * Returns a fresh ConfigResult in every case, never null: null bytes give an empty result
     * without logging, and a decode failure logs a warning and discards any fields merged before
     * the error.
     */
    public final ConfigResult parseConfig(String str, byte[] bArr) {
        ConfigResult configResult = new ConfigResult();
        if (bArr == null) {
            return configResult;
        }
        CodedInputStream input = CodedInputStream.newInstance(bArr, bArr.length);
        try {
            configResult.mergeFrom(input);
            // Successful decodes are logged at verbose level with the config's version and
            // timestamp.
            MessageTask messageTask = getLogger().verbose;
            int seed = b.r.a_2.a_3.r();
            messageTask.logArgs2(b.r.a_2.a_3.s(2, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.b("", 117)), configResult.version, configResult.timestamp);
            return configResult;
        } catch (IOException e) {
            MessageTask messageTask2 = getLogger().warning;
            Object wrapString = EventLogger.wrapText(str);
            int seed2 = b.r.a_2.a_3.r();
            messageTask2.logArgs2(b.r.a_2.a_3.s(1, seed2 * 2 % seed2 != 0 ? b.r.a_2.a_3.o("", 45) : ""), wrapString, e);
            return new ConfigResult();
        }
    }

    @Override
    public final boolean onStart() {
        return false;
    }

    /**
     * Loads an app's config from the event store at most once while a non-null result stays
     * cached.
     */
    public final void loadConfig(String str) {
        checkStarted();
        ensureInitialized();
        Preconditions.checkNotEmpty(str);
        if (this.configs.get(str) == null) {
            byte[] loadBlob = getStats3().loadBlob(str);
            // With no stored blob, every map gets an explicit null entry for the app, which the
            // getters read as "no settings".
            if (loadBlob == null) {
                this.properties.put(str, null);
                this.booleanSettings.put(str, null);
                this.booleanDefaults.put(str, null);
                this.configs.put(str, null);
                this.appIds.put(str, null);
                this.integerSettings.put(str, null);
                return;
            }
            // Properties and the three setting maps are built before the result itself is cached.
            ConfigResult parseConfig = parseConfig(str, loadBlob);
            this.properties.put(str, toPropertyMap(parseConfig));
            populateMaps(str, parseConfig);
            this.configs.put(str, parseConfig);
            this.appIds.put(str, null);
        }
    }

    /**
     * Parses and caches the new config, maps filter names, rewrites the rule filters in the
     * database, then saves the config without rules. Returns true whenever no exception escapes,
     * including when the final update changes no row or fails.
     */
    public final boolean storeConfig(String str, byte[] bArr, String str2) {
        checkStarted();
        ensureInitialized();
        Preconditions.checkNotEmpty(str);
        ConfigResult parseConfig = parseConfig(str, bArr);
        populateMaps(str, parseConfig);
        // This same object is cached and later has its rules cleared, so after this call the
        // cached config holds no rules.
        this.configs.put(str, parseConfig);
        this.appIds.put(str, str2);
        this.properties.put(str, toPropertyMap(parseConfig));
        // The name mapping below changes the filter objects in place before they are written to
        // the database.
        UploadController serviceManager = this.owner;
        UploadController.checkInitialized(serviceManager.eventFilterEvaluator);
        StartableComponent serverBatchSender = serviceManager.eventFilterEvaluator;
        ConfigRule[] configRuleArr = parseConfig.rules;
        Preconditions.checkNotNull(configRuleArr);
        for (ConfigRule configRule : configRuleArr) {
            EventFilter[] eventFilterArr = configRule.eventFilters;
            for (EventFilter eventFilter : eventFilterArr) {
                // Unlike populateMaps, a non-null mapping is applied even when it is empty.
                String mapName = CollectionFilters.mapName(eventFilter.eventName, StringTable.primaryStrings, StringTable.secondaryStrings);
                if (mapName != null) {
                    eventFilter.eventName = mapName;
                }
                FilterClause[] filterClauseArr = eventFilter.clauses;
                for (FilterClause filterClause : filterClauseArr) {
                    String mapName2 = CollectionFilters.mapName(filterClause.value, StringTable2.primaryStrings, StringTable2.secondaryStrings);
                    if (mapName2 != null) {
                        filterClause.value = mapName2;
                    }
                }
            }
            PropertyFilter[] propertyFilterArr = configRule.propertyFilters;
            for (PropertyFilter propertyFilter : propertyFilterArr) {
                String mapName3 = CollectionFilters.mapName(propertyFilter.propertyName, StringTable3.names, StringTable3.alternateNames);
                if (mapName3 != null) {
                    propertyFilter.propertyName = mapName3;
                }
            }
        }
        EventStore stats3 = serverBatchSender.getStats3();
        stats3.checkStarted();
        stats3.ensureInitialized();
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(configRuleArr);
        // All deletes and inserts up to setTransactionSuccessful are committed together; an
        // exception skips that call and endTransaction in the finally block rolls them back.
        SQLiteDatabase openWritableDatabase = stats3.openWritableDatabase();
        openWritableDatabase.beginTransaction();
        try {
            stats3.checkStarted();
            stats3.ensureInitialized();
            Preconditions.checkNotEmpty(str);
            SQLiteDatabase openWritableDatabase2 = stats3.openWritableDatabase();
            int seed = b.r.a_2.a_3.t();
            String table = b.r.a_2.a_3.u(4, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.o("", 53));
            int seed2 = b.r.a_2.a_3.t();
            // Rows from both filter tables for this app are removed first, so the rules below
            // fully replace the stored set.
            openWritableDatabase2.delete(table, b.r.a_2.a_3.u(3, seed2 * 4 % seed2 != 0 ? b.r.a_2.a_3.b("", 89) : ""), new String[]{str});
            int seed3 = b.r.a_2.a_3.t();
            String table2 = b.r.a_2.a_3.u(2, seed3 * 2 % seed3 != 0 ? b.r.a_2.a_3.s(59, "") : "");
            int seed4 = b.r.a_2.a_3.t();
            openWritableDatabase2.delete(table2, b.r.a_2.a_3.u(2, seed4 * 5 % seed4 != 0 ? b.r.a_2.a_3.k("", 7, 122) : ""), new String[]{str});
            // Each rule is validated and saved on its own; a rule whose id is null is logged and
            // skipped without stopping the others.
            for (ConfigRule configRule2 : configRuleArr) {
                stats3.checkStarted();
                stats3.ensureInitialized();
                Preconditions.checkNotEmpty(str);
                Preconditions.checkNotNull(configRule2);
                Preconditions.checkNotNull(configRule2.eventFilters);
                Preconditions.checkNotNull(configRule2.propertyFilters);
                if (configRule2.id == null) {
                    MessageTask messageTask = stats3.getLogger().warning;
                    int seed5 = b.r.a_2.a_3.t();
                    messageTask.logArgs1(b.r.a_2.a_3.u(5, seed5 * 2 % seed5 != 0 ? b.r.a_2.a_3.m(93, 77, "") : ""), EventLogger.wrapText(str));
                } else {
                    int intValue = configRule2.id.intValue();
                    EventFilter[] eventFilterArr2 = configRule2.eventFilters;
                    int length2 = eventFilterArr2.length;
                    int i3 = 0;
                    // Scans the event filters first; the first one with a null id logs the app and
                    // rule id and skips the whole rule before anything is saved for it.
                    while (true) {
                        if (i3 >= length2) {
                            // A property filter without an id skips this rule.
                            boolean missingPropertyId = false;
                            for (PropertyFilter propertyFilter2 : configRule2.propertyFilters) {
                                if (propertyFilter2.id == null) {
                                    MessageTask messageTask2 = stats3.getLogger().warning;
                                    int seed6 = b.r.a_2.a_3.t();
                                    messageTask2.logArgs2(b.r.a_2.a_3.u(5, seed6 * 4 % seed6 != 0 ? b.r.a_2.a_3.s(39, "") : ""), EventLogger.wrapText(str), configRule2.id);
                                    missingPropertyId = true;
                                    break;
                                }
                            }
                            if (missingPropertyId) {
                                break;
                            }
                            boolean inserted = true;
                            EventFilter[] eventFilterArr3 = configRule2.eventFilters;
                            // Event filters are saved in order and saving stops at the first
                            // failure.
                            for (EventFilter eventFilter3 : eventFilterArr3) {
                                if (!stats3.saveEventFilter(str, intValue, eventFilter3)) {
                                    inserted = false;
                                    break;
                                }
                            }
                            if (inserted) {
                                // Property filters are attempted only when every event filter of
                                // the rule was saved.
                                for (PropertyFilter propertyFilter3 : configRule2.propertyFilters) {
                                    if (!stats3.insertOrReplaceEntry(str, intValue, propertyFilter3)) {
                                        inserted = false;
                                        break;
                                    }
                                }
                            }
                            // Drop the partially stored filters of this rule.
                            if (!inserted) {
                                // Removes rows matching both the app id and this rule's id from
                                // the two filter tables.
                                stats3.checkStarted();
                                stats3.ensureInitialized();
                                Preconditions.checkNotEmpty(str);
                                SQLiteDatabase openWritableDatabase3 = stats3.openWritableDatabase();
                                int seed7 = b.r.a_2.a_3.t();
                                String table3 = b.r.a_2.a_3.u(4, seed7 * 4 % seed7 != 0 ? b.r.a_2.a_3.u(76, "") : "");
                                int seed8 = b.r.a_2.a_3.t();
                                openWritableDatabase3.delete(table3, b.r.a_2.a_3.u(5, seed8 * 4 % seed8 == 0 ? "" : b.r.a_2.a_3.u(52, "")), new String[]{str, String.valueOf(intValue)});
                                int seed9 = b.r.a_2.a_3.t();
                                String table4 = b.r.a_2.a_3.u(3, seed9 * 3 % seed9 == 0 ? "" : b.r.a_2.a_3.s(3, ""));
                                int seed10 = b.r.a_2.a_3.t();
                                openWritableDatabase3.delete(table4, b.r.a_2.a_3.u(3, seed10 * 4 % seed10 == 0 ? "" : b.r.a_2.a_3.k("", 92, 1)), new String[]{str, String.valueOf(intValue)});
                            }
                            // Exits the scan loop once the rule has been fully handled.
                            break;
                        } else if (eventFilterArr2[i3].id == null) {
                            MessageTask messageTask3 = stats3.getLogger().warning;
                            int seed11 = b.r.a_2.a_3.t();
                            messageTask3.logArgs2(b.r.a_2.a_3.u(4, seed11 * 2 % seed11 == 0 ? "" : b.r.a_2.a_3.q("", 12, 3)), EventLogger.wrapText(str), configRule2.id);
                            break;
                        } else {
                            i3++;
                        }
                    }
                }
            }
            // Every rule id goes into the list, including null ids of skipped rules, and the list
            // is handed to deleteEntriesByIds inside the same transaction.
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (ConfigRule configRule3 : configRuleArr) {
                arrayList.add(configRule3.id);
            }
            stats3.deleteEntriesByIds(str, arrayList);
            openWritableDatabase.setTransactionSuccessful();
        } finally {
            openWritableDatabase.endTransaction();
        }
        // The config is stored without its rules; on failure the original bytes are kept.
        byte[] serialized;
        try {
            parseConfig.rules = null;
            // The buffer is sized exactly to the computed message size before writing.
            int size = parseConfig.updateCachedSize();
            serialized = new byte[size];
            parseConfig.writeTo(CodedOutputStream.newInstance(serialized, size));
        } catch (IOException e) {
            MessageTask messageTask4 = getLogger().warning;
            Object wrapString4 = EventLogger.wrapText(str);
            int seed12 = b.r.a_2.a_3.r();
            messageTask4.logArgs2(b.r.a_2.a_3.s(5, seed12 * 4 % seed12 != 0 ? b.r.a_2.a_3.u(70, "") : ""), wrapString4, e);
            serialized = bArr;
        }
        EventStore stats32 = getStats3();
        Preconditions.checkNotEmpty(str);
        stats32.ensureInitialized();
        stats32.checkStarted();
        ContentValues contentValues = new ContentValues();
        int seed13 = b.r.a_2.a_3.r();
        // A single column holding the serialized bytes is written.
        contentValues.put(b.r.a_2.a_3.s(5, seed13 * 5 % seed13 != 0 ? b.r.a_2.a_3.g("", 94, 26) : ""), serialized);
        try {
            SQLiteDatabase openWritableDatabase4 = stats32.openWritableDatabase();
            int seed14 = b.r.a_2.a_3.r();
            String table5 = b.r.a_2.a_3.s(3, seed14 * 3 % seed14 != 0 ? b.r.a_2.a_3.u(13, "") : "");
            int seed15 = b.r.a_2.a_3.r();
            // Updates only an existing row keyed by app id; when zero rows match, an error is
            // logged and no row is inserted.
            if (openWritableDatabase4.update(table5, contentValues, b.r.a_2.a_3.s(5, seed15 * 4 % seed15 == 0 ? "" : b.r.a_2.a_3.g("", 55, 43)), new String[]{str}) == 0) {
                MessageTask messageTask5 = stats32.getLogger().error;
                int seed16 = b.r.a_2.a_3.r();
                messageTask5.logArgs1(b.r.a_2.a_3.s(1, seed16 * 5 % seed16 == 0 ? "" : b.r.a_2.a_3.m(7, 124, "")), EventLogger.wrapText(str));
            }
        } catch (SQLiteException e2) {
            // A database error is logged with the app id and swallowed, so the method still
            // returns true.
            MessageTask messageTask6 = stats32.getLogger().error;
            int seed17 = b.r.a_2.a_3.r();
            messageTask6.logArgs2(b.r.a_2.a_3.s(4, seed17 * 5 % seed17 == 0 ? "" : b.r.a_2.a_3.d(17, 47, "")), EventLogger.wrapText(str), e2);
        }
        return true;
    }

    /**
     * Returns null when the event store had no blob for the app.
     */
    public final ConfigResult getConfig(String str) {
        checkStarted();
        ensureInitialized();
        Preconditions.checkNotEmpty(str);
        loadConfig(str);
        return this.configs.get(str);
    }

    /**
     * Only the cached ConfigResult is dropped; the other five maps keep their entries until the
     * next loadConfig reloads and overwrites them.
     */
    public final void removeConfig(String str) {
        ensureInitialized();
        this.configs.remove(str);
    }

    @Override
    public final String getProperty(String str, String str2) {
        ensureInitialized();
        loadConfig(str);
        Map<String, String> map = this.properties.get(str);
        return map != null ? map.get(str2) : null;
    }

    /**
     * True only when one fixed property is present and equals the empty string; a missing property
     * gives null and therefore false.
     */
    public final boolean isUnsetProperty(String str) {
        int seed = b.r.a_2.a_3.t();
        return "".equals(getProperty(str, b.r.a_2.a_3.u(5, seed * 4 % seed != 0 ? b.r.a_2.a_3.k("", 84, 2) : "")));
    }

    /**
     * Same test as isUnsetProperty applied to a different fixed property name.
     */
    public final boolean isEmptyProperty(String str) {
        int seed = b.r.a_2.a_3.j();
        return "".equals(getProperty(str, b.r.a_2.a_3.k(seed * 5 % seed != 0 ? b.r.a_2.a_3.b("", 96) : "", 2, 70)));
    }

    /**
     * Checks two property-based overrides before the stored setting, then falls back to false for
     * a missing app map or a missing or null entry. For example, when the first fixed property is
     * empty and EventValidator accepts the name, the result is true regardless of booleanSettings.
     */
    public final boolean getBooleanFlag(String str, String str2) {
        ensureInitialized();
        loadConfig(str);
        if (isUnsetProperty(str) && EventValidator.isNonEmpty(str2)) {
            return true;
        }
        if (isEmptyProperty(str) && EventValidator.isAllowedUnderscoreName(str2)) {
            return true;
        }
        Map<String, Boolean> map = this.booleanSettings.get(str);
        if (map == null) {
            return false;
        }
        Boolean bool = map.get(str2);
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    /**
     * One fixed name always returns true; every other name is read from booleanDefaults, with
     * false when absent.
     */
    public final boolean getBooleanDefault(String str, String str2) {
        ensureInitialized();
        loadConfig(str);
        int seed = b.r.a_2.a_3.t();
        if (b.r.a_2.a_3.u(4, seed * 4 % seed != 0 ? b.r.a_2.a_3.m(69, 9, "") : "").equals(str2)) {
            return true;
        }
        Map<String, Boolean> map = this.booleanDefaults.get(str);
        if (map == null) {
            return false;
        }
        Boolean bool = map.get(str2);
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    /**
     * Returns 1 when no value is stored; because stored values are 2 to 65535, a result of 1
     * always means "not set".
     */
    public final int getIntegerFlag(String str, String str2) {
        ensureInitialized();
        loadConfig(str);
        Map<String, Integer> map = this.integerSettings.get(str);
        if (map == null) {
            return 1;
        }
        Integer num = map.get(str2);
        if (num == null) {
            return 1;
        }
        return num.intValue();
    }

    /**
     * Missing or empty values give 0, for example "42" yields 42 while "abc" logs a warning with
     * the app id and also yields 0.
     */
    public final long getLongProperty(String str) {
        int seed = b.r.a_2.a_3.a();
        String property = getProperty(str, b.r.a_2.a_3.b(seed * 3 % seed != 0 ? b.r.a_2.a_3.u(69, "") : "", 6));
        if (TextUtils.isEmpty(property)) {
            return 0;
        }
        try {
            return Long.parseLong(property);
        } catch (NumberFormatException e) {
            MessageTask messageTask = getLogger().warning;
            Object wrapString = EventLogger.wrapText(str);
            int seed2 = b.r.a_2.a_3.a();
            messageTask.logArgs2(b.r.a_2.a_3.b(seed2 * 4 % seed2 == 0 ? "" : b.r.a_2.a_3.k("", 49, 13), 2), wrapString, e);
            return 0;
        }
    }
}
