/*
 * Caches string settings read from a content provider in static maps guarded by the SettingsCache
 * class lock. getString first calls initialize, which creates the cache and registers a
 * CacheInvalidator on first use, or clears every map and starts a new generation once that
 * observer has flagged a change. A cached name, even one mapped to null, is answered from the map;
 * otherwise a name matching a prefix triggers one bulk load, and any other name is queried on its
 * own outside the lock. putIfCurrent stores that single result only if no reset happened while the
 * query ran.
 */
package app.collect.internal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import core.text.decode.StringDecoder;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Caches string values read from a content provider. The cache is dropped once
 * {@link CacheInvalidator} reports a change.
 */
public class SettingsCache {
    /**
     * Built once at class load from decoded strings; CONTENT_URI serves the observer registration
     * and single-name queries, PREFIX_URI the bulk load.
     */
    public static final Uri CONTENT_URI;
    public static final Uri PREFIX_URI;
    public static final Pattern VALUE_PATTERN;
    public static final Pattern OTHER_VALUE_PATTERN;

    static {
        int seed = StringDecoder.seed();
        CONTENT_URI = Uri.parse(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeAt(89, 92, "")
                : "", 88, 6));
        int seed1 = StringDecoder.seed();
        PREFIX_URI = Uri.parse(StringDecoder.decode(seed1 * 2 % seed1 != 0 ? StringDecoder.decodeAt(109, 1, "")
                : "", 108, 4));
        int seed2 = StringDecoder.seed();
        VALUE_PATTERN = Pattern.compile(StringDecoder.decode(seed2 * 3 % seed2 != 0 ? StringDecoder.unwrap(10, "")
                : "", 109, 2), Pattern.CASE_INSENSITIVE);
        int seed3 = StringDecoder.seed();
        OTHER_VALUE_PATTERN = Pattern.compile(StringDecoder.decode(seed3 * 3 % seed3 == 0 ? ""
                : StringDecoder.reveal(3, ""), 39, 2), Pattern.CASE_INSENSITIVE);
    }

    /** Set when the content observer detects any change. */
    public static final AtomicBoolean invalidated = new AtomicBoolean();

    /**
     * Null until the first initialize call; a key mapped to null records that the provider had no
     * value, so that name is not queried again until a reset.
     */
    public static HashMap<String, String> cache;

    /** Replaced on every reset; values read under an older generation are not stored. */
    public static Object generation;

    /**
     * Cleared together with cache on every reset.
     */
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();

    /**
     * Name prefixes whose values are loaded in bulk; with the initial empty array no name takes
     * that path.
     */
    public static String[] prefixes = {};
    /**
     * Set after a bulk load and cleared on reset; a load repeats within a generation only if the
     * cache is still empty.
     */
    public static boolean cacheLoaded;

    /**
     * getString calls this while holding the class lock, which guards the maps and generation;
     * invalidated is atomic because the observer may set it outside that lock.
     */
    public static void initialize(ContentResolver cr) {
        if (cache == null) {
            // First use: create the cache and watch the provider for changes.
            invalidated.set(false);
            cache = new HashMap<>();
            generation = new Object();
            cacheLoaded = false;
            // Passing true also watches URIs below CONTENT_URI.
            cr.registerContentObserver(CONTENT_URI, true, new CacheInvalidator());
        } else {
            // getAndSet reads and clears the flag in one step, so a change reported after this
            // point stays flagged for the next call.
            if (invalidated.getAndSet(false)) {
                cache.clear();
                booleanCache.clear();
                intCache.clear();
                longCache.clear();
                floatCache.clear();
                generation = new Object();
                cacheLoaded = false;
            }
        }
    }

    public static String getString(ContentResolver cr, String name) {
        Object generationToUse;
        synchronized (SettingsCache.class) {
            initialize(cr);
            generationToUse = generation; // Save in case of cache change.
            // containsKey rather than a null check, so a stored null counts as a hit and returns
            // null without a query.
            if (cache.containsKey(name)) {
                String result = cache.get(name);
                return result != null ? result : null;
            } else {
                // Check if we can load a prefixes-based cache.
                for (String prefix : prefixes) {
                    if (name.startsWith(prefix)) {
                        // Loads when no bulk load has happened in this generation, or when the
                        // cache is empty even after one.
                        if (!cacheLoaded || cache.isEmpty()) {
                            String[] columns = null;
                            String where = null;
                            // The prefixes are passed as selection arguments of the bulk query;
                            // projection, selection and sort order are left to the provider.
                            String[] whereArgs = prefixes;
                            String order = null;

                            HashMap<String, String> cacheToUse = cache;
                            Uri uri = PREFIX_URI;
                            Cursor c = cr.query(uri, columns, where, whereArgs, order);
                            TreeMap<String, String> flagsToLoad = new TreeMap<>();
                            if (c != null) {
                                try {
                                    // Each row gives a name in column 0 and a value in column 1; a
                                    // repeated name keeps its last row's value.
                                    while (c.moveToNext()) {
                                        final String flagName = c.getString(0);
                                        final String flagValue = c.getString(1);
                                        flagsToLoad.put(flagName, flagValue);
                                    }
                                } finally {
                                    // Closed even if reading a row throws.
                                    c.close();
                                }
                            }

                            // Merged into the current cache; a null cursor adds nothing but still
                            // marks the load as done.
                            cacheToUse.putAll(flagsToLoad);
                            cacheLoaded = true;

                            if (cache.containsKey(name)) {
                                String result = cache.get(name);
                                return result != null ? result : null;
                            }
                        }
                        // The prefixed values are loaded; null means it isn't there.
                        return null;
                    }
                }
            }
        }

        // The single-name query runs outside the lock, so a slow provider does not block other
        // callers; generationToUse lets putIfCurrent notice a reset in the meantime.
        String[] selArgs = {name};

        Cursor c = cr.query(CONTENT_URI, null, null, selArgs, null);
        if (c == null) {
            if (c != null) {
                c.close();
            }
            return null;
        }

        String value = null;
        try {
            if (c.moveToFirst()) {
                // Only the first row's column 1 is used.
                value = c.getString(1);

                final String newValue = value;
                if (newValue != null && newValue.equals(null)) {
                    value = null;

                } else {
                    value = newValue;
                }

                putIfCurrent(generationToUse, name, value);
                return value != null ? value : null;
            } else {
                // A missing row is cached as null, so the next lookup of this name is answered
                // without a query.
                putIfCurrent(generationToUse, name, null);
            }
        } finally {
            c.close();
        }
        return null;
    }

    /**
     * Compares by identity: each reset makes a new generation object, so a value fetched before a
     * reset is dropped instead of refilling the cleared cache.
     */
    public static void putIfCurrent(Object cacheGeneration, String key, String value) {
        synchronized (SettingsCache.class) {
            if (cacheGeneration == generation) {
                cache.put(key, value);
            }
        }
    }
}
