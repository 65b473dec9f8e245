/*
 * Caches one boolean preference from the shared preferences that the AdIdPreferences store
 * exposes. getValue reads it once, lazily, and setValue writes it back with apply while updating
 * the cached copy at once.
 */
package app.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final String key;
    public boolean loaded;
    public final boolean defaultValue;
    public final AdIdPreferences store;
    public boolean value;

    public BooleanPreference(AdIdPreferences preferences, String str) {
        this.store = preferences;
        Preconditions.checkNotEmpty(str);
        this.key = str;
        // The default is fixed at true, so a key that was never written reads as true.
        this.defaultValue = true;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putBoolean(this.key, z);
        edit.apply();
        this.value = z;
    }
}
