/*
 * Wraps one string entry in the preferences held by an AdIdPreferences object and keeps the last
 * written value in memory. setValue writes only when the new value differs from that cache, and it
 * uses apply, so the disk write happens asynchronously. Because the cache starts as null, setting
 * null first writes nothing.
 */
package app.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class StringPreference {
    public final AdIdPreferences preferences;
    public final String key;
    public boolean loaded;
    public String cachedValue;

    public StringPreference(AdIdPreferences iDPreference, String str) {
        this.preferences = iDPreference;
        Preconditions.checkNotEmpty(str);
        this.key = str;
    }

    public final void setValue(String str) {
        if (!EventValidator.isEqual(str, this.cachedValue)) {
            SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
            edit.putString(this.key, str);
            edit.apply();
            this.cachedValue = str;
        }
    }
}
