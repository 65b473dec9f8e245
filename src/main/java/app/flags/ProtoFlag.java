package app.flags;

import android.content.SharedPreferences;
import android.util.Base64;

/**
 * A flag whose value is a message: its stored text is the message's bytes in Base64, read by its parser.
 */
public final class ProtoFlag<T> extends FlagValue<T> {
    public final Parser parser;

    public ProtoFlag(FlagOptions options, String name, T defaultValue, Parser parser) {
        super(options, name, defaultValue, null);
        this.parser = parser;
    }

    @Override
    public T parseValue(String value) {
        try {
            return (T) parser.parseFrom(Base64.decode(value, Base64.DEFAULT));
        } catch (WireException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public T readFromPrefs(SharedPreferences preferences) {
        return parseValue(preferences.getString(cacheKey, null));
    }
}
