package app.flags;

import android.content.SharedPreferences;

/**
 * A boolean flag: "true" or "false" from a provider, a boolean from shared preferences.
 */
public final class BooleanFlag extends FlagValue<Boolean> {
    public BooleanFlag(FlagOptions options, String name, Boolean defaultValue) {
        super(options, name, defaultValue, null);
    }

    @Override
    public Boolean parseValue(String value) {
        if ("true".equalsIgnoreCase(value)) {
            return Boolean.TRUE;
        }
        return "false".equalsIgnoreCase(value) ? Boolean.FALSE : null;
    }

    @Override
    public Boolean readFromPrefs(SharedPreferences preferences) {
        return preferences.getBoolean(cacheKey, false);
    }
}
