/*
 * Serves flag values from named SharedPreferences files and keeps one store per file name in a
 * static map. getInstance creates or reuses a store under a class-wide lock, or returns null when
 * AccessGuard reports a restriction. getValue loads the whole preference map on first use, and
 * later lookups reuse that copy while cachedValues stays set.
 */
package app.collect.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import lib.text.codec.StringDecoder;

public final class PreferenceFlagStore implements FlagSource {
    public static final Map<String, PreferenceFlagStore> INSTANCES = new HashMap<>();

    public SharedPreferences preferences;
    public Object lock = new Object();

    @Override
    public final Object getValue(String key) {
        // Double-checked loading: the volatile cachedValues is read without the lock, then
        // rechecked under the lock, so getAll runs once even with concurrent callers.
        Map iter = this.cachedValues;
        if (iter == null) {
            synchronized (this.lock) {
                iter = this.cachedValues;
                if (iter == null) {
                    iter = this.preferences.getAll();
                    this.cachedValues = iter;
                }
            }
        }
        if (iter != null) {
            // A missing key returns null, as Map.get does.
            return iter.get(key);
        } else {
            return null;
        }
    }

    public volatile Map<String, ?> cachedValues;

    public static PreferenceFlagStore getInstance(final Context context, final String name) {
        if (AccessGuard.isRestricted()) {
            int n = StringDecoder.keySeed();
            StringDecoder.decode(n * 5 % n == 0 ? ""
                    : StringDecoder.decode("", 58), 1);
            return null;
        }
        synchronized (PreferenceFlagStore.class) {
            PreferenceFlagStore instance;
            instance = INSTANCES.get(name);
            if (instance == null) {
                int n = StringDecoder.keySeed();
                StringDecoder.decode(n * 2 % n == 0 ? ""
                        : StringDecoder.decodeWithPair(54, 52, ""), 2);
                instance = new PreferenceFlagStore();
                // Mode 0 opens the preferences file as private to the app.
                instance.preferences = context.getSharedPreferences(name, 0);
                INSTANCES.put(name, instance);
            }
            return instance;
        }
    }
}
