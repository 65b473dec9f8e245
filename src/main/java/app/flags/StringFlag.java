/*
 * A flag whose provider text is used unchanged and whose preferences value is read as a string.
 */
package app.flags;

import android.content.SharedPreferences;

/**
 * A string flag.
 */
public final class StringFlag extends FlagValue<String> {
    public StringFlag(FlagOptions options, String name, String defaultValue) {
        super(options, name, defaultValue, null);
    }

    @Override
    public String parseValue(String value) {
        return value;
    }

    @Override
    public String readFromPrefs(SharedPreferences preferences) {
        // Null when the preferences hold no value under cacheKey.
        return preferences.getString(cacheKey, null);
    }
}
