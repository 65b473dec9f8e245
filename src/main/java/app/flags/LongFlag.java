/*
 * Long-valued flag: parseValue turns text into a Long, or null when it can't be parsed (e.g. "12"
 * gives 12, "x" or null gives null), and readFromPrefs reads cacheKey with default 0.
 */
package app.flags;

import android.content.SharedPreferences;

public final class LongFlag extends FlagValue<Long> {
    protected LongFlag() {
        super(null, null, null, null);
    }

    @Override
    public Long parseValue(String value) {
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Long readFromPrefs(SharedPreferences preferences) {
        return preferences.getLong(cacheKey, 0);
    }
}
