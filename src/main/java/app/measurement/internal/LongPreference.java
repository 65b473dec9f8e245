/*
 * Caches one long preference from the AdIdPreferences store. getValue reads the stored value once
 * and falls back to the constructor's default, while setValue writes with apply and updates the
 * cache at once.
 */
package app.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class LongPreference {
    public final long defaultValue;
    public final String key;
    public boolean loaded;
    public final AdIdPreferences store;
    public long value;

    public LongPreference(AdIdPreferences preferences, String str, long j) {
        this.store = preferences;
        Preconditions.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = j;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(long j) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, j);
        edit.apply();
        // loaded stays false here, so the first getValue still reads the preference. apply has
        // already updated the in-memory copy, so that read returns the value just set.
        this.value = j;
    }
}
