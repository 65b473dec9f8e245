/*
 * Gives optional access to a SharedPreferences file in the Google Play services remote context.
 * The constructor looks that context up once and stores its preferences, or null when the context
 * is missing or the lookup throws. readFlag then reads booleans from the stored preferences. It
 * answers false when no preferences are held, when the key is absent or when reading throws.
 */
package ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import text.codec.Strings;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class PrefsReader {
    /**
     * This is null when the remote context is unavailable or setup failed; readFlag checks for
     * that.
     */
    public SharedPreferences preferences;
    public PrefsReader(Context context) {
        try {
            Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
            SharedPreferences sharedPreferences;
            if (remoteContext == null) {
                sharedPreferences = null;
            } else {
                int seed = Strings.StringDecoder.prefsSeed();
                String name = Strings.StringDecoder.decipher(91, 4, seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decode("", 102, 111));
                // Mode 0 is Context.MODE_PRIVATE.
                sharedPreferences = remoteContext.getSharedPreferences(name, 0);
            }
            this.preferences = sharedPreferences;
        } catch (Throwable th) {
            // Any Throwable, including errors, is swallowed here, so constructing a PrefsReader
            // never fails.
            int seed = Strings.StringDecoder.prefsSeed();
            Strings.StringDecoder.decipher(105, 1, seed * 3 % seed != 0 ? Strings.StringDecoder.unrotate(36, "") : "");
            seed = Strings.StringDecoder.prefsSeed();
            Strings.StringDecoder.decipher(111, 1, seed * 4 % seed == 0 ? "" : Strings.StringDecoder.restore("", 110));
            this.preferences = null;
        }
    }

    /**
     * Returns the stored boolean for str, defaulting to false. A value of another type under str
     * makes getBoolean throw ClassCastException, and the catch turns that into false as well.
     */
    public final boolean readFlag(String str) {
        try {
            if (this.preferences == null) {
                return false;
            }
            return this.preferences.getBoolean(str, false);
        } catch (Throwable th) {
            int seed = Strings.StringDecoder.flagSeed();
            Strings.StringDecoder.unmask(seed * 3 % seed != 0 ? Strings.StringDecoder.descramble(33, 47, "") : "", 96, 5);
            seed = Strings.StringDecoder.flagSeed();
            Strings.StringDecoder.unmask(seed * 4 % seed != 0 ? Strings.StringDecoder.decode("", 71, 50) : "", 83, 3);
            return false;
        }
    }
}
